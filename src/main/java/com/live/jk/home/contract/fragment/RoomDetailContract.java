/*
 * Pairs a room detail view with a presenter that fetches a room's admin list and its disabled-user
 * list by room id. Each list reaches its own view callback as SearchUserResponse items.
 */
package com.live.jk.home.contract.fragment;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.home.presenter.fragment.RoomDetailPresenter;
import com.live.jk.net.response.SearchUserResponse;

import java.util.List;

public interface RoomDetailContract {

    interface View extends BaseView<RoomDetailPresenter>{

        void showAdminList(List<SearchUserResponse> data);
        void showDisableList(List<SearchUserResponse> data);

    }

    interface Presenter extends BasePresenter{

        void getAdminList(String roomId);
        void getDisableList(String roomId);

    }
}
