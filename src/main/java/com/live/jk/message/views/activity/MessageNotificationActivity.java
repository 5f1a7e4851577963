/*
 * Shows notification messages as a list anchored at the bottom. Older pages are prepended by
 * pulling down, and new messages are appended and scrolled into view. A positive "0x019" extra
 * makes the screen ask the presenter to clear unread notifications. finish always returns
 * MESSAGE_NOTIFICATION_RESULT_CODE with "0x021" set to whether that clearing succeeded. onDestroy
 * removes the IM callback registered under the presenter.
 */
package com.live.jk.message.views.activity;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.constant.ExtraConstant;
import com.live.jk.im.ImManager;
import com.live.jk.message.adapter.MessageNotificationAdapter;
import com.live.jk.message.contract.MessageNotificationContract;
import com.live.jk.message.presenter.MessageNotificationPresenter;
import com.live.jk.net.response.MessageNotificationResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MessageNotificationActivity extends BaseActivity<MessageNotificationPresenter> implements MessageNotificationContract.View, OnRefreshListener {
    @BindView(R.id.srl_message_notification)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_message_notification)
    RecyclerView recyclerView;
    /**
     * Kept as a field so the data callbacks can scroll to the newest item.
     */
    LinearLayoutManager layoutManager;
    private MessageNotificationAdapter adapter;
    private List<MessageNotificationResponse> list;
    /**
     * Stays false unless the server confirms the clear, so the caller only sees success that
     * happened.
     */
    private boolean clearUnread;

    @Override
    public int setLayoutRes() {
        return R.layout.activity_message_notification;
    }

    @Override
    public MessageNotificationPresenter initPresenter() {
        return new MessageNotificationPresenter(this);
    }

    @Override
    protected void init() {
        super.init();
        list = new ArrayList<>();
        refreshLayout.setOnRefreshListener(this);
        layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short list against the bottom, as in a chat.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MessageNotificationAdapter(list);
        recyclerView.setAdapter(adapter);
        // 0 when the extra is missing, so no clear request is sent.
        int unreadId = getIntent().getIntExtra("0x019", 0);
        if (unreadId > 0) {
            presenter.clearUnread();
        }
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @Override
    public void clearUnreadSuccess() {
        clearUnread = true;
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        // finish is overridden so every way of leaving the screen, including the back button and
        // system back, carries the result.
        intent.putExtra("0x021", clearUnread);
        setResult(ExtraConstant.MESSAGE_NOTIFICATION_RESULT_CODE, intent);
        super.finish();
    }

    @Override
    protected boolean isMarginStatusBar() {
        return true;
    }

    @Override
    public void getNotificationDetailSuccess(List<MessageNotificationResponse> data) {
        adapter.replaceData(data);
        // Integer.MIN_VALUE is LinearLayoutManager's invalid-offset marker, so this just brings
        // the last item into view.
        layoutManager.scrollToPositionWithOffset(data.size() - 1, Integer.MIN_VALUE);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Pulling down loads an older page instead of reloading the list.
        presenter.loadMore();
    }

    @Override
    public void finishLoadMore(List<MessageNotificationResponse> data, boolean hasMore) {
        if (data == null) {
            refreshLayout.finishRefresh(false);
        } else {
            // Older items are inserted at index 0, above what is already shown.
            adapter.addData(0, data);
            refreshLayout.finishRefresh(true);
        }
    }

    @Override
    public void receiveNewMessage(MessageNotificationResponse data) {
        adapter.addData(data);
        // list is the adapter's backing list, so its size already includes the item just added.
        layoutManager.scrollToPositionWithOffset(list.size() - 1, Integer.MIN_VALUE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the callback keyed by the presenter so messages no longer reach this
        // destroyed screen.
        ImManager.getInstance().removeMessageCallback(presenter);
    }
}
