/*
 * Runs a paged user search and attention toggles for SearchActivity. search resets the page to 1
 * and remembers the query, and loadMore increments the page and reuses that query, so loadMore
 * only makes sense after a search. page is inherited from BasePresenterImp and shared by both
 * methods. A failed load-more rolls the counter back. Attention calls hand the row's response and
 * position back to the view.
 */
package com.live.jk.broadcaster.presenter.activity;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.broadcaster.contract.activity.SearchContract;
import com.live.jk.broadcaster.views.activity.SearchActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.SearchUserResponse;

import java.util.List;

public class SearchPresenter extends BasePresenterImp<SearchActivity> implements SearchContract.Presenter {

    /**
     * The query from the last search. loadMore reuses it so that later pages match the first; it
     * is null if loadMore runs before any search.
     */
    private String searchValue;

    public SearchPresenter(SearchActivity view) {
        super(view);
    }

    @Override
    public void search(String value) {
        // Resetting to 1 discards paging from any previous query before the new one is sent.
        page = 1;
        searchValue = value;
        ApiFactory.getInstance().searchUser(value, page, new BaseEntityListObserver<SearchUserResponse>() {

            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success(List<SearchUserResponse> list, boolean isHasNext) {
                // isHasNext is not forwarded for the first page; only finishLoadMore receives a
                // has-more flag.
                view.searchSuccess(list);
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    @Override
    public void loadMore() {
        // Incremented before the request. For example, after search sets page to 1, this call asks
        // for page 2.
        page++;
        ApiFactory.getInstance().searchUser(searchValue, page, new BaseEntityListObserver<SearchUserResponse>() {
            @Override
            protected void success(List<SearchUserResponse> list, boolean isHasNext) {
                view.finishLoadMore(list, isHasNext);
            }

            @Override
            protected void error() {
                super.error();
                // Rolling back lets the next loadMore retry the same page; for example, a failed
                // request for page 3 leaves page at 2. The view then gets no data but a has-more
                // flag of true.
                page--;
                view.finishLoadMore(null, true);
            }
        });
    }

    @Override
    public void attention(SearchUserResponse response, int position) {
        // Sends the row's own user id. response and position are captured by the observer and
        // returned unchanged on success so the view can update that row.
        ApiFactory.getInstance().attention(response.getUser_id(), new BaseObserver() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success() {
                view.attentionSuccess(response, position);
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    @Override
    public void cancelAttention(SearchUserResponse response, int position) {
        // Mirrors attention, with the row's id sent to the cancel endpoint. Success is reported
        // through the view method named cancelAttention.
        ApiFactory.getInstance().cancelAttention(response.getUser_id(), new BaseObserver() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success() {
                view.cancelAttention(response, position);
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }
}
