/*
 * RxJava observer for responses whose payload wraps a plain list; it passes getList() to success()
 * and sends failures to errorCode() and error(). Unlike the other observers here, transport errors
 * get only a toast, with no 401 logout handling, followed by error() and completed().
 */
package com.live.jk.baselibrary.net.observer;

import com.google.gson.JsonSyntaxException;
import com.live.jk.baselibrary.net.response.BaseEntityResponse;
import com.live.jk.baselibrary.net.response.BaseListResponse;
import com.live.jk.baselibrary.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public abstract class BaseListObserver<T> implements Observer<BaseEntityResponse<BaseListResponse<T>>> {

    @Override
    public void onSubscribe(Disposable disposable) {
        start();
    }

    @Override
    public void onNext(BaseEntityResponse<BaseListResponse<T>> response) {
        if (response.isSuccess()) {
            // getData() must be non-null on a success envelope, or this dereference throws.
            success(response.getData().getList());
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
            ToastUtil.showMessage("网络请求异常，请稍后重试！");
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

    protected abstract void success(List<T> list);

    protected void errorCode(String errorCode, String errorMessage) {
        // Code and message are joined with no separator, so code "500" with message "fail"
        // displays as "500fail".
        ToastUtil.showMessage(errorCode + errorMessage);
    }

    protected void error() {
    }

    protected void completed() {
    }
}
