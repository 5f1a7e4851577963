/*
 * RxJava observer for responses with no payload: success() takes no arguments and only the
 * envelope's success flag matters. Failed envelopes toast the server message through errorCode()
 * and then call error(). On transport errors the message is logged first. Then comes a
 * parse-failure toast, a 401 logout that clears the user, opens login, finishes other activities
 * and logs out of IM, or a generic network toast. This variant does not stop the heartbeat.
 * error() and then completed() close the error path.
 */
package com.live.jk.baselibrary.net.observer;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.JsonSyntaxException;
import com.live.jk.baselibrary.net.response.BaseResponse;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.im.ImManager;
import com.live.jk.login.views.activity.LoginActivity;
import com.live.jk.manager.user.UserManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

public abstract class BaseObserver implements Observer<BaseResponse> {

    @Override
    public void onSubscribe(Disposable disposable) {
        start();
    }

    @Override
    public void onNext(BaseResponse response) {
        if (response.isSuccess()) {
            success();
        } else {
            errorCode(response.getCode(), response.getMsg());
            error();
        }
    }

    @Override
    public void onError(Throwable e) {
        Timber.e(e.getMessage());
        if (e instanceof JsonSyntaxException) {//返回的数据json类型有问题
            ToastUtil.showMessage("JSON数据解析失败");
            e.printStackTrace();
        } else {
            if (e.getMessage() != null && e.getMessage().contains("401")) {
                ToastUtil.showMessage("账号验证错误,请重新登录!");
                UserManager.getInstance().clean();
                // finishOtherActivities keeps the login activity just started and closes every
                // other one.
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
        completed();
    }


    protected void start() {
    }

    protected abstract void success();

    protected void errorCode(String errorCode, String errorMessage) {
        ToastUtil.showMessage(errorMessage);
    }

    protected void error() {
    }

    protected void completed() {
    }
}
