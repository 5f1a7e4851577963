/*
 * Singleton wrapper around the one-key-login SDK that chains three steps: init, the phone-info
 * prefetch, then login. Two flags record whether init and the prefetch reported 1022. login
 * refuses to open the authorization page until both are true. Instead it calls getPhoneInfo, which
 * runs init if needed and then the prefetch. Callers should therefore call getPhoneInfo early, so
 * a later login finds both flags set. Once ready, login applies the page theme and routes both
 * listeners' results to a LoginCallback.
 */
package com.live.jk.platforms.shanyan;

import android.content.Context;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.live.jk.App;

import timber.log.Timber;

/**
 * 闪验管理类
 * 手机号一键登录
 */
public class ShanYanLoginManager {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile ShanYanLoginManager instance;
    private final String errorTip = "请检查sim卡状态信息或更换其他登录方式";

    /**
     * Both flags are written only inside SDK callbacks, with 1022 as the success code. A failure
     * resets a flag so a later call retries.
     */
    private boolean isInitSuccess = false;
    private boolean isGetPhoneInfoSuccess = false;

    /**
     * Being public, this constructor lets code create instances outside getInstance. Each such
     * instance keeps its own flags.
     */
    public ShanYanLoginManager() {
    }

    public static ShanYanLoginManager getInstance() {
        if (instance == null) {
            synchronized (ShanYanLoginManager.class) {
                if (instance == null) {
                    instance = new ShanYanLoginManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化
     */
    public synchronized void init(final InitCallback callback) {
        if (null == callback) {
            throw new IllegalArgumentException("初始化接口为空");
        }
        // After one success, later calls answer immediately without contacting the SDK.
        // synchronized guards only this check and the init request, not the asynchronous result.
        if (isInitSuccess) {
            callback.success();
            return;
        }
        OneKeyLoginManager.getInstance().init(App.getInstance(), "YOUR_SHANYAN_APP_ID", new InitListener() {
            @Override
            public void getInitStatus(int code, String result) {
                Timber.e("code"+code+"result"+result);
                // Only 1022 counts as success; any other code reports error and leaves the flag
                // false.
                if (1022 == code) {
                    isInitSuccess = true;
                    callback.success();
                } else {
                    isInitSuccess = false;
                    callback.error();
                }
            }
        });
    }

    public void getPhoneInfo() {
        if (!isInitSuccess) {
            // If init fails, nothing follows. The next getPhoneInfo or login starts a new attempt.
            init(new InitCallback() {
                @Override
                public void success() {
                    getShanYanPhoneInfo();
                }

                @Override
                public void error() {

                }
            });
        } else {
            getShanYanPhoneInfo();
        }
    }

    private void getShanYanPhoneInfo() {
        // Skips only after a confirmed success. Calls made while a request is still pending each
        // start another request, because the flag is set in the callback.
        if (isGetPhoneInfoSuccess) {
            return;
        }
        OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
            @Override
            public void getPhoneInfoStatus(int code, String result) {
                if (1022 == code) {
                    isGetPhoneInfoSuccess = true;
                } else {
                    isGetPhoneInfoSuccess = false;
                }
            }
        });
    }


    public void login(final Context context, final LoginCallback callback) {
        if (null == callback) {
            // A null callback throws before any check or SDK call.
            throw new NullPointerException("传入的回调接口为空");
        }
        // Checked first, so no init or prefetch is started without a ready SIM card.
        if (!PhoneUtils.isSimCardReady()) {
            ToastUtils.showShort("未检测到sim卡信息");
            return;
        }
        // Login does not wait for setup. It starts init if needed and the phone-info prefetch, then
        // returns, so the user has to try again.
        if (!isInitSuccess || !isGetPhoneInfoSuccess) {
            ToastUtils.showShort(errorTip);
            getPhoneInfo();
            return;
        }

        // onStart fires before the page opens. After this, each login attempt ends in exactly one
        // of onSuccess or onCompleted.
        callback.onStart();
        // 设置授权页面样式
        OneKeyLoginManager.getInstance().setAuthThemeConfig(ShanYanConfigUtils.getShanYanConfig(context));
        OneKeyLoginManager.getInstance().openLoginAuth(true, new ShanYanAuthListener() {
            @Override
            protected void error() {
                // Opening the page failed, so the caller gets onCompleted, not onSuccess.
                callback.onCompleted();
            }
        }, new ShanYanLoginListener() {
            @Override
            protected void loginSuccess(OneKeyLoginToken oneKeyLoginToken) {
                // On success only onSuccess is called; onCompleted is not.
                callback.onSuccess(oneKeyLoginToken);
            }

            @Override
            protected void error() {
                callback.onCompleted();
            }
        });
    }


}
