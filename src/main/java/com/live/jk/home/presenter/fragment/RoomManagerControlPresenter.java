/*
 * Controls a room's admin management: searching users in the current room, listing admins and
 * adding or removing an admin. getAllUser resets the inherited page counter to 1 and loadMore
 * increments it, but the admin list request always asks for page 1. The admin operation always
 * uses the room ID held by RoomBaseNew, and each success is passed to the view.
 */
package com.live.jk.home.presenter.fragment;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.home.contract.fragment.RoomManagerControlContract;
import com.live.jk.home.views.fragment.RoomManagerControlFragment;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.SearchUserResponse;

import java.util.List;

public class RoomManagerControlPresenter extends BasePresenterImp<RoomManagerControlFragment> implements RoomManagerControlContract.Presenter {

    private String searchValue;

    public RoomManagerControlPresenter(RoomManagerControlFragment view) {
        super(view);
    }

    @Override
    public void getAllUser(String roomId, String roomType) {
        // Each search restarts at page 1. The argument named roomId is stored in searchValue and
        // sent as the second request argument, while the first is the current room from
        // RoomBaseNew.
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

    /**
     * This only advances page and sends no request. The new value applies to the next request that
     * reads page; the admin list always asks for page 1.
     */
    @Override
    public void loadMore() {
        page++;

    }

    @Override
    public void getAdminList(String keyword) {
        // The page is fixed at 1 and hasNext is ignored, so only the first page of admins ever
        // reaches the view.
        ApiFactory.getInstance().getAdminList(1, keyword, new BaseEntityListObserver<SearchUserResponse>() {
            @Override
            protected void success(List<SearchUserResponse> data, boolean hasNext) {
                view.setAdminSuccess(data);
            }
        });
    }

    @Override
    public void optAdmin(String userId, String operation) {
        // The room comes from RoomBaseNew, not from the caller; operation is passed through, and
        // success refreshes nothing here beyond the view's optSuccess callback.
        ApiFactory.getInstance().operateRoomAdmin(userId, RoomBaseNew.getInstance().getRoomId(), operation, new BaseObserver() {
            @Override
            protected void success() {
                view.optSuccess();
            }
        });
    }
}
