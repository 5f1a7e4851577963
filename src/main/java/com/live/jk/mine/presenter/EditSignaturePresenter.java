/*
 * Checks a personal signature, then sends it through the shared profile edit request. It is the
 * seventh of twelve field arguments, and all the others are null. Loading is shown when the
 * request starts and hidden when it completes. The view gets the signature only after the server
 * accepts it.
 */
package com.live.jk.mine.presenter;

import android.text.TextUtils;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.mine.contract.EditSignatureContract;
import com.live.jk.mine.views.activity.EditSignatureActivity;
import com.live.jk.net.ApiFactory;

public class EditSignaturePresenter extends BasePresenterImp<EditSignatureActivity>
        implements EditSignatureContract.Presenter {
    public EditSignaturePresenter(EditSignatureActivity activity) {
        super(activity);
    }

    @Override
    public void updateSignature(final String signature) {
        // Null or empty text stops here with a prompt, and no request is sent.
        if (TextUtils.isEmpty(signature)) {
            ToastUtil.showMessage("请输入签名");
            return;
        }
        ApiFactory.getInstance().edit(
                null,
                null,
                null,
                null,
                null,
                null,
                signature,
                null,
                null,
                null,
                null,
                null,
                new BaseObserver() {
                    @Override
                    protected void start() {
                        super.start();
                        view.showLoading();
                    }

                    @Override
                    protected void success() {
                        // Unlike the nickname edit, no UserManager value is updated here, only the
                        // view.
                        view.updateSignatureSuccess(signature);
                    }

                    @Override
                    protected void completed() {
                        super.completed();
                        view.dismissLoading();
                    }
                });
    }
}
