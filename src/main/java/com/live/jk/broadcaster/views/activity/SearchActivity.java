/*
 * Searches users by typed text, pages further results on load-more, and lets the user follow or
 * unfollow each result or open that user's profile. Enter in the input asks the presenter to
 * search, and the presenter answers through searchSuccess, finishLoadMore, attentionSuccess and
 * cancelAttention. The list field is the adapter's data, and position-based handlers read from it.
 * Follow changes are applied locally to the item's status, and only that row is redrawn.
 */
package com.live.jk.broadcaster.views.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.broadcaster.adapter.SearchUserAdapter;
import com.live.jk.broadcaster.contract.activity.SearchContract;
import com.live.jk.broadcaster.presenter.activity.SearchPresenter;
import com.live.jk.manager.user.EContactType;
import com.live.jk.net.response.SearchUserResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchContract.View,OnLoadMoreListener, OnItemChildClickListener, OnItemClickListener {

    @BindView(R.id.et_search)
    EditText etInput;
    @BindView(R.id.srl_search)
    SmartRefreshLayout srl;
    @BindView(R.id.rv_search)
    RecyclerView recyclerView;
    private SearchUserAdapter adapter;

    /**
     * Handed to the adapter in init; item clicks index this list directly, so it must stay the
     * adapter's backing list for positions to line up.
     */
    private List<SearchUserResponse> list = new ArrayList<>();

    @Override
    public SearchPresenter initPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_search;
    }

    @Override
    protected void init() {
        super.init();
        ImmersionBar.with(this).init();
        srl.setOnLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchUserAdapter(list);
        recyclerView.setAdapter(adapter);

        // Returning false lets the EditText still handle the key itself.
        etInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 回车键触发搜索
                if (keyCode == KeyEvent.KEYCODE_ENTER){
                    // Only the key-down half of Enter searches, so one press sends one query
                    // instead of two.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        presenter.search(etInput.getText().toString());
                    }
                }
                return false;
            }
        });
        adapter.addChildClickViewIds(R.id.ll_friend_search,R.id.ll_attention_search,R.id.ll_no_attention_search);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);

    }

    @OnClick(R.id.tv_cancel_search)
    void cancel(){
        finish();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.loadMore();
    }

    @Override
    public void searchSuccess(List<SearchUserResponse> list) {
        // A null or empty result leaves the previous results on screen and only shows a toast.
        if (list == null){
            ToastUtil.showMessage("没有搜索到信息");
            return;
        }
        if(list.size() == 0){
            ToastUtil.showMessage("没有搜索到信息");
            return;
        }
        // Clears a no-more-data state left by an earlier query so load-more works again for the
        // new results.
        srl.setNoMoreData(false);
        adapter.replaceData(list);
    }

    @Override
    public void finishLoadMore(List<SearchUserResponse> list, boolean hasMore) {
        // Null marks the page as failed; otherwise hasMore picks between a normal finish and the
        // no-more-data footer, and the page is appended.
        if (list == null){
            srl.finishLoadMore(false);
        }else {
            if (hasMore){
                srl.finishLoadMore(true);
            }else {
                srl.finishLoadMoreWithNoMoreData();
            }
            adapter.addData(list);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        SearchUserResponse item = list.get(position);
        // Rows shown as friend or followed offer unfollow; the remaining registered id,
        // ll_no_attention_search, follows.
        if (view.getId() == R.id.ll_friend_search || view.getId() == R.id.ll_attention_search){
            presenter.cancelAttention(item,position);
        }else {
            presenter.attention(item,position);
        }
    }

    @Override
    public void attentionSuccess(SearchUserResponse item,int position) {
        // Following someone who already follows you makes you friends; any other status becomes
        // followed. Example: a fans-type status turns into the friend-type key.
        int contactType = item.getStatus();
        if (EContactType.getContactType(contactType) == EContactType.CONTACT_FANS_TYPE){
            item.setStatus(EContactType.CONTACT_FRIEND_TYPE.getTypeKey());
        }else {
            item.setStatus(EContactType.CONTACT_ATTENTION_TYPE.getTypeKey());
        }
        adapter.notifyItemChanged(position);
    }

    @Override
    public void cancelAttention(SearchUserResponse item,int position) {
        int contactType = item.getStatus();
        // The reverse of attentionSuccess: a friend drops back to fans, and any other status
        // becomes no relation.
        if (EContactType.getContactType(contactType) == EContactType.CONTACT_FRIEND_TYPE){
            item.setStatus(EContactType.CONTACT_FANS_TYPE.getTypeKey());
        }else {
            item.setStatus(EContactType.CONTACT_NULL_TYPE.getTypeKey());
        }
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the profile screen with the clicked user's id under the key PersonalActivity is
        // read with.
        startActivity(new Intent(this, PersonalActivity.class).putExtra("0x001",list.get(position).getUser_id()));
    }

    /**
     * 要不要边距沉浸
     */
    @Override
    protected boolean isMarginStatusBar() {
        // The search bar is not pushed below the status bar.
        return false;
    }

}
