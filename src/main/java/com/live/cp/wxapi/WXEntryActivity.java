/*
 * Handles the responses the WeChat SDK delivers to this activity and closes it when each flow
 * ends. Each incoming intent is handed to WeChatManager together with this handler, and results
 * come back through onReq and onResp. An auth response fetches the token and user info, then
 * either logs in or binds the current account, depending on WeChatManager.wxType. The login chain
 * runs in order: autoLogin, then loginSuccess saving the user, then getImConfig, which finally
 * opens MainActivity. Every error callback in that chain finishes the activity without going
 * further.
 */
package com.live.cp.wxapi;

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
        // An instance that is already running gets later intents here instead of in onCreate, so
        // they must be handed over too or their responses would never reach onResp.
        WeChatManager.getInstance().setHandleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests are only logged, and the activity is not finished here.
        Timber.e(baseReq.openId);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Type 1 is handled as an auth result and type 2 as a share result. Any other type shows a
        // toast and closes the activity.
        switch (baseResp.getType()) {
            case 1:
                authResult(baseResp);
                break;
            case 2:
                shareResult(baseResp);
                break;
            default:
                ToastUtil.showMessage("未知响应类型");
                finish();
                break;
        }
    }

    private void authResult(BaseResp baseResp) {
        // The token and user info are fetched whatever the response holds; on failure the activity
        // closes.
        WeChatManager.getInstance().getTokenAndUserInfo(baseResp, new GetUserInfoCallback() {
            @Override
            public void Success(String accessToken, String openId, String unionId, WxUserInfo wxUserInfo) {
                // The openid is passed on as the account id, with the unionid, for both login and
                // binding. wxType 1 means login; any other value means binding to the current
                // account.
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

    private void autoLogin(String openid, String unionId, WxUserInfo wxUserInfo) {
        // Sends the platform tag "wx", the openid, the nickname, the avatar URL, the stored invite
        // code and the unionid. On success, the openid is passed on as the saved auth data.
        ApiFactory.getInstance()
                .autoLogin("wx", openid
                        , wxUserInfo.getNickname(), wxUserInfo.getHeadimgurl()
                        , LoginManager.getInstance().getInvite_code(), unionId
                        , new BaseEntityObserver<LoginResponse>() {
                            @Override
                            protected void success(LoginResponse data) {
                                loginSuccess(data, openid);
                            }

                            @Override
                            protected void error() {
                                super.error();
                                finish();
                            }
                        });
    }


    private void bindAccount(String openid, String unionId) {
        // On success a toast is shown before closing; on failure the base error handling runs
        // first, then the activity closes.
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
     * 登录成功后保存用户信息
     */
    public void loginSuccess(LoginResponse response, String mOpenAuthData) {
        // The activity stays open after the user is saved, because only saveUserSuccess goes on to
        // fetch the IM config. saveCompleted does nothing.
        UserManager.getInstance().saveUser(response, mOpenAuthData, "wx", new ISaveUserCallback() {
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

    /**
     * 拿到im配置
     */
    public void getImConfig() {
        ApiFactory.getInstance().getImConfig(new BaseEntityObserver<ImConfigResponse>() {
            @Override
            protected void success(ImConfigResponse data) {
                UserManager.getInstance().saveImConfig(data);
                // The IM config is stored before IM login starts. The application context is used
                // because this activity finishes right afterwards.
                ImManager.getInstance().login(getApplicationContext());
                finish();
                // finish() does not stop this method, so MainActivity is still started after the
                // activity is marked to finish.
                startActivity(new Intent(WXEntryActivity.this, MainActivity.class));
            }

            @Override
            protected void error() {
                super.error();
                finish();
            }
        });
    }

    private void shareResult(BaseResp baseResp){
        // Only a successful share whose transaction starts with "webpage" is looked at, and the
        // prefix is stripped. For example, "webpage12" gives "12".
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if(baseResp.transaction.startsWith("webpage")){
                    String transaction = baseResp.transaction.replace("webpage","");
                    if(!TextUtils.isEmpty(transaction)){
                    }
                }
                break;
            default:
                break;
        }
        // The activity closes for every share result, whether it succeeded or failed.
        finish();
    }
}
