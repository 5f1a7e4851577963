/*
 * Loads the data shown on the personal "mine" screen and sends one setting change. start() issues
 * two separate requests, one for user info and one for certification status. Each request shows
 * the loading indicator when it starts, passes the parsed response to the fragment on success, and
 * hides the indicator in completed(). changeConfig sends a single string value and tells the view
 * only when it succeeds.
 */
package com.live.jk.mine.presenter;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.mine.contract.MineContract;
import com.live.jk.mine.views.fragment.MineFragment;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.CertifyResponse;
import com.live.jk.net.response.UserInfoResponse;

/**
 * @description 我的Fragment Presenter
 */
public class MinePresenter extends BasePresenterImp<MineFragment> implements MineContract.Presenter {
    public MinePresenter(MineFragment fragment) {
        super(fragment);
    }

    @Override
    public void start() {
        // The base presenter's startup runs before either request is issued.
        super.start();
        getUserInfo();
        getCertify();
    }

    @Override
    public void getUserInfo() {

        // Loading shown in start() is paired with dismissLoading in completed(), so the indicator
        // is hidden whether the request succeeds or fails.
        ApiFactory.getInstance().getUserInfo(new BaseEntityObserver<UserInfoResponse>() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success(UserInfoResponse response) {

                view.getUserInfoSuccess(response);
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    @Override
    public void getCertify() {

        // Issued right after getUserInfo from start(), with its own start/completed pair for the
        // loading indicator.
        ApiFactory.getInstance().getCertify(new BaseEntityObserver<CertifyResponse>() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success(CertifyResponse response) {

                view.getCertifySuccess(response);
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    @Override
    public void changeConfig(String s) {
        // No loading indicator is shown here, and the view is called only on success; anything
        // else is left to BaseObserver.
        ApiFactory.getInstance().changeConfig(s,new BaseObserver() {
            @Override
            protected void success() {
                view.setConfigSuccess();
            }
        });
    }
}
