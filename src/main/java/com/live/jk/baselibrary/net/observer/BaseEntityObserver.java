/*
 * RxJava observer for single-object responses that hands the unwrapped payload to success() and
 * routes failures to hooks. A failed envelope goes through errorCode(), which sends some server
 * codes to dedicated hooks or a dialog and otherwise toasts the message, and then error() runs.
 * Transport failures show a toast; if the message contains 401 they also clear the user, stop the
 * heartbeat, reopen login and log out of IM. Then error() and completed() run.
 */
package com.live.jk.baselibrary.net.observer;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.JsonSyntaxException;
import com.live.jk.baselibrary.net.response.BaseEntityResponse;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.file.HeartBeatUtil;
import com.live.jk.im.ImManager;
import com.live.jk.login.views.activity.LoginActivity;
import com.live.jk.manager.user.UserManager;
import com.live.jk.widget.CommonChooseDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseEntityObserver<T> implements Observer<BaseEntityResponse<T>> {

    @Override
    public void onSubscribe(Disposable disposable) {
        start();
    }

    @Override
    public void onNext(BaseEntityResponse<T> response) {
        if (response.isSuccess()) {
            success(response.getData());
        } else {
            errorCode(response.getCode(), response.getMsg());
            error();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof JsonSyntaxException) {//返回的数据json类型有问题
            ToastUtil.showMessage("JSON数据解析失败");
            e.printStackTrace();
        } else {
            if (e.getMessage() != null && e.getMessage().contains("401")) {
                UserManager.getInstance().clean();
                HeartBeatUtil.stopHeart();
                ToastUtil.showMessage("账号验证错误,请重新登录!");
                ActivityUtils.startActivity(LoginActivity.class);
                ActivityUtils.finishOtherActivities(LoginActivity.class);
                ImManager.getInstance().logout();
            } else {
                ToastUtil.showMessage("网络请求异常，请稍后重试！");
            }
        }
        error();
        completed();
    }

    @Override
    public void onComplete() {
        // In RxJava onComplete and onError are mutually exclusive terminal events, so completed()
        // runs once whichever path ends the stream.
        completed();
    }


    protected void start() {
    }

    protected abstract void success(T data);

    protected void noPermission() {
    }

    protected void errorCode(String errorCode, String errorMessage) {
        // Switching on a String throws NullPointerException if errorCode is null. Codes 40000 and
        // 40001 only call their hooks, which are empty here, so no message appears unless a
        // subclass adds one.
        switch (errorCode) {
            case "40000":
                noPermission();
                break;

            case "40001":
                roomLock();
                break;

            case "40007":
                // The dialog is built on whatever activity is currently on top; its confirm
                // callback only dismisses it, and no toast is shown for this code.
                Activity activity = ActivityUtils.getTopActivity();
                CommonChooseDialog commonChooseDialog = new CommonChooseDialog(activity);
                commonChooseDialog.setTxtContent("对方正忙,先撩其他人");
                commonChooseDialog.setClickCallback(new CommonChooseDialog.ConfirmCallBack() {
                    @Override
                    public void confirm() {
                        commonChooseDialog.dismiss();

                    }
                });
                commonChooseDialog.show();
                break;
            default:
                ToastUtil.showMessage(errorMessage);
                break;
        }
    }

    protected void error() {
    }

    protected void roomLock() {
    }

    protected void completed() {
    }
}
