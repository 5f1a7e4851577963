/*
 * Shows a paged list of invite records inside a pull-to-refresh layout. Refresh and load-more
 * gestures go to the presenter, which answers through finishRefresh and finishLoadMore. A null
 * list in either callback means the request failed, and the layout ends its animation in a failure
 * state. init triggers an automatic refresh, so the first page loads without a gesture.
 */
package com.live.jk.mine.views.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.mine.adapter.InviteDetailAdapter;
import com.live.jk.mine.contract.InviteDetailContract;
import com.live.jk.mine.presenter.InviteDetailPresenter;
import com.live.jk.net.response.InviteDetailResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class InviteDetailActivity extends BaseActivity<InviteDetailPresenter> implements InviteDetailContract.View, OnRefreshListener, OnLoadMoreListener{


    @BindView(R.id.srl_invite_detail)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_invite_detail)
    RecyclerView recyclerView;
    private InviteDetailAdapter adapter;
    /**
     * Backing list given to the adapter; a refresh replaces its rows and a load-more appends to
     * them.
     */
    List<InviteDetailResponse> list = new ArrayList<>();

    @Override
    public InviteDetailPresenter initPresenter() {
        return new InviteDetailPresenter(this);
    }

    @Override
    protected void init() {
        super.init();

        // The listeners are set before autoRefresh below, so the automatic refresh reaches
        // onRefresh.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new InviteDetailAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        refreshLayout.autoRefresh();

    }

    @Override
    protected boolean isMarginStatusBar() {
        return true;
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_invite_detail;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.refresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.loadMore();
    }

    @OnClick(R.id.back)
    void back(){
        finish();
    }

    @Override
    public void finishRefresh(List<InviteDetailResponse> data) {
        // A null list signals a failed request: the refresh animation ends as failed and the
        // existing rows stay.
        if (data == null) {
            refreshLayout.finishRefresh(false);
        }else {
            refreshLayout.finishRefresh(true);
            // A non-null empty list clears the rows.
            adapter.replaceData(data);
        }
    }

    @Override
    public void finishLoadMore(List<InviteDetailResponse> data, boolean hasMore) {
        if (data == null) {
            refreshLayout.finishLoadMore(false);
        }else {
            // When hasMore is false, the footer switches to its no-more-data state instead of a
            // plain finish.
            if (hasMore) {
                refreshLayout.finishLoadMore(true);
            }else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            // Rows are appended after the footer state is set, whether or not more pages remain.
            adapter.addData(data);

        }

    }
}
