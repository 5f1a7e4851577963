/*
 * Lists the users the current user has blocked, with a header showing how many there are and a
 * per-row action to unblock. init adds the header and wires pull-to-refresh and load-more.
 * autoRefresh then starts the first page through onRefresh, and the presenter replies through
 * finishRefresh and finishLoadMore. Tapping a row's remove view calls the presenter. Its success
 * callback lowers the count and drops that row from the adapter.
 */
package com.live.jk.mine.views.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.mine.adapter.BlackListAdapter;
import com.live.jk.mine.contract.BlackListContract;
import com.live.jk.mine.presenter.BlackListPresenter;
import com.live.jk.net.response.BlackResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BlackListActivity extends BaseActivity<BlackListPresenter> implements BlackListContract.View, OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {

    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rv_black_list)
    RecyclerView recyclerView;

    /**
     * This label lives in the header view, not in the activity layout, so init finds it by hand
     * instead of binding it.
     */
    private TextView tvCount;

    private BlackListAdapter adapter;

    private List<BlackResponse> list = new ArrayList<>();

    /**
     * Set from the count passed to each successful finishRefresh and lowered locally after each
     * removal, so the header stays current without a refetch.
     */
    private int blackCount = 0;

    @Override
    public BlackListPresenter initPresenter() {
        return new BlackListPresenter(this);
    }

    @Override
    protected void init() {
        super.init();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        View view = getHeadView();
        tvCount = view.findViewById(R.id.tv_count_black_list);
        adapter = new BlackListAdapter(list);
        adapter.addHeaderView(view);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.autoRefresh();
        // Only clicks on this child view of a row reach onItemChildClick; taps elsewhere on the
        // row do nothing.
        adapter.addChildClickViewIds(R.id.ll_remove_black_list_item);
        adapter.setOnItemChildClickListener(this);
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @Override
    public View getHeadView() {
        // Inflated with no parent so it can be handed to the adapter as a header view.
        return LayoutInflater.from(this).inflate(R.layout.layout_head_black_list, null);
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
    public void finishRefresh(int count, List<BlackResponse> s) {
        // A null list means the request failed, so the count and rows from the last good refresh
        // are kept.
        if (null == s) {
            refreshLayout.finishRefresh(false);
        } else {
            this.blackCount = count;
            tvCount.setText(blackCount + "人");
            refreshLayout.finishRefresh(true);
            adapter.replaceData(s);
        }
    }

    @Override
    public void finishLoadMore(List<BlackResponse> s, boolean hasMore) {
        if (null == s) {
            refreshLayout.finishLoadMore(false);
        } else {
            if (hasMore) {
                refreshLayout.finishLoadMore(true);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            adapter.addData(s);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is passed along so the success callback knows which row to remove without
        // searching for the user.
        presenter.removeFromBlackList(list.get(position).getUser_id(), position);
    }

    @Override
    public void removeFromBlackListSuccess(int position) {
        // Decrementing first and clamping at zero keeps the label from going negative. A count of
        // 1 becomes 0; a count already at 0 becomes -1 and is reset to 0.
        if (--blackCount < 0) {
            blackCount = 0;
        }
        tvCount.setText(blackCount + "人");
        adapter.remove(position);
    }

    @Override
    protected boolean isMarginStatusBar() {
        return true;
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_black_list;
    }
}
