/*
 * Shows the user's bag items in a five-column grid with pull-to-refresh and a total count. init
 * wires the refresh layout and adapter, then autoRefresh triggers onRefresh, which asks the
 * presenter to load. The presenter answers through finishRefresh, finishLoadMore and totalCount. A
 * null list in either finish callback means the request failed.
 */
package com.live.jk.mine.views.activity;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.net.response.BaseEntityListResponse;
import com.live.jk.mine.adapter.BagAdapter;
import com.live.jk.mine.contract.BagContract;
import com.live.jk.mine.presenter.BagPresenter;
import com.live.jk.net.response.BagResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BagActivity extends BaseActivity<BagPresenter> implements BagContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.srl_bag)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rv_bag)
    RecyclerView recyclerView;

    @BindView(R.id.gift_num)
    TextView tvGiftNum;

    private BagAdapter adapter;

    /**
     * Passed to the adapter in init as its initial, empty data set.
     */
    private List<BagResponse> list = new ArrayList<>();

    @Override
    public BagPresenter initPresenter() {
        return new BagPresenter(this);
    }

    @Override
    protected void init() {
        super.init();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        adapter = new BagAdapter(list);
        recyclerView.setAdapter(adapter);
        // Starts the first load at once through onRefresh, so no separate initial fetch is needed.
        refreshLayout.autoRefresh();
        // Load-more is switched off, so pulling up at the bottom does not call onLoadMore.
        refreshLayout.setEnableLoadMore(false);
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
    void back() {
        finish();
    }

    @Override
    public void finishRefresh(List<BagResponse> list) {
        // A null list marks a failed request: the spinner stops in a failure state and the current
        // items stay.
        if (null == list) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishRefresh(true);
            // replaceData swaps out the whole list for the freshly loaded first page.
            adapter.replaceData(list);
        }
    }

    @Override
    public void finishLoadMore(List<BagResponse> list, boolean hasMore) {
        if (null == list) {
            refreshLayout.finishLoadMore(false);
        } else {
            // When hasMore is false, the footer switches to its no-more-data state, which stops
            // further load-more triggers.
            if (hasMore) {
                refreshLayout.finishLoadMore(true);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            adapter.addData(list);
        }
    }

    @Override
    public void totalCount(BaseEntityListResponse baseEntityListResponse) {
        // Appending "" turns the total into a string for the label.
        tvGiftNum.setText(baseEntityListResponse.getTotal() + "");
    }

    @Override
    protected boolean isMarginStatusBar() {
        return true;
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_bag;
    }
}
