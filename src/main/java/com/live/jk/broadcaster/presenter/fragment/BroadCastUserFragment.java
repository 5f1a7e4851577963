/*
 * Shows a paged, pull-to-refresh list of users for one type string and opens a user's personal
 * page when a row is tapped. The fragment owns the list adapter and the refresh layout, and
 * forwards refresh and load-more gestures to BroadcasterUserPresenter. That presenter fetches the
 * pages and calls finishRefresh or finishLoadMore back here. A refresh replaces the adapter's
 * rows, while a load-more appends to them. init reads the type from the arguments and gives it to
 * the presenter, which sends it with every search request.
 */
package com.live.jk.broadcaster.presenter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseFragment;
import com.live.jk.broadcaster.adapter.BroadcastUserAdapter;
import com.live.jk.broadcaster.contract.fragment.BroadcasterUserContract;
import com.live.jk.broadcaster.views.activity.PersonalActivity;
import com.live.jk.net.response.SearchUserResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BroadCastUserFragment extends BaseFragment<BroadcasterUserPresenter> implements BroadcasterUserContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.user_list)
    RecyclerView userList;
    /**
     * Created in init with an empty list; the click handler indexes this adapter's current data by
     * position.
     */
    private BroadcastUserAdapter mAdapter;
    /**
     * Set again in init from the "type" argument before it is handed to the presenter.
     */
    private String type = "";

    /** The system recreates the page through this one; the type comes back from the arguments. */
    public BroadCastUserFragment() {
    }

    /** The type is also kept in the arguments, so a recreated page has it. */
    public BroadCastUserFragment(String type) {
        this.type = type;
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        setArguments(arguments);
    }

    @Override
    protected void init() {
        super.init();
        // The adapter starts empty; rows arrive only through finishRefresh and finishLoadMore.
        mAdapter = new BroadcastUserAdapter(new ArrayList<>());
        userList.setLayoutManager(new LinearLayoutManager(getContext()));
        userList.setAdapter(mAdapter);
        // Puts the layout into its refreshing state as if the user had pulled; the listeners
        // registered next route refresh and load-more to the presenter.
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        type = getArguments().getString("type");
        // The presenter stores this type and sends it with each search page it requests.
        presenter.setType(type);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Looks up the tapped row in the adapter's current data and starts
                // PersonalActivity with that user's id as an extra.
                startActivity(new Intent(activity, PersonalActivity.class)
                        .putExtra("0x001", mAdapter.getData().get(position).getUser_id()));
            }
        });
    }

    @Override
    public void finishRefresh(List<SearchUserResponse> list) {
        // Replaces all rows with the page 1 result; after a failed refresh the presenter passes
        // null here.
        mAdapter.setNewInstance(list);
        // Ends the refresh animation whether the request succeeded or failed.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void finishLoadMore(List<SearchUserResponse> list, boolean hasMore) {
        // The null list sent after a failed load is skipped.
        if (list != null) {
            mAdapter.addData(list);
        }
        // Ends the load-more state even when nothing was added; hasMore is not used by this view.
        refreshLayout.finishLoadMore();
    }

    @Override
    public BroadcasterUserPresenter initPresenter() {
        return new BroadcasterUserPresenter(this);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.fragment_broadcast_user;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The presenter resets its page counter to 1 and requests the first page again.
        presenter.refresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The presenter requests the next page; its rows come back through finishLoadMore.
        presenter.loadMore();
    }
}
