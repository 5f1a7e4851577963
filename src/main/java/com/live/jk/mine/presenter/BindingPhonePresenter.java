/*
 * Binds a phone number in two steps: getVerCode checks the number and asks the server to send a
 * code, starting a 60-second countdown once the server accepts; bindingPhone checks the number and
 * code and submits them. Both requests pass the fixed purpose "bind" and show loading from start
 * to completion. The countdown sends text to the view once per tick and reports a final state with
 * a true flag when it ends.
 */
package com.live.jk.mine.presenter;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.mine.contract.BindingPhoneContract;
import com.live.jk.mine.views.activity.BindingPhoneActivity;
import com.live.jk.net.ApiFactory;

public class BindingPhonePresenter extends BasePresenterImp<BindingPhoneActivity> implements BindingPhoneContract.Presenter {

    public BindingPhonePresenter(BindingPhoneActivity activity) {
        super(activity);
    }

    @Override
    public void getVerCode(final String phone) {
        // Emptiness is checked before format, so blank and malformed numbers get different toasts.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showMessage("请输入手机号码");
            return;
        }
        // Only the number's format is checked locally; whether it is in use is left to the server.
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtil.showMessage("手机号码不正确");
            return;
        }
        ApiFactory.getInstance().reBindPhoneSms(phone, "bind", new BaseObserver() {

            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success() {
                ToastUtil.showMessage("发送验证码成功");
                // The countdown starts only after the server accepts the send, not when the
                // request is made.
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
        CountDownTimer timer = new CountDownTimer(MILLIS_IN_FUTURE, COUNT_DOWN_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the remainder: 59400 ms left gives 59 seconds.
                long seconds = millisUntilFinished / COUNT_DOWN_INTERVAL;
                // A tick under one second would read 0, so it is skipped and onFinish supplies the
                // final text instead.
                if (seconds != 0)
                view.countDownTip(false, seconds + "秒后获取");
            }

            @Override
            public void onFinish() {
                view.countDownTip(true, "获取验证码");
            }

        };
        timer.start();

    }

    @Override
    public void bindingPhone(final String phone, String verCode) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showMessage("请输入手机号码");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtil.showMessage("手机号码不正确");
            return;
        }
        if (TextUtils.isEmpty(verCode)) {
            ToastUtil.showMessage("请输入验证码");
            return;
        }
        // Argument order differs from the SMS call: the purpose comes first, then phone and code.
        ApiFactory.getInstance().rebindVerify("bind", phone, verCode, new BaseObserver() {

            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success() {
                // The phone passed in, not a server value, is handed to the view, which is why the
                // parameter is final.
                view.bindingPhoneSuccess(phone);
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    /**
     * 60000 ms total in 1000 ms ticks; onTick divides by the same interval to get whole seconds.
     */
    private static final long MILLIS_IN_FUTURE = 60 * 1000;
    private static final long COUNT_DOWN_INTERVAL = 1000;
}
