// Plain stand-in for the ShanYan one-key login SDK: init and prefetch succeed (1022), the auth page answers 1000 with a local token.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import java.util.UUID;

public class OneKeyLoginManager {
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public void init(Context context, String appId, InitListener listener) {
        post(() -> listener.getInitStatus(1022, "{\"message\":\"init ok\"}"));
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        post(() -> listener.getPhoneInfoStatus(1022, "{\"message\":\"prefetch ok\"}"));
    }

    /**
     * The theme is dropped. No auth page is drawn, unlike the SDK, which styles its login page
     * with this theme.
     */
    public void setAuthThemeConfig(ShanYanUIConfig config) {
    }

    /**
     * Both listeners fire in one main-thread post, with no page shown and no tap needed, and the
     * token is a random UUID.
     */
    public void openLoginAuth(boolean finishOnSuccess, OpenLoginAuthListener authListener, OneKeyLoginListener loginListener) {
        post(() -> {
            authListener.getOpenLoginAuthStatus(1000, "{\"message\":\"auth page shown\"}");
            loginListener.getOneKeyLoginStatus(1000, "{\"token\":\"" + UUID.randomUUID() + "\"}");
        });
    }

    public void finishAuthActivity() {
    }
}
