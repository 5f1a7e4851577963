/*
 * Shows a paged list of DiamondToMoneyRecordResponse records with pull-to-refresh and load-more.
 * The refresh layout's gestures call the presenter, and the presenter reports back through
 * finishRefresh or finishLoadMore. Those methods close the header or footer animation, then
 * replace the adapter's rows (refresh) or append to them (load more). init wires the listeners and
 * adapter before starting an automatic refresh, so the first page loads through the same path as a
 * manual pull.
 */
package com.live.jk.mine.views.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.mine.adapter.DiamondToMoneyRecordAdapter;
import com.live.jk.mine.contract.DiamondToMoneyRecordContract;
import com.live.jk.mine.presenter.DiamondToMoneyRecordPresenter;
import com.live.jk.net.response.DiamondToMoneyRecordResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录
 */
public class DiamondToMoneyRecordActivity extends BaseActivity<DiamondToMoneyRecordPresenter> implements DiamondToMoneyRecordContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rv_diamond_to_money_record)
    RecyclerView recyclerView;

    @BindView(R.id.srl_diamond_to_money_record)
    SmartRefreshLayout refreshLayout;

    /**
     * Given to the adapter in init as its initial, empty data. Later pages reach the screen
     * through replaceData and addData on the adapter, not by editing this field.
     */
    private List<DiamondToMoneyRecordResponse> list = new ArrayList<>();
    private DiamondToMoneyRecordAdapter adapter;

    @Override
    public DiamondToMoneyRecordPresenter initPresenter() {
        return new DiamondToMoneyRecordPresenter(this);
    }

    @Override
    protected void init() {
        super.init();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new DiamondToMoneyRecordAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // autoRefresh plays the header animation and fires onRefresh. It must come after
        // setOnRefreshListener, or the first page would never be requested.
        refreshLayout.autoRefresh();
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_diamond_to_money_record;
    }

    @Override
    protected boolean isMarginStatusBar() {
        return true;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.refresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.loadMore();
    }

    @Override
    public void finishRefresh(List<DiamondToMoneyRecordResponse> diamondToMoneyRecordResponses) {
        // A null list means the request failed. The header closes marked unsuccessful and the rows
        // already shown stay as they are.
        if (diamondToMoneyRecordResponses == null) {
            refreshLayout.finishRefresh(false);
            return;
        }
        refreshLayout.finishRefresh(true);
        adapter.replaceData(diamondToMoneyRecordResponses);
    }

    @Override
    public void finishLoadMore(List<DiamondToMoneyRecordResponse> diamondToMoneyRecordResponses, boolean hasMore) {
        if (diamondToMoneyRecordResponses == null) {
            refreshLayout.finishLoadMore(false);
            return;
        }
        // When hasMore is false the footer switches to its no-more-data state. The rows that did
        // arrive are still appended on the next line.
        if (hasMore) refreshLayout.finishLoadMore(true);
        else refreshLayout.finishLoadMoreWithNoMoreData();
        adapter.addData(diamondToMoneyRecordResponses);
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }
}
