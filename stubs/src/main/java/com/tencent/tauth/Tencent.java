// Plain stand-in for the QQ open SDK (no QQ app here): login and user info answer onComplete with values made locally;
// a share has no QQ app to go to and answers onError.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONObject;

import java.util.UUID;

public class Tencent {
    /** One local QQ account per run. */
    private static final String LOCAL_OPENID = UUID.randomUUID().toString().replace("-", "").toUpperCase();
    private String openId;
    private String accessToken;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /**
     * This always returns true here, whereas the QQ SDK checks whether the QQ app is installed.
     */
    public boolean isQQInstalled(Context context) {
        return true;
    }

    public boolean isSessionValid() {
        return accessToken != null;
    }

    public void logout(Context context) {
        openId = null;
        accessToken = null;
    }

    /**
     * The QQ SDK hands login to the QQ app. Here onComplete arrives directly on the main thread
     * with a local openid.
     */
    public int login(Activity activity, String scope, IUiListener listener) {
        post(() -> {
            try {
                listener.onComplete(new JSONObject().put("openid", LOCAL_OPENID)
                        .put("access_token", "qq-" + UUID.randomUUID()).put("expires_in", 7776000));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        return 0;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setAccessToken(String token, String expiresIn) {
        accessToken = token;
    }

    public QQToken getQQToken() {
        return new QQToken(openId);
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        UiError e = new UiError();
        e.errorMessage = "没有QQ客户端，分享未发出";
        post(() -> listener.onError(e));
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
