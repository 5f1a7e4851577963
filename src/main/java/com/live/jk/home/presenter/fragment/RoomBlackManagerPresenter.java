/*
 * Manages a room's user list and blacklist: searching users in the current room, paging, listing
 * blacklisted users and blocking or unblocking an account. getAllUser resets the inherited page
 * counter to 1, loadMore raises it, and getBlackList reads it. Results go to the view on success
 * only.
 */
package com.live.jk.home.presenter.fragment;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.home.contract.fragment.RoomBlackManagerContract;
import com.live.jk.home.views.fragment.RoomBlackManagerFragment;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.SearchUserResponse;

import java.util.List;

public class RoomBlackManagerPresenter extends BasePresenterImp<RoomBlackManagerFragment> implements RoomBlackManagerContract.Presenter {

    private String searchValue;

    public RoomBlackManagerPresenter(RoomBlackManagerFragment view) {
        super(view);
    }

    @Override
    public void getAllUser(String roomId, String roomType) {
        // Every search starts again from page 1. The caller's roomId parameter is stored in
        // searchValue and sent as the second argument, while the first argument is the room ID
        // held by RoomBaseNew.
        page = 1;
        this.searchValue = roomId;
        ApiFactory.getInstance().getRoomManagerList(RoomBaseNew.getInstance().getRoomId(), roomId, roomType, page, new BaseEntityListObserver<SearchUserResponse>() {
            @Override
            protected void start() {
                super.start();
            }

            @Override
            protected void completed() {
                super.completed();
            }

            @Override
            protected void success(List<SearchUserResponse> data, boolean hasNext) {
                view.searchSuccess(data);
            }
        });
    }

    @Override
    public void loadMore() {
        // Sends no request; it only moves page forward for the next getBlackList, so getAllUser
        // followed by two loadMore calls makes getBlackList ask for page 3.
        page++;

    }


    @Override
    public void getBlackList(String keyword) {
        // Uses whatever page currently holds and ignores hasNext, handing the view only the
        // returned list.
        ApiFactory.getInstance().getBlackList(page, keyword, new BaseEntityListObserver<SearchUserResponse>() {
            @Override
            protected void success(List<SearchUserResponse> data, boolean hasNext) {
                view.setBlackList(data);
            }
        });
    }

    @Override
    public void blackAccount(String userId, String roomId, String operation) {
        // operation is passed through unchanged, and the view is told on success without saying
        // which operation ran.
        ApiFactory.getInstance().blackAccount(userId, roomId, operation, new BaseObserver() {
            @Override
            protected void success() {
                view.optSuccess();
            }
        });
    }
}
