/*
 * Shows one vertical list of CloseResponse items for the user id taken from the launching Intent.
 * init hands that id to the presenter and attaches an empty adapter. Rows appear only when
 * getCloseAllListSuccess is called, and it replaces the whole data set.
 */
package com.live.jk.broadcaster.views.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;
import com.live.jk.broadcaster.adapter.CloseAllListAdapter;
import com.live.jk.broadcaster.contract.activity.CloseAllListContract;
import com.live.jk.broadcaster.presenter.activity.CloseAllListPresenter;
import com.live.jk.net.response.CloseResponse;

import java.util.ArrayList;
import java.util.List;

public class CloseAllListActivity extends BaseActivity<CloseAllListPresenter> implements CloseAllListContract.View {

    private String userId;

    @BindView(R.id.title)
    DefaultTitleLayout titleLayout;

    @BindView(R.id.rv_close_all_list)
    RecyclerView recyclerView;

    private CloseAllListAdapter adapter;

    @Override
    public int setLayoutRes() {
        return R.layout.activity_close_all_list;
    }

    @Override
    public CloseAllListPresenter initPresenter() {
        return new CloseAllListPresenter(this);
    }

    @Override
    protected boolean isMarginStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        super.init();
        // This is null when the Intent has no "0x001" extra, and it is passed to the presenter
        // unchanged.
        userId = getIntent().getStringExtra("0x001");
        titleLayout.setTitle("亲密总榜");

        presenter.setUserId(userId);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Starting from an empty list gives the RecyclerView an adapter before any data arrives.
        adapter = new CloseAllListAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);

    }

    @OnClick(R.id.back)
    void back(){
        finish();
    }

    @Override
    public void getCloseAllListSuccess(List<CloseResponse> allDataList) {
        // The list is replaced rather than appended to, so each successful load shows only the
        // latest data. This needs init to have run, because the adapter is created there.
        adapter.replaceData(allDataList);
    }
}
