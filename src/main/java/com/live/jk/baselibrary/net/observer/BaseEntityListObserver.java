/*
 * RxJava observer for paged list responses that unwraps the envelope and routes each outcome to an
 * overridable hook. Subscribing calls start(). A successful response passes the inner item list
 * and its more-data flag to success(), then the whole page object to successSup(); a failed one
 * goes to errorCode() and then error(). Transport errors show a toast, and a message containing
 * 401 also clears the user, stops the heartbeat, returns to login and logs out of IM, before
 * error() and completed() run.
 */
package com.live.jk.baselibrary.net.observer;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.JsonSyntaxException;
import com.live.jk.baselibrary.net.response.BaseEntityListResponse;
import com.live.jk.baselibrary.net.response.BaseEntityResponse;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.file.HeartBeatUtil;
import com.live.jk.im.ImManager;
import com.live.jk.login.views.activity.LoginActivity;
import com.live.jk.manager.user.UserManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import timber.log.Timber;

public abstract class BaseEntityListObserver<T> implements Observer<BaseEntityResponse<BaseEntityListResponse<T>>> {

    @Override
    public void onSubscribe(Disposable disposable) {
        start();
    }

    @Override
    public void onNext(BaseEntityResponse<BaseEntityListResponse<T>> response) {
        if (response.isSuccess()) {
            // Both calls dereference getData(), so a success envelope must carry a non-null page
            // object.
            success(response.getData().getData(), response.getData().hasMoreData());
            successSup(response.getData());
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
        } else {
            // The 401 check is a substring match on the exception message, so any message
            // containing those digits takes this logout path.
            if (e.getMessage() != null && e.getMessage().contains("401")) {
                HeartBeatUtil.stopHeart();
                ToastUtil.showMessage("账号验证错误,请重新登录!");
                UserManager.getInstance().clean();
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

    protected abstract void success(List<T> list, boolean isHasMoreData);

    protected void successSup(BaseEntityListResponse<T> listResponse) {

    }

    protected void errorCode(String errorCode, String errorMessage) {
        ToastUtil.showMessage(errorMessage);
    }

    protected void error() {
    }

    protected void completed() {
    }
}
