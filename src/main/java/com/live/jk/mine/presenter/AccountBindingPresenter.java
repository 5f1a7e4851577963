/*
 * Drives account binding for its activity: bindAccount picks a third-party login or bind flow by a
 * type key, and getUserInfo loads the current user's profile for display. Each callback shows the
 * view's loading indicator when work starts and hides it when it ends. For the "qq" key the
 * platform login yields an openid, which bindQQ sends to the server; the view is notified once the
 * server accepts it.
 */
package com.live.jk.mine.presenter;

import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.mine.contract.AccountBindingContract;
import com.live.jk.mine.views.activity.AccountBindingActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.UserInfoResponse;
import com.live.jk.platforms.qq.LoginCallback;
import com.live.jk.platforms.qq.QQManager;
import com.live.jk.platforms.qq.QQUserInfo;
import com.live.jk.platforms.wechat.WeChatCallback;
import com.live.jk.platforms.wechat.WeChatManager;

public class AccountBindingPresenter extends BasePresenterImp<AccountBindingActivity> implements AccountBindingContract.Presenter {

    public AccountBindingPresenter(AccountBindingActivity activity) {
        super(activity);
    }

    @Override
    public void bindAccount(String type) {
        // Only "wx" and "qq" are handled; any other key does nothing and gives no feedback, and a
        // null key throws NullPointerException at the switch.
        switch (type) {
            case "wx":
                // Only start and completion are overridden for this branch, so this presenter
                // takes no action on the bind result itself.
                WeChatManager.getInstance().bind(new WeChatCallback() {

                    @Override
                    public void onStart() {
                        view.showLoading();
                    }

                    @Override
                    public void onCompleted() {
                        view.dismissLoading();
                    }

                });
                break;
            case "qq":
                // The login call needs an activity, so the context is cast; a context that is not
                // a BaseActivity throws ClassCastException here.
                QQManager.getInstance().login((BaseActivity) context, new LoginCallback() {


                    @Override
                    public void onStart() {
                        view.showLoading();
                    }

                    @Override
                    public void onCompleted() {
                        view.dismissLoading();
                    }

                    @Override
                    public void onSuccess(String openid, QQUserInfo userInfo) {
                        // The openid from the platform login is what the server binds; the user
                        // info object is not used.
                        bindQQ(openid);
                    }
                });
                break;
        }
    }

    @Override
    public void getUserInfo() {
        ApiFactory.getInstance().getUserInfo(new BaseEntityObserver<UserInfoResponse>() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success(UserInfoResponse response) {
                view.showUserInfo(response);
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    /**
     * Sends the type "qq", the openid and an empty third argument. Success notifies the view;
     * error runs the base handling and then hides the loading indicator.
     */
    private void bindQQ(String openid) {
        ApiFactory.getInstance().bindAccount("qq", openid, "", new BaseObserver() {

            @Override
            protected void success() {
                view.bindSuccess();
            }

            @Override
            protected void error() {
                super.error();
                view.dismissLoading();
            }
        });
    }

}
