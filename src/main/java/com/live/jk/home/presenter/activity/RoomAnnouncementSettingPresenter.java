/*
 * Saves a room announcement. An empty notice shows a toast and stops there; otherwise the notice
 * is sent to the server and the view is told once the request succeeds.
 */
package com.live.jk.home.presenter.activity;

import android.text.TextUtils;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.home.contract.activity.RoomAnnouncementSettingContract;
import com.live.jk.home.views.activity.RoomAnnouncementSettingActivity;
import com.live.jk.net.ApiFactory;

public class RoomAnnouncementSettingPresenter extends BasePresenterImp<RoomAnnouncementSettingActivity> implements RoomAnnouncementSettingContract.Presenter {
    public RoomAnnouncementSettingPresenter(RoomAnnouncementSettingActivity view) {
        super(view);
    }

    @Override
    public void setAnnouncement(String roomNotice, String content) {
        if(TextUtils.isEmpty(roomNotice)){
            ToastUtil.showMessage("请输入公告内容");
            return;
        }
        // Only roomNotice goes into the request. No loading indicator is shown, and only the
        // success path reaches the view.
        ApiFactory.getInstance().noticeSet(roomNotice, new BaseObserver() {
            @Override
            protected void success() {
                view.setAnnouncementSuccess();
            }
        });

    }
}
