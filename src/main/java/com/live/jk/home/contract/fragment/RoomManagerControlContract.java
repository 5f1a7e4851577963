/*
 * Pairs a room admin-management view with a presenter that lists room users, loads the admins,
 * pages further results and applies an admin change.
 */
package com.live.jk.home.contract.fragment;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.home.presenter.fragment.RoomManagerControlPresenter;
import com.live.jk.net.response.SearchUserResponse;

import java.util.List;

public interface RoomManagerControlContract {

    interface View extends BaseView<RoomManagerControlPresenter>{
        void searchSuccess(List<SearchUserResponse> searchUsers);
        void setAdminSuccess(List<SearchUserResponse> searchUsers);
        void optSuccess();
        void finishLoadMore();

    }

    interface Presenter extends BasePresenter{

        void getAllUser(String roomId, String type);
        void getAdminList(String roomId);
        void loadMore();
        /**
         * Unlike blackAccount in the blacklist contract, optAdmin takes no type argument.
         */
        void optAdmin(String roomId, String userId);

    }
}
