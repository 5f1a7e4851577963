/*
 * Screen listing gift records with pull-to-refresh and load-more. The refresh layout's callbacks
 * call presenter.refresh and presenter.loadMore, and the presenter answers through finishRefresh
 * and finishLoadMore. A null list from either means the request failed. autoRefresh in init starts
 * the first load.
 */
package com.live.jk.message.views.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.net.response.MessageGiftResponse;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;
import com.live.jk.message.adapter.GiftRecordAdapter;
import com.live.jk.message.contract.GiftRecordContract;
import com.live.jk.message.presenter.GiftRecordPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class GiftRecordActivity extends BaseActivity<GiftRecordPresenter> implements GiftRecordContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.srl_gift_record)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_gift_record)
    RecyclerView recyclerView;
    @BindView(R.id.title)
    DefaultTitleLayout defaultTitleLayout;
    /**
     * Backing list handed to the adapter, which keeps the rows in it.
     */
    private List<MessageGiftResponse> list;
    private GiftRecordAdapter adapter;

    @Override
    public int setLayoutRes() {
        return R.layout.activity_gift_record;
    }

    @Override
    public GiftRecordPresenter initPresenter() {
        return new GiftRecordPresenter(this);
    }

    @Override
    protected void init() {
        super.init();
        list = new ArrayList<>();
        // Moves the title bar down by the status bar height.
        ImmersionBar.with(this)
                .titleBarMarginTop(defaultTitleLayout)
                .init();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new GiftRecordAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // autoRefresh triggers onRefresh, so the first page loads through the same path as a
        // manual pull.
        refreshLayout.autoRefresh();
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        presenter.refresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        presenter.loadMore();
    }

    @Override
    public void finishRefresh(List<MessageGiftResponse> data) {
        // On failure the refresh indicator ends as failed and the existing rows stay.
        if (data == null) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishRefresh(true);
            adapter.replaceData(data);
        }
    }

    @Override
    public void finishLoadMore(List<MessageGiftResponse> data, boolean hasMore) {
        if (data == null) {
            refreshLayout.finishLoadMore(false);
        } else {
            // Without more data the footer switches to its no-more-data state and further
            // load-more is stopped.
            if (hasMore) refreshLayout.finishLoadMore(true);
            else refreshLayout.finishLoadMoreWithNoMoreData();
            // New rows are appended after the current ones.
            adapter.addData(data);
        }
    }
}
