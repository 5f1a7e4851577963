/*
 * Checks a new nickname, then sends it through the shared profile edit request, where it is the
 * first of twelve field arguments and all the others are null. On success the cached nickname in
 * UserManager and the view are both updated. Loading is shown when the request starts and hidden
 * when it completes.
 */
package com.live.jk.mine.presenter;

import android.text.TextUtils;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.manager.user.UserManager;
import com.live.jk.mine.contract.EditNameContract;
import com.live.jk.mine.views.activity.EditNameActivity;
import com.live.jk.net.ApiFactory;

public class EditNamePresenter extends BasePresenterImp<EditNameActivity> implements
        EditNameContract.Presenter {

    public EditNamePresenter(EditNameActivity view) {
        super(view);
    }

    @Override
    public void updateName(final String name) {
        // A null or empty name stops here with a prompt, so no request is made.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showMessage("请输入昵称");
            return;
        }
        ApiFactory.getInstance().edit(
                name,
                null,
                null,
                null,
                null,
                null,
                null,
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
                        // Only a confirmed update changes the cached nickname; a failed request
                        // keeps the old one.
                        UserManager.getInstance().setNickName(name);
                        view.updateSuccess(name);
                    }

                    @Override
                    protected void completed() {
                        // completed hides the indicator after both success and failure.
                        super.completed();
                        view.dismissLoading();
                    }
                });
    }
}
