/*
 * Wraps the WeChat open SDK for login, account binding, payment and sharing, all sent through one
 * IWXAPI client that init creates and registers. Callers normally use the shared instance from
 * getInstance and must call init first; until then wxApi is null and every request method shows a
 * toast and returns, while setHandleIntent does nothing. Login and bind only send an authorization
 * request. The SDK's response is later given to getTokenAndUserInfo, which chains two network
 * calls (code to access token, then token to user info) before reporting to the callback.
 */
package com.live.jk.platforms.wechat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.live.jk.App;
import com.live.jk.R;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.net.ApiFactory;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WeChatManager {

    /**
     * Static and shared by every caller: login sets it to 1 and bind to 2, so it only reflects the
     * most recent of the two calls.
     */
    public static int wxType = 1;
    private final String login_state;
    private final String login_scope;
    private final String noInstallTip;
    private final String loginErrorTip;
    private final String payErrorTip;
    /**
     * Set by pay and read back through getPayOrderId, so it holds only the latest order; a second
     * pay call overwrites the first.
     */
    private String orderId;
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built object
     * to another thread.
     */
    private static volatile WeChatManager instance;
    private IWXAPI wxApi;

    /**
     * The constructor is public, so an instance made here does not share the singleton's wxApi and
     * stays unusable until its own init runs.
     */
    public WeChatManager() {
        //微信登录需要用到的引数
        login_scope = "snsapi_userinfo";
        login_state = "jk";
        // 未安装微信客户端弹窗
        noInstallTip = "未检测到微信客户端";
        // 微信登录出现错误提示
        loginErrorTip = "微信登录出现错误，请尝试其他登录方式";
        // 微信支付出现错误提示
        payErrorTip = "微信支付出现错误，请尝试其他支付方式";
    }

    public static WeChatManager getInstance() {
        // The first check skips locking once the instance exists; the second check inside the lock
        // stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (WeChatManager.class) {
                if (instance == null) {
                    instance = new WeChatManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化微信资源
     */
    public void init() {
        //通过WXAPIFactory工厂获取IWXApI的示例
        wxApi = WXAPIFactory.createWXAPI(App.getInstance(), "WECHAT_APP_ID_PLACEHOLDER", false);
        //将应用的appid注册到微信
        wxApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    /**
     * 微信登录
     */
    public void login(WeChatCallback callback) {
        // Set before the argument checks, so the flag changes even when the call then throws or
        // returns early.
        wxType = 1;
        if (null == callback) {
            throw new NullPointerException("传入的回调接口为空");
        }
        if (null == wxApi) {
            //提示 微信登录出现错误
            ToastUtils.showShort(loginErrorTip);
            return;
        }
        if (!wxApi.isWXAppInstalled()) {
            // 没有安装微信客户端
            ToastUtils.showShort(noInstallTip);
            return;
        }
        callback.onStart();
        SendAuth.Req req = new SendAuth.Req();
        req.scope = login_scope;
        req.state = login_state;
        // onCompleted is reported before sendReq. The callback therefore marks only that the
        // request was built, not that WeChat answered.
        callback.onCompleted();
        wxApi.sendReq(req);
    }

    /**
     * 微信绑定
     */
    public void bind(WeChatCallback callback) {
        // Same flow as login; only the value of wxType tells the two requests apart, since scope
        // and state are identical.
        wxType = 2;
        if (null == callback) {
            throw new NullPointerException("传入的回调接口为空");
        }
        if (null == wxApi) {
            // 微信登录出现错误提示
            ToastUtils.showShort(loginErrorTip);
            return;
        }
        if (!wxApi.isWXAppInstalled()) {
            // 未安装微信客户端
            ToastUtils.showShort(noInstallTip);
            return;
        }
        callback.onStart();
        SendAuth.Req req = new SendAuth.Req();
        req.scope = login_scope;
        req.state = login_state;
        callback.onCompleted();
        wxApi.sendReq(req);
    }

    /**
     * 获取授权 TokenAndUserInfo
     */
    public void getTokenAndUserInfo(BaseResp resp, GetUserInfoCallback callback) {
        if (null == callback) {
            throw new IllegalArgumentException("回调通知接口为空");
        }
        // The cast assumes resp came from a SendAuth request, i.e. a login or bind; any other
        // response type throws ClassCastException here.
        String code = ((SendAuth.Resp) resp).code;
        ApiFactory.getInstance().getWxAccessToken(code, new Observer<WxAccessToken>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(WxAccessToken wxAccessToken) {
                // Only a successful token lookup reaches the user-info call, and the token, openid
                // and unionid are carried through so the final Success gets all of them together.
                getUserInfo(wxAccessToken.getAccess_token(), wxAccessToken.getOpenid(),
                        wxAccessToken.getUnionid(), callback);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showMessage("微信登录出现异常：" + e.getMessage());
                // A token failure ends the chain here, so getUserInfo is never called and the
                // caller gets error after a toast that includes the exception message.
                callback.error();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //获取用户信息
    private void getUserInfo(String token, String openId, String unionId, GetUserInfoCallback callback) {
        ApiFactory.getInstance().getWxUserInfo(token, openId, new Observer<WxUserInfo>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(WxUserInfo wxUserInfo) {
                // Null checks are needed here because this private method does not validate the
                // callback itself.
                if (null != callback) {
                    callback.Success(token, openId, unionId, wxUserInfo);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (null != callback) {
                    callback.error();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 微信支付
     */
    public void pay(WeChatPrepaidOrder order, WeChatCallback callback) {
        if (null == callback) {
            throw new NullPointerException("传入的回调接口为空");
        }
        // Unlike login, pay does not check whether the WeChat app is installed before sending.
        if (null == wxApi) {
            // 微信支付出现错误提示
            ToastUtils.showShort(payErrorTip);
            return;
        }
        callback.onStart();
        // The order id is stored before the fields are validated, so getPayOrderId returns it even
        // when the order is rejected just below.
        orderId = order.getOrderId();
        PayReq payReq = new PayReq();
        String appId = order.getAppid();
        String partnerId = order.getPartnerid();
        String prepayId = order.getPrepayid();
        String packageValue = order.getPackageX();
        String nonceStr = order.getNoncestr();
        String timeStamp = order.getTimestamp();
        String sign = order.getSign();

        // Every signed field must be non-empty. If any one is null or "", the request is not sent;
        // only this path calls onCompleted, and the stored orderId is left as set.
        if (TextUtils.isEmpty(appId)
                || TextUtils.isEmpty(partnerId)
                || TextUtils.isEmpty(prepayId)
                || TextUtils.isEmpty(packageValue)
                || TextUtils.isEmpty(nonceStr)
                || TextUtils.isEmpty(timeStamp)
                || TextUtils.isEmpty(sign)) {
            ToastUtils.showShort("订单生成出错");
            callback.onCompleted();
            return;
        }

        payReq.appId = appId;
        payReq.partnerId = partnerId;
        payReq.prepayId = prepayId;
        payReq.packageValue = packageValue;
        payReq.nonceStr = nonceStr;
        payReq.timeStamp = timeStamp;
        payReq.sign = sign;
        wxApi.sendReq(payReq);
    }

    public void setHandleIntent(Intent intent, IWXAPIEventHandler iwxapiEventHandler) {
        // With no client yet, the intent is dropped and the handler is never called.
        if (wxApi != null)
            wxApi.handleIntent(intent, iwxapiEventHandler);
    }

    public String getPayOrderId() {
        return orderId;
    }

    public void shareMedia(Context context,String shareUrl, boolean isShareToFriend) {
        if (null == wxApi) {
            ToastUtils.showShort(noInstallTip);
            return;
        }
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.showShort(noInstallTip);
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "女神邀请你来JK嗨翻天 ";
        msg.description = "随时随地 撩动颜值";
        // The thumbnail always comes from the bundled logo resource, whatever page shareUrl points
        // to.
        Bitmap thumbnailBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_login);
        msg.setThumbImage(thumbnailBitmap);
        // Recycled right after setThumbImage, so nothing later in this method may use the bitmap.
        thumbnailBitmap.recycle();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // true sends to a single chat session; false posts to the Moments timeline.
        if (isShareToFriend) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        wxApi.sendReq(req);
    }

    public void sharePic(String filePath, boolean isShareToFriend) {
        if (null == wxApi) {
            ToastUtils.showShort(noInstallTip);
            return;
        }
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.showShort(noInstallTip);
            return;
        }
        // 初始化一个WXImageObject对象
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        WXImageObject imageObject = new WXImageObject(bitmap);

        // 用WXImageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        // 设置缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 108, 192, true);
        msg.setThumbImage(thumbBmp);
        thumbBmp.recycle();

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img"); // transaction字段用于唯一标识一个请求
        req.message = msg;
        if (isShareToFriend) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        // 调用api接口发送数据到微信
        wxApi.sendReq(req);
    }

    private String buildTransaction(final String type) {
        // Appends the current millisecond count to the type, e.g. "img" with a clock of 12345
        // gives "img12345". A null type yields just the digits, and two calls in the same
        // millisecond get the same value.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
