/*
 * Declares the phone-binding screen's two sides. The presenter requests a verification code, runs
 * a countdown and binds a phone with a code. The view shows countdown text with an enabled flag
 * and learns which phone was bound.
 */
package com.live.jk.mine.contract;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.mine.presenter.BindingPhonePresenter;

public interface BindingPhoneContract {

    interface View extends BaseView<BindingPhonePresenter> {

        /**
         * 修改验证码文字
         * @param enable
         * @param text
         */
        void countDownTip(boolean enable, String text);

        /**
         * Gets the phone number that was bound.
         */
        void bindingPhoneSuccess(String phone);
    }

    interface Presenter extends BasePresenter {

        /**
         * 获取验证码
         * @param phone
         */
        void getVerCode(String phone);

        /**
         * 绑定手机
         * @param phone
         * @param code
         */
        void bindingPhone(String phone, String code);

        /**
         * 开始倒计时
         */
        void startCountDown();
    }
}
