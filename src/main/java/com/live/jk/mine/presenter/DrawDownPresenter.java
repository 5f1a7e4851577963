/*
 * Cancels the signed-in account on the server while a loading indicator is shown. On success it
 * clears the local share files and the cached user data; on failure it only hides the indicator.
 */
package com.live.jk.mine.presenter;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.file.FileDirUtils;
import com.live.jk.manager.user.UserManager;
import com.live.jk.mine.contract.DrawDownContract;
import com.live.jk.mine.views.activity.DrawDownActivity;
import com.live.jk.net.ApiFactory;

public class DrawDownPresenter extends BasePresenterImp<DrawDownActivity>
        implements DrawDownContract.Presenter {
    public DrawDownPresenter(DrawDownActivity view) {
        super(view);
    }

    @Override
    public void cancelAccount() {
        ApiFactory.getInstance().cancelAccount(new BaseObserver() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success() {
                // Loading is hidden separately in success and in error because no completed
                // handler is overridden here.
                view.dismissLoading();
                // Local cleanup runs only after the server confirms, so a failed request leaves
                // the share files and user data in place.
                FileDirUtils.deleteShareFile();
                UserManager.getInstance().clean();
            }

            @Override
            protected void error() {
                super.error();
                view.dismissLoading();
            }
        });
    }
}
