/*
 * Shows one type of close list for a given user as a vertical list, with a footer that opens the
 * full list. init restores the type, user id and name from the arguments, asks the presenter for
 * the list and sets up the adapter with an empty view. The presenter answers through
 * getCloseListSuccess. The footer click passes the user id and name on to CloseAllListActivity.
 */
package com.live.jk.broadcaster.views.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseFragment;
import com.live.jk.broadcaster.adapter.CloseListChildAdapter;
import com.live.jk.broadcaster.contract.fragment.CloseListChildContract;
import com.live.jk.broadcaster.entity.ECloseListType;
import com.live.jk.broadcaster.presenter.fragment.CloseListChildPresenter;
import com.live.jk.broadcaster.views.activity.CloseAllListActivity;
import com.live.jk.net.response.CloseResponse;

import java.util.ArrayList;
import java.util.List;

public class CloseListChildFragment extends BaseFragment<CloseListChildPresenter> implements CloseListChildContract.View, View.OnClickListener {


    @BindView(R.id.rv_close_list_child)
    RecyclerView recyclerView;

    private CloseListChildAdapter adapter;
    private ECloseListType closeListType;

    /**
     * Both are kept for the footer click, which forwards them to the full-list page.
     */
    private String userId;
    private String userName;


    /** The system recreates the page through this one; its values come back from the arguments. */
    public CloseListChildFragment() {
    }

    /** The values are also kept in the arguments, so a recreated page has them. */
    public CloseListChildFragment(ECloseListType type, String userId, String userName) {
        closeListType = type;
        this.userId = userId;
        this.userName = userName;
        Bundle arguments = new Bundle();
        arguments.putSerializable("type", type);
        arguments.putString("userId", userId);
        arguments.putString("userName", userName);
        setArguments(arguments);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.fragment_close_list_child;
    }

    @Override
    public CloseListChildPresenter initPresenter() {
        return new CloseListChildPresenter(this);
    }

    @Override
    protected void init() {
        super.init();
        closeListType = (ECloseListType) getArguments().getSerializable("type");
        userId = getArguments().getString("userId");
        userName = getArguments().getString("userName");
        // The request goes out before the adapter below exists, and getCloseListSuccess writes to
        // that adapter, so the answer must arrive after init returns.
        presenter.getCloseList(userId, closeListType);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new CloseListChildAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // Shown while the adapter has no rows, including after an empty list replaces the data.
        adapter.setEmptyView(R.layout.default_empty_view);
    }

    @Override
    public void getCloseListSuccess(List<CloseResponse> list) {
        // Replaces all rows with the presenter's result.
        adapter.replaceData(list);
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.ll_cent_close_list_footer)
    void toTotal() {
        Intent i = new Intent(activity, CloseAllListActivity.class);
        // The user id goes under "0x001" and the name under "0x025".
        i.putExtra("0x001", userId);
        i.putExtra("0x025", userName);
        startActivity(i);
    }
}
