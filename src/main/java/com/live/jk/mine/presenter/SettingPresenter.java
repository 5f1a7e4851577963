/*
 * Backs the settings screen: logging out, reading the full user profile, and reading or writing
 * the coin config. start() loads the coin config automatically. getInfo and setCoinConfig run only
 * when the activity calls them. None of these requests shows a loading indicator.
 */
package com.live.jk.mine.presenter;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.file.FileDirUtils;
import com.live.jk.im.ImManager;
import com.live.jk.manager.user.UserManager;
import com.live.jk.mine.contract.SettingContract;
import com.live.jk.mine.entity.SetConfigResponse;
import com.live.jk.mine.views.activity.SettingActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.UserInfoResponse;

public class SettingPresenter extends BasePresenterImp<SettingActivity> implements SettingContract.Presenter {
    public SettingPresenter(SettingActivity activity) {
        super(activity);
    }

    @Override
    public void exit() {
        // exit() clears only local state and the IM session. It makes no server request and does
        // not call back the view.
        FileDirUtils.deleteShareFile();
        UserManager.getInstance().clean();
        ImManager.getInstance().logout();
    }

    @Override
    public void start() {
        super.start();
        getConfigInfo();
    }
    
    @Override
    public void getInfo() {
        // The extra "all" argument after the observer is passed to getUserInfo; MinePresenter
        // calls the same method without it.
        ApiFactory.getInstance().getUserInfo(new BaseEntityObserver<UserInfoResponse>() {
            @Override
            protected void success(UserInfoResponse response) {
                view.getInfoSuccess(response);
            }
        },"all");
    }

    @Override
    public void getConfigInfo() {
        // Called from start(); the response reaches the view through getConfig.
        ApiFactory.getInstance().getCoinConfig(new BaseEntityObserver<SetConfigResponse>() {
            @Override
            protected void success(SetConfigResponse response) {
                view.getConfig(response);
            }
        });
    }

    @Override
    public void setCoinConfig(int s) {
        // The integer value is sent as is; success does nothing with the view.
        ApiFactory.getInstance().setCoinConfig(s, new BaseObserver() {
            @Override
            protected void success() {

            }
        });
    }
}
