/*
 * Base RxJava observer for responses whose data wraps a label list. onSubscribe calls start; a
 * successful response passes data.getLabel() to the abstract success; a failed one calls errorCode
 * and then error; a stream error shows a toast and then calls error and completed. Subclasses
 * override the empty hooks as needed.
 */
package com.live.jk.net;

import com.google.gson.JsonSyntaxException;
import com.live.jk.baselibrary.net.response.BaseEntityResponse;
import com.live.jk.baselibrary.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 使用该类，接收到返回数据直接是列表信息，前提是列表作为唯一的out参数（不存在与其他参数同级）
 *
 */
public abstract class LabelListObserver<T> implements Observer<BaseEntityResponse<LabelListResponse<T>>> {
    @Override
    public void onSubscribe(Disposable d) {
        start();
    }

    @Override
    public void onNext(BaseEntityResponse<LabelListResponse<T>> response) {
        if (response.isSuccess()) {
            // A successful response must carry data, or getData().getLabel() throws
            // NullPointerException.
            success(response.getData().getLabel());
        } else {
            errorCode(response.getCode(), response.getMsg());
            error();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof JsonSyntaxException) {
            ToastUtil.showMessage("JSON数据解析失败");
        } else {
            ToastUtil.showMessage("网络请求异常，请稍后重试！");
        }
        error();
        // Under the Observer contract onComplete does not follow onError, so completed is called
        // here to end both paths the same way.
        completed();
    }

    @Override
    public void onComplete() {
        completed();
    }

    protected abstract void success(List<T> response);

    protected void errorCode(String code, String msg) {
        // Joins code and msg with no separator.
        ToastUtil.showMessage(code + msg);
    }

    protected void completed() {
    }

    protected void error() {
    }

    protected void start() {
    }
}
