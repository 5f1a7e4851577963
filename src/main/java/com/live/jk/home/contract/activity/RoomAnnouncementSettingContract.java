/*
 * Declares one request, which sets a room's announcement text by room id, and the single success
 * callback the view receives.
 */
package com.live.jk.home.contract.activity;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.home.presenter.activity.RoomAnnouncementSettingPresenter;

public interface RoomAnnouncementSettingContract {
    interface Presenter extends BasePresenter {
        void setAnnouncement(String roomId, String announcement);
    }

    interface View extends BaseView<RoomAnnouncementSettingPresenter> {
        void setAnnouncementSuccess();
    }
}
