/*
 * Receives WeChat SDK callbacks without a layout of its own, passing each incoming intent to
 * WeChatManager, which calls onReq or onResp here. An auth response is turned into a token and a
 * profile. Depending on WeChatManager.wxType, that result either signs the user in or binds the
 * account. Sign-in then saves the user, fetches and saves the IM config, logs into IM and opens
 * MainActivity. A share response is read and the screen closed, and every failure callback along
 * the way calls finish.
 */
package com.live.wl.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.im.ImManager;
import com.live.jk.login.LoginManager;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.manager.user.ISaveUserCallback;
import com.live.jk.manager.user.UserManager;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.ImConfigResponse;
import com.live.jk.net.response.LoginResponse;
import com.live.jk.platforms.wechat.GetUserInfoCallback;
import com.live.jk.platforms.wechat.WeChatManager;
import com.live.jk.platforms.wechat.WxUserInfo;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import timber.log.Timber;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public static final int WECHAT_RESULT_CODE = 32;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeChatManager.getInstance().setHandleIntent(getIntent(), this);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Results that reach an already running instance arrive here instead of onCreate. They
        // must be handed on too, or onResp would never see them.
        WeChatManager.getInstance().setHandleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Timber.e(baseReq.openId);
    }

    @Override
    public void onResp(BaseResp resp) {
        Timber.e(resp.getType() + "");
        Timber.e("errCode===>" + resp.errCode);
        // Type 1 is handled as authorization and 2 as sharing. Any other type shows a toast and
        // finishes, so the screen does not stay open.
        switch (resp.getType()) {
            case 1: {
                authResult(resp);
                break;
            }
            case 2: {
                shareResult(resp);
                break;
            }
            default:
                ToastUtil.showMessage("未知响应类型");
                finish();
                break;
        }
    }

    /**
     * 授权相关回调
     */
    private void authResult(BaseResp resp) {
        // The auth response goes to WeChatManager, which answers asynchronously through Success
        // with the access token, openid, unionid and profile, or through error.
        WeChatManager.getInstance().getTokenAndUserInfo(resp, new GetUserInfoCallback() {
            @Override
            public void Success(String accessToken, String openId, String unionId, WxUserInfo userInfo) {
                // When wxType is 1 the user is signed in; any other value binds the openid and
                // unionid instead.
                if (WeChatManager.wxType == 1) {
                    autoLogin(openId, unionId, userInfo);
                } else {
                    bindAccount(openId, unionId);
                }
            }

            @Override
            public void error() {
                Timber.e("error");
                finish();
            }
        });
    }

    /**
     * Signs in with the "wx" tag, the openid, the nickname and avatar URL from the profile, any
     * stored invite code and the unionid. openid is final because the anonymous observer reads it
     * when the call succeeds.
     */
    private void autoLogin(final String openid, String unionId, WxUserInfo userInfo) {
        ApiFactory.getInstance().autoLogin("wx", openid, userInfo.getNickname(), userInfo.getHeadimgurl(),
                LoginManager.getInstance().getInvite_code(),
                unionId, new BaseEntityObserver<LoginResponse>() {
                    @Override
                    protected void success(LoginResponse loginBean) {
                        loginSuccess(loginBean, openid);
                    }

                    @Override
                    protected void error() {
                        super.error();
                        finish();
                    }
                });
    }


    /**
     * Attaches the openid and unionid under the "wx" tag. A success toast is shown on success, and
     * both outcomes close the screen.
     */
    private void bindAccount(String openid, String unionId) {
        ApiFactory.getInstance().bindAccount("wx", openid, unionId, new BaseObserver() {
            @Override
            protected void success() {
                ToastUtil.showMessage("绑定成功!");
                finish();
            }

            @Override
            protected void error() {
                super.error();
                finish();
            }
        });

    }

    /**
     * The user must be saved before getImConfig runs, because the IM config fetch starts only from
     * saveUserSuccess. A failed save closes the screen, and saveCompleted is left empty.
     */
    public void loginSuccess(LoginResponse loginBean, String openId) {
        UserManager.getInstance().saveUser(loginBean, openId, "wx", new ISaveUserCallback() {
            @Override
            public void saveUserSuccess() {
                getImConfig();
            }

            @Override
            public void saveUserFailed() {
                finish();
            }

            @Override
            public void saveCompleted() {
            }
        });
    }

    /**
     * Saves the IM config, then calls ImManager.login with the application context, which outlives
     * this short-lived activity.
     */
    public void getImConfig() {
        ApiFactory.getInstance().getImConfig(new BaseEntityObserver<ImConfigResponse>() {
            @Override
            protected void success(ImConfigResponse userBean) {
                UserManager.getInstance().saveImConfig(userBean);
                ImManager.getInstance().login(getApplicationContext());
                // finish does not destroy the activity at once, so startActivity on the next line
                // can still open MainActivity from it.
                finish();
                startActivity(new Intent(WXEntryActivity.this, MainActivity.class));
            }

            @Override
            protected void error() {
                super.error();
                finish();
            }
        });
    }

    /**
     * Closes the screen for every share result. On ERR_OK, a transaction starting with "webpage"
     * has that prefix removed, turning "webpage7" into "7".
     */
    private void shareResult(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if (resp.transaction.startsWith("webpage")) {
                    String moment = resp.transaction.replace("webpage", "");
                    if (!TextUtils.isEmpty(moment)) {
                    }
                }
                break;
            default:
                int errCode = resp.errCode;
                break;
        }

        finish();
    }
}
