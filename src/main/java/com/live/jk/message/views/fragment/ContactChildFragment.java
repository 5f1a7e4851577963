/*
 * Shows one pull-to-refresh, page-by-page list of contacts of a single type and lets the user
 * follow or unfollow each entry. The type comes from the arguments and is passed to the presenter
 * in init(), which also wires the refresh layout and adapter and then starts the first refresh.
 * The presenter answers through finishRefresh and finishLoadMore, which end the spinner and
 * replace or append rows. It also calls attentionSuccess and cancelAttentionSuccess, which move an
 * entry's follow status one step and redraw. Tapping a row opens that person's profile, while
 * tapping the status icon in a row follows or unfollows them.
 */
package com.live.jk.message.views.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseFragment;
import com.live.jk.broadcaster.views.activity.PersonalActivity;
import com.live.jk.message.adapter.ContactChildAdapter;
import com.live.jk.message.contract.ContactChildContract;
import com.live.jk.message.entity.contact.EContactType;
import com.live.jk.message.presenter.ContactChildPresenter;
import com.live.jk.message.views.activity.MessageSessionActivity;
import com.live.jk.net.response.ContactResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ContactChildFragment extends BaseFragment<ContactChildPresenter> implements ContactChildContract.View, OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener, OnItemClickListener {

    /**
     * Both views are set from the inflated layout by ContactChildFragment_ViewBinding and set back
     * to null by its unbind().
     */
    @BindView(R.id.srl_contact_child)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_contact_child)
    RecyclerView recyclerView;

    private ContactChildAdapter adapter;
    private EContactType contactType;
    /**
     * The same list object is handed to the adapter in init(), and both click handlers look rows
     * up in it by adapter position.
     */
    private List<ContactResponse> list = new ArrayList<>();

    /** The system recreates the page through this one; the type comes back from the arguments. */
    public ContactChildFragment() {
    }

    /**
     * The type is also kept in the arguments, so a recreated page has it. It is handed to the
     * presenter later, in init().
     */
    public ContactChildFragment(EContactType type) {
        this.contactType = type;
        Bundle arguments = new Bundle();
        // The key "type" must match the one read back in init().
        arguments.putSerializable("type", type);
        setArguments(arguments);
    }

    @Override
    public ContactChildPresenter initPresenter() {
        return new ContactChildPresenter(this);
    }

    @Override
    protected void init() {
        super.init();
        // The type is read from the arguments rather than the field, because the no-argument
        // constructor leaves the field null. Arguments holding "type" must already be set, as the
        // one-argument constructor does.
        contactType = (EContactType) getArguments().getSerializable("type");
        // This runs before autoRefresh() below, which leads to onRefresh and presenter.refresh().
        presenter.setType(contactType);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new ContactChildAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

        // 自动刷新
        refreshLayout.autoRefresh();

        //设置点击监听
        adapter.setOnItemClickListener(this);
        //设置子按钮监听
        adapter.addChildClickViewIds(R.id.iv_friend_status_contact_message);
        // Only views whose ids were registered by addChildClickViewIds reach onItemChildClick.
        // Here that is just the status icon.
        adapter.setOnItemChildClickListener(this);
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.refresh();
    }

    /**
     * 上拉加载更多
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.loadMore();
    }

    /**
     * 结束下拉刷新
     *
     * @param list 数据
     */
    @Override
    public void finishRefresh(List<ContactResponse> list) {
        // A null list means the load failed, so the spinner ends as a failure and the rows already
        // shown stay as they were.
        if (list == null) {
            // 刷新失败，传入false
            refreshLayout.finishRefresh(false);
        } else {
            // 刷新成功，传入true
            refreshLayout.finishRefresh(true);
            // 替换原有的数据
            adapter.replaceData(list);
        }
    }

    /**
     * 结束上拉加载更多
     *
     * @param list     数据
     * @param hasMore  是否还有更多数据
     */
    @Override
    public void finishLoadMore(List<ContactResponse> list,boolean hasMore) {
        // On null the load counts as failed and no rows are added.
        if (list == null) {
            refreshLayout.finishLoadMore(false);
        } else {
            // Rows are appended even when hasMore is false, so the last page still shows before
            // the layout enters its no-more-data state.
            if (hasMore){
                // 加载成功，还有更多数据
                refreshLayout.finishLoadMore(true);
            }else {
                // 表示没有更多数据了
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            // 加载更多数据
            adapter.addData(list);
        }
    }

    /**
     * item点击监听
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the profile with the row's user id under key "0x001".
        startActivity(new Intent(activity, PersonalActivity.class).putExtra("0x001",list.get(position).getUser_id()));
    }

    /**
     * item chindView点击监听
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ContactResponse contactResponse = list.get(position);
        com.live.jk.manager.user.EContactType currentStatus = contactResponse.getStatus();
        // An entry that is already followed (friend or attention status) gets an unfollow request,
        // and any other status gets a follow request. The position is passed along and comes back
        // in the success callbacks.
        if(currentStatus == com.live.jk.manager.user.EContactType.CONTACT_FRIEND_TYPE || currentStatus == com.live.jk.manager.user.EContactType.CONTACT_ATTENTION_TYPE){
            //取消关注
            presenter.cancelAttention(contactResponse, position);
        }else {
            //关注
            presenter.attention(contactResponse, position);
        }
    }

    /**
     * 跳转到聊天页面
     * @param contactResponse
     */
    @Override
    public void toSessionActivity(ContactResponse contactResponse) {
        // The user id, nickname and avatar go under the same keys MessageFragment uses when it
        // opens MessageSessionActivity.
        Intent intent = new Intent(activity, MessageSessionActivity.class);
        intent.putExtra("0x001", contactResponse.getUser_id());
        intent.putExtra("0x023", contactResponse.getUser_nickname());
        intent.putExtra("0x024", contactResponse.getUser_avatar());
        startActivity(intent);
    }

    /**
     * 关注成功
     * @param contactResponse
     * @param position
     */
    @Override
    public void attentionSuccess(ContactResponse contactResponse, int position) {
        // Following moves the status one step: no relation becomes attention, and any other
        // status, such as fans, becomes friend. The status is stored by its type key, and the
        // whole list is redrawn rather than just that position.
        if(contactResponse.getStatus() == com.live.jk.manager.user.EContactType.CONTACT_NULL_TYPE){
            contactResponse.setStatus(com.live.jk.manager.user.EContactType.CONTACT_ATTENTION_TYPE.getTypeKey());
        }else {
            contactResponse.setStatus(com.live.jk.manager.user.EContactType.CONTACT_FRIEND_TYPE.getTypeKey());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 取消关注成功
     * @param contactResponse
     * @param position
     */
    @Override
    public void cancelAttentionSuccess(ContactResponse contactResponse, int position) {
        // Unfollowing reverses that: friend becomes fans, and any other status, such as attention,
        // becomes no relation.
        if(contactResponse.getStatus() == com.live.jk.manager.user.EContactType.CONTACT_FRIEND_TYPE){
            contactResponse.setStatus(com.live.jk.manager.user.EContactType.CONTACT_FANS_TYPE.getTypeKey());
        }else {
            contactResponse.setStatus(com.live.jk.manager.user.EContactType.CONTACT_NULL_TYPE.getTypeKey());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int setLayoutRes() {
        return R.layout.fragment_contact_child;
    }

}
