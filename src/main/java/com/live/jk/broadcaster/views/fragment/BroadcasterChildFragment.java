/*
 * Shows one category of broadcasters in a two-column grid with pull-to-refresh and paging. init
 * restores the type from the arguments, hands it to the presenter, wires the refresh and load-more
 * listeners and starts the first refresh. The listeners ask the presenter for data, and the
 * presenter reports back through finishRefresh and finishLoadMore. A tap on a grid item opens that
 * broadcaster's personal page.
 */
package com.live.jk.broadcaster.views.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseFragment;
import com.live.jk.broadcaster.adapter.BroadcasterChildAdapter;
import com.live.jk.broadcaster.contract.fragment.BroadcasterChildContract;
import com.live.jk.broadcaster.entity.EBroadcasterType;
import com.live.jk.broadcaster.presenter.fragment.BroadcasterChildPresenter;
import com.live.jk.broadcaster.views.activity.PersonalActivity;
import com.live.jk.net.response.BroadcasterResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BroadcasterChildFragment extends BaseFragment<BroadcasterChildPresenter>
        implements BroadcasterChildContract.View, OnRefreshListener, OnLoadMoreListener, OnItemClickListener {

    @BindView(R.id.srl_broadcaster_child)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rv_broadcaster_child)
    RecyclerView recyclerView;

    /**
     * Backing rows handed to the adapter in init. onItemClick looks positions up here, so this
     * list must hold the rows the grid shows.
     */
    private List<BroadcasterResponse> list = new ArrayList<>();

    private BroadcasterChildAdapter adapter;

    private EBroadcasterType broadcasterType;

    /** The system recreates the page through this one; the type comes back from the arguments. */
    public BroadcasterChildFragment() {
    }

    /**
     * The type is also kept in the arguments, so a recreated page has it. init passes it to the
     * presenter.
     */
    public BroadcasterChildFragment(EBroadcasterType type) {
        broadcasterType = type;
        Bundle arguments = new Bundle();
        arguments.putSerializable("type", type);
        setArguments(arguments);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.fragment_broadcaster_child;
    }

    @Override
    public BroadcasterChildPresenter initPresenter() {
        return new BroadcasterChildPresenter(this);
    }

    @Override
    protected void init() {
        super.init();
        // Read from the arguments even when the type constructor has already set it, so both
        // construction paths end with the same value.
        broadcasterType = (EBroadcasterType) getArguments().getSerializable("type");
        // Set before autoRefresh below, so the first refresh request goes out after the presenter
        // has the type.
        presenter.setType(broadcasterType);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new BroadcasterChildAdapter(list);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        recyclerView.setAdapter(adapter);
        // Starts the first load through onRefresh, the refresh listener set above.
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

    @Override
    public void finishRefresh(List<BroadcasterResponse> list) {
        if (list == null) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishRefresh(true);
            adapter.replaceData(list);
        }
    }

    @Override
    public void finishLoadMore(List<BroadcasterResponse> list, boolean loadMore) {
        if (list == null) {
            refreshLayout.finishLoadMore(false);
        } else {
            if (loadMore) {
                refreshLayout.finishLoadMore(true);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            adapter.addData(list);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The user id goes under the "0x001" extra.
        startActivity(new Intent(activity, PersonalActivity.class).putExtra("0x001", list.get(position).getUser_id()));
    }
}
