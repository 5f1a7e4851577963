/*
 * Wraps the Tencent QQ SDK as a lazily created singleton for login and sharing. login() starts
 * authorization with one shared listener. The host activity must forward its results through
 * setLoginOnActivityResult for that listener to fire. When an openid is parsed, the token is
 * stored on the SDK instance and the profile is fetched, ending in LoginCallback.onSuccess.
 * Failures, cancels and empty results end in onCompleted. optType records whether the listener is
 * serving a login or a share, and only login results are acted on.
 */
package com.live.jk.platforms.qq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.live.jk.App;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class QQManager {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile QQManager instance;
    /**
     * One listener serves login, sharing and activity-result delivery; what it does depends on
     * optType when it fires.
     */
    private IUiListener listener;
    /**
     * Holds only the callback from the latest login call; the share methods also report to it.
     */
    private LoginCallback loginCallback;
    private Tencent tencent;
    /**
     * 当前操作，0为登录,1为分享图片
     */
    private int optType;
    private final String scope = "get_user_info";//获取信息的权限

    private final String noInstallTip = "未检测到QQ客户端";
    private final String errorTip = "QQ登录出现错误，请尝试其他登录方式";

    public QQManager() {
        optType = 0;

        listener = new IUiListener() {
            @Override
            public void onComplete(Object response) {
                //只需要处理登录即可
                if (optType == 0) {
                    try {
                        // The response's text form is parsed as JSON for openid, token and expiry;
                        // any exception shows errorTip and ends the flow with onCompleted.
                        AuthQQResponse authQQResponse = GsonUtils.fromJson(response.toString(), AuthQQResponse.class);
                        if (loginCallback != null) {
                            // An empty openid ends the flow without success; otherwise the token
                            // is applied to the SDK so getQQToken carries it into the profile
                            // request.
                            if (TextUtils.isEmpty(authQQResponse.getOpenid())) {
                                loginCallback.onCompleted();
                            } else {
                                tencent.setOpenId(authQQResponse.getOpenid());
                                String accessToken = authQQResponse.getAccess_token();
                                tencent.setAccessToken(accessToken, authQQResponse.getExpires_in());
                                getQQUserInfo();
                            }
                        }
                    } catch (Exception e) {
                        //解析授权结果出错时提示用户
                        Log.e(getClass().getSimpleName(), e.getMessage());
                        ToastUtil.showMessage(errorTip);
                        if (loginCallback != null) {
                            loginCallback.onCompleted();
                        }
                    }
                }
            }

            @Override
            public void onError(UiError uiError) {
                ToastUtil.showMessage(uiError.errorMessage);
                if (loginCallback != null) {
                    loginCallback.onCompleted();
                }
            }

            @Override
            public void onCancel() {
                if (loginCallback != null) {
                    loginCallback.onCompleted();
                }
            }
        };
    }

    public static QQManager getInstance() {
        if (instance == null) {
            synchronized (QQManager.class) {
                if (instance == null) {
                    instance = new QQManager();
                }
            }
        }
        return instance;
    }

    public void init() {
        /* 使用申请的APP_ID和Application级别上下文创建实例 */
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", App.getInstance());
    }

    public Tencent getTencent() {
        return tencent;
    }

    //Qq login
    public void login(Activity activity, LoginCallback callback) {
        // Creates the SDK lazily; the second null check below covers init not yielding an
        // instance.
        if (tencent == null) {
            init();
        }
        if (callback != null) {
            loginCallback = callback;
        } else {
            // A null callback is rejected with an exception before any SDK work begins.
            throw new NullPointerException("传入的回调接口为空");
        }
        if (tencent == null) {
            ToastUtil.showMessage(errorTip);
            return;
        }
        // onStart is sent before the checks, and each early exit below pairs it with onCompleted.
        loginCallback.onStart();

        //判断用户是否安装QQ客户端
        if (!tencent.isQQInstalled(activity)) {
            ToastUtil.showMessage(noInstallTip);
            loginCallback.onCompleted();
            return;
        }
        // Logging out first forces a fresh authorization; a session still valid afterwards is
        // treated as an error.
        tencent.logout(activity); // 首先注销
        //判断用户登录是否有效
        if (tencent.isSessionValid()) {
            ToastUtil.showMessage(errorTip);
            loginCallback.onCompleted();

            return;
        }
        author(activity);
    }

    //授权,将用QQ客户端打开来获得权限,并监听获得的结果
    private void author(Activity activity) {
        // Resets optType so that a preceding share does not make the listener ignore this login
        // result.
        optType = 0;
        tencent.login(activity, scope, listener);
    }

    //获取用户信息,失败或成功都回调到用户界面
    private void getQQUserInfo() {
        // Uses the openid and token stored by the listener, so this runs only after a successful
        // authorization.
        UserInfo userInfo = new UserInfo(App.getInstance(), tencent.getQQToken());
        userInfo.getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object response) {
                QQUserInfo qqUserInfo = GsonUtils.fromJson(response.toString(), QQUserInfo.class);
                if (loginCallback != null) {
                    // Passes the openid held by the SDK together with the parsed profile.
                    loginCallback.onSuccess(tencent.getOpenId(), qqUserInfo);
                }
            }

            @Override
            public void onError(UiError uiError) {
                ToastUtil.showMessage(uiError.errorMessage);
                if (loginCallback != null) {
                    loginCallback.onCompleted();
                }
            }

            @Override
            public void onCancel() {
                if (loginCallback != null) {
                    loginCallback.onCompleted();
                }
            }
        });
    }

    //qq设置Activity的结果
    public void setLoginOnActivityResult(int requestCode, int resultCode, Intent data) {
        if (tencent != null) {
            // Without this forwarding the SDK never delivers the login or share result to the
            // shared listener.
            Tencent.onActivityResultData(requestCode, resultCode, data, listener);
        }
    }

    //用户登出
    public void logout(Context context) {
        if (tencent != null) {
            tencent.logout(context);
        }

    }

    /**
     * 分享图片到QQ
     */
    public void shareImgQQ(Activity activity, String path) {
        if (!tencent.isQQInstalled(activity)) {
            ToastUtil.showMessage(noInstallTip);
            if (loginCallback != null) {
                loginCallback.onCompleted();
            }
            return;
        }
        // Marks the listener as serving a share, so the share's completion does not trigger login
        // handling.
        optType = 1;
        Bundle params = new Bundle();
        params.putInt("req_type", 5);
        params.putString("imageLocalUrl", path);//这里是你手机里面的图片路径
        tencent.shareToQQ(activity, params, listener);
    }


    /**
     * 分享链接到QQ
     */
    public void shareMediaQQ(Activity activity, String targetUrl) {
        if (!tencent.isQQInstalled(activity)) {
            ToastUtil.showMessage(noInstallTip);
            if (loginCallback != null) {
                loginCallback.onCompleted();
            }
            return;
        }
        optType = 1;
        Bundle params = new Bundle();
        // Title and summary are fixed; only the target link varies per call.
        params.putString("title", "女神邀请你来JK嗨翻天");//分享的标题
        params.putString("summary", "随时随地,撩动颜值");//分享的描述
        //分享的链接
        params.putString("targetUrl", targetUrl);
        tencent.shareToQQ(activity, params, listener);
    }
}
