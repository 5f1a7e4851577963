// Plain stand-in for the Weibo SDK 4.x API (no Weibo app here): authorize answers with a token made locally, shares answer success.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;

import java.util.UUID;

public class SsoHandler {
    /** One local Weibo account per run. */
    private static final String LOCAL_UID = String.valueOf(1000000000L + (long) (Math.random() * 1000000000L));

    public SsoHandler(Activity activity) {
    }

    public void authorize(WbAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(new Oauth2AccessToken("wb-" + UUID.randomUUID(), LOCAL_UID)));
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
