/*
 * Wraps the Sina Weibo SDK for login and sharing in a singleton. Every entry point first calls
 * init, which rebuilds the AuthInfo from the fixed key, redirect URL and scope and installs the
 * SDK. It then creates a fresh SsoHandler or WbShareHandler for the given activity. The login
 * handler is returned to the caller, and the latest share handler is kept in shareHandler for
 * getShareHandler.
 */
package com.live.jk.manager.weibo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;

/**
 * 微博管理类
 */

public class WeiboManager {

    /**
     * 微博登录需要的三个参数
     */
    public static final String APP_KEY = "YOUR_WEIBO_APP_KEY";
    public static final String REDIRECT_URL = "http://open.weibo.com/apps/YOUR_WEIBO_APP_KEY/privilege/oauth";
    /**
     * Comma-separated permission list sent with the authorization request; the concatenation only
     * splits it across lines.
     */
    public static final String SCOPE = "email,direct_messages_read,direct_messages_write," +
            "friendships_groups_read,friendships_groups_write,statuses_to_me_read," +
            "follow_app_official_microblog," + "invitation_write";

    private AuthInfo authInfo;  //登录和分享聚合实体类
    private SsoHandler mSsoHandler; //授权回调处理
    private volatile static WeiboManager instance;
    private WbShareHandler shareHandler;

    public static WeiboManager getInstance() {
        if (instance == null) {
            synchronized (WeiboManager.class) {
                if (instance == null) {
                    instance = new WeiboManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        // Rebuilt on every call, so login and each share install the SDK again with the context
        // they were given.
        authInfo = new AuthInfo(context, APP_KEY, REDIRECT_URL, SCOPE);
        WbSdk.install(context, authInfo);
    }

    public WbShareHandler getShareHandler(){
        // Null until sharePic or shareMedia has run. Holds the handler of the latest share.
        return shareHandler;
    }

    /**
     * 微博登录
     */
    public SsoHandler login(Activity context, WbAuthListener listener) {
        init(context);   //初始化
        mSsoHandler = new SsoHandler(context); //初始化授权回调处理类

        // The result arrives asynchronously through listener; the same handler is also kept in
        // mSsoHandler and returned.
        mSsoHandler.authorize(listener);  //授权登录

        return mSsoHandler;
    }

    /**
     * 微博分享图片
     */
    public void sharePic(Context context, String sharePicPath, WbShareCallback callback) {
        init(context);   //初始化
        // context must be an Activity, or this cast throws ClassCastException.
        shareHandler = new WbShareHandler((Activity) context);
        shareHandler.registerApp();

        final WeiboMultiMessage multiMessage = new WeiboMultiMessage();
        // decodeFile returns null when the file cannot be decoded, which is why the recycle below
        // checks for null.
        final Bitmap bitmap = BitmapFactory.decodeFile(sharePicPath);
        final ImageObject image = new ImageObject();
        image.setImageObject(bitmap);
        multiMessage.imageObject = image;

        shareHandler.shareMessage(multiMessage, false);

        if (bitmap != null) {
            bitmap.recycle();
        }
    }

    /**
     * 微博分享链接
     */
    public void shareMedia(Context context, String shareLink, WbShareCallback callback) {
        init(context);   //初始化
        // Stored in shareHandler before sharing, so getShareHandler returns this latest handler.
        WbShareHandler handler = new WbShareHandler((Activity) context);
        shareHandler = handler;
        handler.registerApp();
        final WeiboMultiMessage multiMessage = new WeiboMultiMessage();
        multiMessage.textObject = getTextObj(shareLink);

        handler.shareMessage(multiMessage, false);
    }

    /**
     * 创建文本消息对象
     */
    private TextObject getTextObj(String shareLink) {
        TextObject textObject = new TextObject();
        // The link is both the body text and the action URL, and the title is empty.
        textObject.text = shareLink;
        textObject.title = "";
        textObject.actionUrl = shareLink;
        return textObject;
    }
}
