/*
 * Presenter for the main screen, which starts app-wide services and fetches configuration and user
 * data. The constructor runs the IM login check, gift list setup and share background download as
 * soon as the activity creates it. start then sends four independent requests. Their callbacks may
 * arrive in any order, so the Zego setup and the user-info delivery to the view do not depend on
 * each other.
 */
package com.live.jk.main.presenter;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.file.ShareFileUtils;
import com.live.jk.im.ImManager;
import com.live.jk.main.contract.MainContract;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.manager.gift.GiftManager;
import com.live.jk.manager.zego.ZGManager;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.UserInfoResponse;
import com.live.jk.net.response.ZegoConfigResponse;
import com.live.jk.net.response.ZegoResponse;
import com.live.jk.net.response.ZegoTokenResponse;
import com.zego.zegoliveroom.ZegoLiveRoom;

import timber.log.Timber;

public class MainPresenter extends BasePresenterImp<MainActivity> implements MainContract.Presenter {


    /**
     * These calls run during presenter construction, before start, so they happen once per
     * presenter, whether or not start is ever called.
     */
    public MainPresenter(MainActivity activity) {
        super(activity);
        checkImIsLogin();
        GiftManager.getInstance().initGiftList();
        ShareFileUtils.downloadShareBackground();
    }

    @Override
    public void start() {
        // The three Zego requests and the user-info request are all sent at once without being
        // chained, so code in one success callback cannot assume that another callback has already
        // run.
        super.start();
        ApiFactory.getInstance().getZegoConfig(new BaseEntityObserver<ZegoConfigResponse>() {
            @Override
            protected void success(ZegoConfigResponse response) {
                Timber.e(response.toString());
                // ZGManager is initialized from the server-provided app id, sign and user
                // identity. It happens only here, and only when this request succeeds.
                ZGManager.getInstance().init(response.getApp_id(),response.getAppSign(),response.getUser_id(),response.getUser_name(),null);
            }
        });
        ApiFactory.getInstance().getZegoToken(new BaseEntityObserver<ZegoTokenResponse>() {
            @Override
            protected void success(ZegoTokenResponse response) {

            }
        });

        ApiFactory.getInstance().getZgConfig(new BaseEntityObserver<ZegoResponse>() {
            @Override
            protected void success(ZegoResponse response) {
                Timber.e(response.toString());
                // The test-environment flag and init domain come from the server response and are
                // applied to the static ZegoLiveRoom configuration, so they affect the whole
                // process.
                ZegoLiveRoom.setTestEnv(response.isDev());
                ZegoLiveRoom.setConfig("init_domain_name=" + response.getInit_domain_name());
            }
        });
        getUserInfo();
    }

    @Override
    public void checkImIsLogin() {
        //判断是否已登录
        if (ImManager.getInstance().getIsInTheLogin()) {
            return;//已登录
        }
        ImManager.getInstance().login(context);
    }

    @Override
    public void getUserInfo() {

        // On success the response goes straight to the view, which stores it through UserManager.
        ApiFactory.getInstance().getUserInfo(new BaseEntityObserver<UserInfoResponse>() {
            @Override
            protected void success(UserInfoResponse response) {
                view.getUserInfoSuccess(response);
            }
        });


    }
}
