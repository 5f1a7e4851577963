/*
 * Loads the saved identity for the real-name screen and sends the verification form after checking
 * it. Checks run in order, name, ID number, then the three photo URLs, and the first failure shows
 * a toast and returns without a request. During submission the view shows a loading state from
 * start until completed, whether the request succeeds or not.
 */
package com.live.jk.name_auth.presenter;

import android.text.TextUtils;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.name_auth.contract.NameAuthContract;
import com.live.jk.name_auth.entity.IdentityResponse;
import com.live.jk.name_auth.view.NameAuthActivity;
import com.live.jk.net.ApiFactory;

public class NameAuthPresenter extends BasePresenterImp<NameAuthActivity> implements NameAuthContract.Presenter {

    public NameAuthPresenter(NameAuthActivity view) {
        super(view);
    }

    @Override
    public void getIdentity() {
        // No loading state here; the view's fields are filled only on success.
        ApiFactory.getInstance().getIdentityResponse(new BaseEntityObserver<IdentityResponse>() {
            @Override
            protected void success(IdentityResponse response) {
                view.getIdentitySuccess(response);
            }
        });
    }

    @Override
    public void submit(String realName, String idCard, String images) {
        if (TextUtils.isEmpty(realName)) {
            ToastUtil.showMessage("请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            ToastUtil.showMessage("请输入身份证号");
            return;
        }
        // The bar is escaped because split takes a regex. Example: "a|b|c" gives three URLs;
        // "a|b|" gives two, since trailing empty pieces are dropped, and fails the check; a null
        // string gives none.
        String[] urls = images == null ? new String[0] : images.split("\\|");
        if (urls.length < 3) {
            ToastUtil.showMessage("请上传身份证照片");
            return;
        }
        // Pieces beyond the third are ignored, and the user type is always "person".
        ApiFactory.getInstance().submitIdentity("person", realName, idCard, urls[0], urls[1], urls[2], new BaseObserver() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success() {
                view.submitSuccess();
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }
}
