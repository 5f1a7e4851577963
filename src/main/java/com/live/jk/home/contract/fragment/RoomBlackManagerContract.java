/*
 * Pairs a room blacklist screen with a presenter that lists room users, loads the room's
 * blacklist, pages further results and applies a blacklist action chosen by a type String.
 */
package com.live.jk.home.contract.fragment;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.home.presenter.fragment.RoomBlackManagerPresenter;
import com.live.jk.net.response.SearchUserResponse;

import java.util.List;

public interface RoomBlackManagerContract {

    interface View extends BaseView<RoomBlackManagerPresenter>{

        void searchSuccess(List<SearchUserResponse> searchUsers);
        /**
         * Delivers the blacklist through its own callback, so the view can tell it apart from user
         * search results.
         */
        void setBlackList(List<SearchUserResponse> searchUsers);
        void optSuccess();
        void finishLoadMore();

    }

    interface Presenter extends BasePresenter{

        void getAllUser(String roomId, String type);
        void getBlackList(String roomId);
        void loadMore();
        void blackAccount(String roomId, String userId, String type);

    }
}
