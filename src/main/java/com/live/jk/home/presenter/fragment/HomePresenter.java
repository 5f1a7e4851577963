/*
 * Loads the home screen's banner and room list and checks whether the user may create a room. A
 * refresh fetches banners first and then always fetches room page 1, passing along the banners, or
 * null if the banner request failed. Loading more raises the inherited page counter and fetches
 * only rooms. The page counter decides whether results go to the view's refresh callback or its
 * load-more callback, so the banner, room and paging calls depend on one another through it.
 */
package com.live.jk.home.presenter.fragment;

import android.view.Gravity;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseListObserver;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.home.contract.fragment.HomeContract;
import com.live.jk.home.views.fragment.HomeFragment;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.CheckCreateResponse;
import com.live.jk.net.response.HomeBannerResponse;
import com.live.jk.net.response.HomeRoomResponse;
import com.live.jk.widget.NoPermissonDialog;

import java.util.List;

public class HomePresenter extends BasePresenterImp<HomeFragment> implements HomeContract.Presenter {

    public HomePresenter(HomeFragment view) {
        super(view);
    }

    @Override
    public void getBannerList() {
        // Success and error both reset page to 1 before chaining into getHomeList, so a failed
        // banner request still refreshes the room list, just without banners.
        ApiFactory.getInstance().getHomeBannerList(new BaseListObserver<HomeBannerResponse>() {
            @Override
            protected void success(List<HomeBannerResponse> data) {
                page = 1;
                getHomeList(data);
            }

            @Override
            protected void error() {
                super.error();
                page = 1;
                getHomeList(null);
            }
        });
    }

    @Override
    public void getHomeList(List<HomeBannerResponse> banner) {
        ApiFactory.getInstance().getHomeRoomList(page, new BaseEntityListObserver<HomeRoomResponse>() {
            @Override
            protected void success(List<HomeRoomResponse> data, boolean hasNext) {
                // Page 1 means this request came from refresh, so the banner list from the same
                // cycle is handed over with the rooms.
                if (page == 1) {
                    view.finishRefresh(banner, data);
                } else {
                    view.finishLoadMore(data, hasNext);
                }
            }

            @Override
            protected void error() {
                super.error();
                if (page == 1) {
                    view.finishRefresh(banner, null);
                } else {
                    // Rolls back the increment made by loadMore, so a retry asks for the same page
                    // again: from page 1, loadMore sets 2, and a failure returns page to 1, so the
                    // next loadMore requests 2 again.
                    page--;
                    // hasNext is passed as true so the view keeps offering load-more after a
                    // failed page.
                    view.finishLoadMore(null, true);
                }
            }
        });
    }


    @Override
    public void refresh() {
        getBannerList();
    }

    @Override
    public void loadMore() {
        // Increments before the request, and getHomeList reads page when it builds the call, so
        // page 2 is requested after page 1; the banner argument is null because it is used only on
        // page 1.
        page++;
        getHomeList(null);
    }


    @Override
    public void checkCreateRoomPermission() {
        ApiFactory.getInstance().checkCreateRoom(new BaseEntityObserver<CheckCreateResponse>() {
            @Override
            protected void start() {
                super.start();
                // The loading indicator shown here is hidden in completed.
                view.showLoading();
            }

            @Override
            protected void success(CheckCreateResponse data) {
                // A successful response can still deny permission; only a granted one reaches the
                // view, otherwise a toast says the user lacks permission.
                if (data.hasPermission()) {
                    view.hasCreateRoomPermission(data);
                } else {
                    ToastUtil.showMessage("您目前还没有权限");
                }
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }

            @Override
            protected void noPermission() {
                // The no-permission callback shows a centered dialog built on the inherited
                // context instead of a toast.
                NoPermissonDialog dialog = new NoPermissonDialog(context);
                dialog.setPopupGravity(Gravity.CENTER);
                dialog.showPopupWindow();
            }
        });
    }
}
