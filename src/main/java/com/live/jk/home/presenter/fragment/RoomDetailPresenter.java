/*
 * Loads a room's admin list and its disabled-user list for display. Both requests read the
 * inherited page counter, which this presenter never changes, and pass only the list to the view,
 * ignoring hasNext.
 */
package com.live.jk.home.presenter.fragment;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.home.contract.fragment.RoomDetailContract;
import com.live.jk.home.views.fragment.RoomDetailFragment;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.SearchUserResponse;

import java.util.List;

public class RoomDetailPresenter extends BasePresenterImp<RoomDetailFragment> implements RoomDetailContract.Presenter {

    public RoomDetailPresenter(RoomDetailFragment view) {
        super(view);
    }

    @Override
    public void getAdminList(String keyword) {
        ApiFactory.getInstance().getAdminList(page, keyword, new BaseEntityListObserver<SearchUserResponse>() {
            @Override
            protected void success(List<SearchUserResponse> data, boolean hasNext) {
                view.showAdminList(data);
            }
        });
    }

    @Override
    public void getDisableList(String keyword) {
        // The disabled-user list comes from the blacklist endpoint and goes to the view's
        // showDisableList.
        ApiFactory.getInstance().getBlackList(page, keyword, new BaseEntityListObserver<SearchUserResponse>() {
            @Override
            protected void success(List<SearchUserResponse> data, boolean hasNext) {
                view.showDisableList(data);
            }
        });
    }
}
