/*
 * Shows one wallet record type in a list with pull-to-refresh and load-more. The type travels in
 * the fragment arguments, is read back in init and handed to the presenter before the first
 * automatic refresh. Refresh and load-more gestures go to the presenter, which answers through
 * finishRefresh and finishLoadMore; a refresh replaces the adapter's rows, a load-more appends to
 * them.
 */
package com.live.jk.mine.views.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseFragment;
import com.live.jk.mine.adapter.WalletDetailChildAdapter;
import com.live.jk.mine.contract.WalletDetailChildContract;
import com.live.jk.mine.entity.EWalletDetailType;
import com.live.jk.mine.presenter.WalletDetailChildPresenter;
import com.live.jk.net.response.WalletDetailResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the wallet detail: the records of one EWalletDetailType, with refresh and load-more.
 */
public class WalletDetailChildFragment extends BaseFragment<WalletDetailChildPresenter> implements WalletDetailChildContract.View, OnRefreshListener, OnLoadMoreListener {

    private SmartRefreshLayout refreshLayout;
    private WalletDetailChildAdapter adapter;
    private EWalletDetailType detailType;

    /** The system recreates the page through this one; the type comes back from the arguments. */
    public WalletDetailChildFragment() {
    }

    /** The type is also kept in the arguments, so a recreated page has it. */
    public WalletDetailChildFragment(EWalletDetailType type) {
        // The field is also set here, but init overwrites it from the arguments, so the arguments
        // are what count.
        this.detailType = type;
        Bundle arguments = new Bundle();
        arguments.putSerializable("type", type);
        setArguments(arguments);
    }

    @Override
    public WalletDetailChildPresenter initPresenter() {
        return new WalletDetailChildPresenter(this);
    }

    @Override
    protected void init() {
        super.init();
        // Read from the arguments, not the field, because a page rebuilt through the empty
        // constructor has only the arguments; init therefore needs them to be present.
        detailType = (EWalletDetailType) getArguments().getSerializable("type");
        // The type must reach the presenter before autoRefresh below triggers the first request.
        presenter.setType(detailType);
        refreshLayout = getView().findViewById(R.id.srl_wallet_detail_child);
        RecyclerView recyclerView = getView().findViewById(R.id.rv_wallet_detail_child);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new WalletDetailChildAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        // Shows the refresh header and fires onRefresh, so the first page loads without a user
        // gesture.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.refresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.loadMore();
    }

    /** A null list means the request failed. */
    @Override
    public void finishRefresh(List<WalletDetailResponse> list) {
        if (list == null) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishRefresh(true);
            // replaceData drops the old rows, so a refresh after several load-mores shows only the
            // new first page.
            adapter.replaceData(list);
        }
    }

    @Override
    public void finishLoadMore(List<WalletDetailResponse> list, boolean hasMore) {
        // A null list marks a failed request; the footer stops loading and the rows already shown
        // are kept.
        if (list == null) {
            refreshLayout.finishLoadMore(false);
        } else {
            // When hasMore is false the footer switches to its no-more-data state, so load-more
            // gestures stop firing until that state is reset.
            if (hasMore) {
                refreshLayout.finishLoadMore(true);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            // Rows are appended even on the last page, so the final partial page is still shown.
            adapter.addData(list);
        }
    }

    @Override
    public int setLayoutRes() {
        return R.layout.fragment_wallet_detail_child;
    }
}
