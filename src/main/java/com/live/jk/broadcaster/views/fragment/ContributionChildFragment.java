/*
 * Shows one contribution list for a room as a vertical list, with a footer that opens the full
 * list. init restores the type, room id and name from the arguments, asks the presenter for the
 * list by room id and sets up the adapter with an empty view. The presenter answers through
 * getCloseListSuccess with ContributeBean rows. The layout uses the same view ids as the close
 * list page, so the list and footer bind under those ids here.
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
import com.live.jk.broadcaster.adapter.ContributionChildAdapter;
import com.live.jk.broadcaster.contract.fragment.ContributionChildContract;
import com.live.jk.broadcaster.entity.ECloseListType;
import com.live.jk.broadcaster.presenter.fragment.ContributionChildPresenter;
import com.live.jk.broadcaster.views.activity.CloseAllListActivity;
import com.live.jk.home.entity.ContributeBean;

import java.util.ArrayList;
import java.util.List;

public class ContributionChildFragment extends BaseFragment<ContributionChildPresenter> implements ContributionChildContract.View, View.OnClickListener {


    @BindView(R.id.rv_close_list_child)
    RecyclerView recyclerView;

    private ContributionChildAdapter adapter;
    private ECloseListType closeListType;

    /**
     * The room id and name are kept for the footer click.
     */
    private String roomId;
    private String userName;


    /** The system recreates the page through this one; its values come back from the arguments. */
    public ContributionChildFragment() {
    }

    /** The values are also kept in the arguments, so a recreated page has them. */
    public ContributionChildFragment(ECloseListType type, String roomId, String userName) {
        closeListType = type;
        this.roomId = roomId;
        this.userName = userName;
        Bundle arguments = new Bundle();
        arguments.putSerializable("type", type);
        arguments.putString("roomId", roomId);
        arguments.putString("userName", userName);
        setArguments(arguments);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.fragment_contribution_child;
    }

    @Override
    public ContributionChildPresenter initPresenter() {
        return new ContributionChildPresenter(this);
    }

    @Override
    protected void init() {
        super.init();
        closeListType = (ECloseListType) getArguments().getSerializable("type");
        roomId = getArguments().getString("roomId");
        userName = getArguments().getString("userName");
        // The request goes out before the adapter below exists, and getCloseListSuccess writes to
        // that adapter, so the answer must arrive after init returns.
        presenter.getCloseList(roomId, closeListType);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ContributionChildAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // Shown while the adapter has no rows, including after an empty result replaces the data.
        adapter.setEmptyView(R.layout.default_empty_view);
    }

    @Override
    public void getCloseListSuccess(List<ContributeBean> list) {
        // Replaces all rows with the presenter's result.
        adapter.replaceData(list);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Opens the same full-list activity as the close list, with the room id under "0x001" and the
     * name under "0x025".
     */
    @OnClick(R.id.ll_cent_close_list_footer)
    void toTotal() {
        Intent i = new Intent(activity, CloseAllListActivity.class);
        i.putExtra("0x001", roomId);
        i.putExtra("0x025", userName);
        startActivity(i);
    }
}
