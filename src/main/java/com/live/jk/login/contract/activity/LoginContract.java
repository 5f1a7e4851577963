/*
 * Pairs the login screen's presenter and view interfaces. The view forwards user input to
 * Presenter methods, and the presenter reports back through countDownTip, which toggles the code
 * button, and through loginSuccess once the whole login chain ends.
 */
package com.live.jk.login.contract.activity;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.login.presenter.activity.LoginPresenter;
import com.live.jk.net.response.LoginResponse;

public interface LoginContract {
    interface Presenter extends BasePresenter {
        void getVerCode(String phone);
        void startCountDown();
        void loginByVerCode(String phone, String verCode);
        void loginByOneKey();
        void loginByWechat();
        void loginByQQ();
        void loginByWeibo();
        void autoLogin(String platform, String openId, String nickname, String profilePath);
        /**
         * account is the phone number or platform id that goes with the response, and loginType is
         * the platform tag, such as "phone" or "qq".
         */
        void loginSuccess(LoginResponse loginResponse, String account, String loginType);
        void getImConfig();
        void getWeiboUserInfo(String access_token, String uid);
    }

    interface View extends BaseView<LoginPresenter> {
        void countDownTip(boolean clickable, String str);
        void loginSuccess();
    }
}
