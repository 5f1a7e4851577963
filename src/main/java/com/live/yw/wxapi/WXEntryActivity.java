/*
 * Handles WeChat SDK callbacks: each incoming intent goes to WeChatManager, which calls back onReq
 * or onResp on this activity. An auth response fetches the token and profile, then either logs in
 * or binds the WeChat account, depending on WeChatManager.wxType. A login runs as a chain of
 * callbacks: the autoLogin request, saving the user, fetching the IM config, IM login, and finally
 * opening MainActivity. Share responses and unknown types simply close the activity, and each
 * failure callback here also finishes it.
 */
package com.live.yw.wxapi;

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
        // Hands the launching intent to WeChatManager so the SDK can parse it and call onReq or
        // onResp on this activity.
        WeChatManager.getInstance().setHandleIntent(getIntent(), this);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the activity is already running, a new WeChat result arrives here instead of
        // through onCreate, so it must be dispatched as well.
        WeChatManager.getInstance().setHandleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Timber.e(baseReq.openId);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Timber.e("" + baseResp.getType());
        Timber.e("errCode===>" + baseResp.errCode);
        switch (baseResp.getType()) {
            // auth response
            case 1:
                authResult(baseResp);
                break;
            // share response
            case 2:
                shareResult(baseResp);
                break;
            // Any response type other than auth or share shows a toast and closes the activity so
            // it does not stay open.
            default:
                ToastUtil.showMessage("未知响应类型");
                finish();
                break;
        }
    }

    private void authResult(BaseResp baseResp) {
        WeChatManager.getInstance().getTokenAndUserInfo(baseResp, new GetUserInfoCallback() {
            @Override
            public void Success(String accessToken, String openId, String unionId, WxUserInfo wxUserInfo) {
                // A wxType of 1 means a login flow; any other value binds the WeChat identity to
                // the account instead.
                if (WeChatManager.wxType == 1) {
                    autoLogin(openId, unionId, wxUserInfo);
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

    private void autoLogin(String openId, String unionId, WxUserInfo wxUserInfo) {
        // Signs in with platform tag "wx", the WeChat nickname and avatar URL, and the invite code
        // held by LoginManager.
        ApiFactory.getInstance().autoLogin("wx", openId, wxUserInfo.getNickname(), wxUserInfo.getHeadimgurl(),
                LoginManager.getInstance().getInvite_code(), unionId, new BaseEntityObserver<LoginResponse>() {
                    @Override
                    protected void success(LoginResponse data) {
                        loginSuccess(data, openId);
                    }

                    @Override
                    protected void error() {
                        // Keeps the base observer's error handling before closing the activity.
                        super.error();
                        finish();
                    }
                });
    }

    private void bindAccount(String openId, String unionId) {
        ApiFactory.getInstance().bindAccount("wx", openId, unionId, new BaseObserver() {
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


    public void loginSuccess(LoginResponse loginResponse, String openId) {
        // Stores the login result under the openId and platform "wx"; only a successful save moves
        // on to fetching the IM config.
        UserManager.getInstance().saveUser(loginResponse, openId, "wx", new ISaveUserCallback() {
            @Override
            public void saveUserFailed() {
                finish();
            }

            @Override
            public void saveUserSuccess() {
                getImConfig();
            }

            @Override
            public void saveCompleted() {

            }
        });
    }

    public void getImConfig() {
        ApiFactory.getInstance().getImConfig(new BaseEntityObserver<ImConfigResponse>() {
            @Override
            protected void success(ImConfigResponse imConfigResponse) {
                // The IM config is saved before the IM login starts, and only after that is
                // MainActivity opened.
                UserManager.getInstance().saveImConfig(imConfigResponse);
                ImManager.getInstance().login(getApplicationContext());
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
     * 分享结果
     */
    private void shareResult(BaseResp baseResp) {
        // An errCode of 0 means the share succeeded; any other code only closes the activity.
        if (baseResp.errCode == 0) {
            if (baseResp.transaction.startsWith("webpage")) {
                // Removing the prefix leaves the share id; for example, the transaction
                // "webpage42" gives "42".
                String mShareId = baseResp.transaction.replace("webpage", "");
                if (!TextUtils.isEmpty(mShareId)) {

                }
            }
        } else {
            int errCode = baseResp.errCode;
        }
        // Runs for success and failure alike, so a share result always closes the activity.
        finish();
    }
}
