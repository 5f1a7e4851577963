/*
 * Runs the login routes of the login screen and funnels phone-plus-code, one-key, QQ and Weibo
 * logins into one chain, either directly or through autoLogin. autoLogin posts a platform tag and
 * id together with the invite code stored in LoginManager. loginSuccess saves the user, then
 * getImConfig fetches the IM settings, logs into IM and tells the view to move on. The loading
 * indicator is shown when a request starts and dismissed at the end of the chain or on failure, so
 * one show/dismiss pair can span several callbacks.
 */
package com.live.jk.login.presenter.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.live.jk.App;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.im.ImManager;
import com.live.jk.login.LoginManager;
import com.live.jk.login.contract.activity.LoginContract;
import com.live.jk.login.views.activity.LoginActivity;
import com.live.jk.manager.user.ISaveUserCallback;
import com.live.jk.manager.user.UserManager;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.GetWeiboUserInfoResponse;
import com.live.jk.net.response.ImConfigResponse;
import com.live.jk.net.response.LoginResponse;
import com.live.jk.platforms.qq.QQManager;
import com.live.jk.platforms.qq.QQUserInfo;
import com.live.jk.platforms.shanyan.LoginCallback;
import com.live.jk.platforms.shanyan.OneKeyLoginToken;
import com.live.jk.platforms.shanyan.ShanYanLoginManager;
import com.live.jk.platforms.wechat.WeChatCallback;
import com.live.jk.platforms.wechat.WeChatManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LoginPresenter extends BasePresenterImp<LoginActivity> implements LoginContract.Presenter {
    /**
     * The countdown runs 60000 ms and ticks every 1000 ms, so the get-code button stays locked for
     * about 60 seconds after a code is sent.
     */
    private static final long MILLIS_IN_FUTURE = 60000;
    private static final long COUNT_DOWN_INTERVAL = 1000;

    public LoginPresenter(LoginActivity loginActivity) {
        super(loginActivity);
    }

    @Override
    public void start() {
        super.start();
        // Requests the one-key login phone info as soon as the presenter starts, before any click
        // on the one-key button.
        ShanYanLoginManager.getInstance().getPhoneInfo();
    }

    @Override
    public void getVerCode(String phone) {
        // The empty check comes first, so an empty field gets its own prompt instead of the
        // invalid-number one. The regex check then rejects malformed numbers before any network
        // call.
        if (TextUtils.isEmpty(phone)){
            ToastUtil.showMessage("请输入手机号码");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)){
            ToastUtil.showMessage("手机号码不正确");
            return;
        }
        // Requests the SMS code with the fixed purpose "register". The countdown starts only on
        // success, so a failed send leaves the button as it was.
        ApiFactory.getInstance().getVerCode(phone, "register", new BaseObserver() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success() {
                ToastUtil.showMessage("发送验证码成功");
                startCountDown();
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    @Override
    public void startCountDown() {
        new CountDownTimer(MILLIS_IN_FUTURE, COUNT_DOWN_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Counts whole seconds left, truncated: at 59,400 ms left the label shows 59. A
                // tick with under 1000 ms left gives 0 and is skipped, so the label never reads 0,
                // and onFinish then restores the button.
                long second = millisUntilFinished / 1000;
                if (second == 0)   return;
                view.countDownTip(false, second + "秒后获取");
            }

            @Override
            public void onFinish() {
                // Makes the button clickable again and restores its label once the 60 s run ends.
                view.countDownTip(true, "获取验证码");
            }
        }.start();
    }

    @Override
    public void loginByVerCode(String phone, String verCode) {
        if (TextUtils.isEmpty(phone)){
            ToastUtil.showMessage("请输入手机号码");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)){
            ToastUtil.showMessage("手机号码不正确");
            return;
        }
        if (TextUtils.isEmpty(verCode)){
            ToastUtil.showMessage("请输入验证码");
            return;
        }
        // On success, loading is dismissed right after loginSuccess starts, while its save and IM
        // steps carry on. Errors dismiss it through error().
        ApiFactory.getInstance().loginByVerCode(phone, verCode, new BaseEntityObserver<LoginResponse>() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success(LoginResponse loginResponse) {
                // The phone number is passed as the account value and "phone" as the type tag for
                // the user save.
                loginSuccess(loginResponse, phone, "phone");
                view.dismissLoading();
            }

            @Override
            protected void error() {
                super.error();
                view.dismissLoading();
            }
        });
    }

    @Override
    public void loginByOneKey() {
        // onStart does not show loading here, while both onCompleted and onSuccess dismiss it.
        ShanYanLoginManager.getInstance().login(App.getInstance(), new LoginCallback() {
            @Override
            public void onStart() { }

            @Override
            public void onCompleted() {
                view.dismissLoading();
            }

            @Override
            public void onSuccess(OneKeyLoginToken loginParam) {
                view.dismissLoading();
                // One-key login reuses the autoLogin request with type "phone" and the returned
                // token as the value. No nickname or avatar is sent.
                autoLogin("phone", loginParam.getToken(), null, null);
            }
        });
    }

    @Override
    public void loginByWechat() {
        // Only onStart and onCompleted are overridden, so this method shows and hides loading but
        // does not itself continue the login chain.
        WeChatManager.getInstance().login(new WeChatCallback() {
            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onCompleted() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void loginByQQ() {
        // QQManager.login takes a BaseActivity, so the presenter's context is cast. The QQ result
        // returns through LoginActivity.onActivityResult.
        QQManager.getInstance().login((BaseActivity) context, new com.live.jk.platforms.qq.LoginCallback() {
            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onCompleted() {
                view.dismissLoading();
            }

            @Override
            public void onSuccess(String openId, QQUserInfo userInfo) {
                // Passes the QQ openId along with the nickname and avatar URL from the user info.
                autoLogin("qq", openId, userInfo.getNickname(), userInfo.getFigureurl_qq());
            }
        });
    }

    @Override
    public void loginByWeibo() {
    }

    @Override
    public void autoLogin(String type, String value, String nickname, String userImg) {
        // Sends the invite code held by LoginManager, which is null if no install data set one.
        // The success path does not dismiss loading; the later steps of the chain do.
        ApiFactory.getInstance().autoLogin(type, value, nickname, userImg, LoginManager.getInstance().getInvite_code(), null,
                new BaseEntityObserver<LoginResponse>() {
                    @Override
                    protected void success(LoginResponse loginResponse) {
                        loginSuccess(loginResponse, value, type);
                    }

                    @Override
                    protected void error() {
                        super.error();
                        view.dismissLoading();
                    }
                });
    }

    @Override
    public void loginSuccess(LoginResponse loginResponse, String value, String type){
        // Only saveUserSuccess continues to the IM setup. A failed save dismisses loading and
        // stops, leaving the view on the login screen.
        UserManager.getInstance().saveUser(loginResponse, value, type, new ISaveUserCallback() {
            @Override
            public void saveUserFailed() { view.dismissLoading(); }

            @Override
            public void saveUserSuccess() {     getImConfig();   }

            @Override
            public void saveCompleted() { }
        });
    }

    @Override
    public void getImConfig() {
        // The config is stored before the IM login call and before the view is told to leave the
        // screen. completed() dismisses loading.
        ApiFactory.getInstance().getImConfig(new BaseEntityObserver<ImConfigResponse>() {
            @Override
            protected void success(ImConfigResponse response) {
                UserManager.getInstance().saveImConfig(response);
                ImManager.getInstance().login(context);
                view.loginSuccess();
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    @Override
    public void getWeiboUserInfo(String access_token, String uid) {
        // Uses a plain RxJava Observer instead of the base observers, so loading is shown in
        // onSubscribe and only the error path dismisses it here. On success it hands off to
        // autoLogin with the tag "wb" and the id string, nickname and avatar.
        ApiFactory.getInstance().getWeiboUserInfo(access_token, uid, new Observer<GetWeiboUserInfoResponse>() {
            @Override
            public void onSubscribe(Disposable d) {     view.showLoading();     }

            @Override
            public void onNext(GetWeiboUserInfoResponse getWeiboUserInfoResponse) {
                autoLogin("wb", getWeiboUserInfoResponse.getIdstr(), getWeiboUserInfoResponse.getNickName(),
                        getWeiboUserInfoResponse.getProfile_image_url());
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showMessage("微博登录失败，请尝试其他登录方式");
                view.dismissLoading();
            }

            @Override
            public void onComplete() { 	}
        });
    }
}
