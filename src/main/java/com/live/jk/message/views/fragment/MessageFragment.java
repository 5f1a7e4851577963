/*
 * Shows the main message list, which mixes sessions, system notifications, gift and phone entries,
 * with pull-to-refresh and paging driven by MessagePresenter. init() wires the refresh layout and
 * adapter, then starts the first refresh, and the presenter answers through finishRefresh and
 * finishLoadMore. The messages list is also exposed through getMessageList(), so it can be changed
 * in place and then redrawn with messageListUpdate(). Tapping a row opens the page for its message
 * type. Session and notification pages are opened for a result, and onActivityResult clears the
 * matching row's unread count when that page reports its messages read.
 */
package com.live.jk.message.views.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseFragment;
import com.live.jk.constant.ExtraConstant;
import com.live.jk.message.adapter.MessageAdapter;
import com.live.jk.message.contract.MessageContract;
import com.live.jk.message.entity.SessionMessage;
import com.live.jk.message.entity.message.EMessageType;
import com.live.jk.message.entity.message.Message;
import com.live.jk.message.presenter.MessagePresenter;
import com.live.jk.message.views.activity.ContactActivity;
import com.live.jk.message.views.activity.GiftRecordActivity;
import com.live.jk.message.views.activity.MessageNotificationActivity;
import com.live.jk.message.views.activity.MessageSessionActivity;
import com.live.jk.net.response.NotificationResponse;
import com.live.jk.single.views.PhoneRecordActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragment<MessagePresenter> implements MessageContract.View,
        OnItemClickListener,
        OnRefreshListener,
        OnLoadMoreListener {

    @BindView(R.id.srl_message_main)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_message_main)
    RecyclerView recyclerView;

    private MessageAdapter adapter;
    /**
     * The list the adapter was built on. getMessageList() returns this same object, so changes
     * made through it appear after messageListUpdate().
     */
    private List<Message> messages = new ArrayList<>();



    @Override
    public MessagePresenter initPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    protected void init() {
        super.init();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MessageAdapter(messages);
        adapter.setOnItemClickListener(this);
        // These are callbacks from inside a row. delete asks the presenter to remove the session
        // for that user id, and deleteMsgSuccess then reloads the list. msgClick opens a session
        // directly, so the row at that position must be a SessionMessage for the cast in
        // toSessionActivity to hold.
        adapter.setMsg(new MessageAdapter.DeleteMsg() {
            @Override
            public void delete(String userId) {
                presenter.deleteMsg(userId);
            }

            @Override
            public void msgClick(int position) {
                Message message = messages.get(position);
                toSessionActivity(message);
            }
        });
        recyclerView.setAdapter(adapter);
        // Starts the first load, which arrives through onRefresh and presenter.refresh().
        refreshLayout.autoRefresh();
    }

    /**
     * 当fragment隐藏或者显示时调用
     * @param hidden 隐藏(true)显示(false)
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The list is reloaded each time the fragment becomes visible again after being hidden.
        // Hiding it does nothing.
        if(!hidden) {
            //显示
            //刷新数据
            presenter.refresh();
        }
    }

    /**
     * 点击事件，跳转到联系人页面
     */
    @OnClick(R.id.iv_contract_message_main)
    void clickContract(){
        launchActivity(ContactActivity.class);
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
     * item点击事件
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Message message = messages.get(position);
        final EMessageType messageType = message.getMessageType();
        // The row's message type picks the target page. A type not named in the switch does
        // nothing.
        switch (messageType){
            case SESSION_MESSAGE:
                //会话消息
                toSessionActivity(message);
                break;
            case NOTIFICATION_MESSAGE:
                //系统消息
                toNotificationActivity(message);
                break;
            case GIFT_MESSAGE:
                //礼物消息
                toGiftRecordActivity();
                break;
            case PHONE_MESSAGE:
                startActivity(new Intent(activity, PhoneRecordActivity.class));
                break;
        }
    }

    /**
     * 结束下拉刷新
     *
     * @param list 数据
     */
    @Override
    public void finishRefresh(List<Message> list) {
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
     * 结束上拉加载
     *
     * @param list    数据
     * @param hasMore 是否还有更多数据
     */
    @Override
    public void finishLoadMore(List<Message> list, boolean hasMore) {
        if (list == null) {
            refreshLayout.finishLoadMore(false);
        } else {
            if (hasMore) {
                // 加载成功，还有更多数据
                refreshLayout.finishLoadMore(true);
            } else {
                // 表示没有更多数据了
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            // 加载更多数据
            adapter.addData(list);
        }
    }


    /**
     * 跳转到礼物记录页面
     */
    @Override
    public void toGiftRecordActivity() {
        launchActivity(GiftRecordActivity.class);
    }

    /**
     * 跳转到通知消息页面
     * @param message
     */
    @Override
    public void toNotificationActivity(Message message) {
        Intent intent = new Intent(activity, MessageNotificationActivity.class);
        // The cast holds only for notification rows, which is how onItemClick reaches here. The
        // unread count is added only when it is above zero, so with 0 unread the "0x019" extra is
        // absent.
        NotificationResponse notificationResponse = (NotificationResponse)message;
        if(notificationResponse.getUnread() > 0){
            intent.putExtra("0x019", notificationResponse.getUnread());
        }
        startActivityForResult(intent,ExtraConstant.MESSAGE_NOTIFICATION_REQUEST_CODE);
    }

    /**
     * 跳转到会话消息页面
     * @param message
     */
    @Override
    public void toSessionActivity(Message message) {
        Intent intent = new Intent(activity, MessageSessionActivity.class);
        // The cast needs a session row. The receive user id sent under "0x001" is the id
        // onActivityResult later matches against the one returned.
        SessionMessage sessionMessage = (SessionMessage)message;
        intent.putExtra("0x001", sessionMessage.getReceive_user_id());
        if(sessionMessage.getUnread() > 0){
            intent.putExtra("0x020", sessionMessage.getUnread());
        }
        intent.putExtra("0x023", sessionMessage.getUser_nickname());
        intent.putExtra("0x024", sessionMessage.getUser_avatar());
        startActivityForResult(intent,ExtraConstant.MESSAGE_SESSION_REQUEST_CODE);
    }

    /**
     * 删除会话成功
     */
    @Override
    public void deleteMsgSuccess() {
       //刷新
        presenter.refresh();
    }

    /**
     * 会话消息会话、系统通知 页面跳转回来到消息主页进行处理
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If a page closes without returning an Intent, every unread count stays as it is.
        if (data == null) {
            return;
        }
        //通知消息
        if(requestCode == ExtraConstant.MESSAGE_NOTIFICATION_REQUEST_CODE && resultCode == ExtraConstant.MESSAGE_NOTIFICATION_RESULT_CODE && data.getBooleanExtra("0x021",false)){
            //状态更改为已读
            for (Message message : messages) {
                // The loop stops at the first notification row found: its unread count is set to 0
                // (say 3 becomes 0) and the list is redrawn.
                final EMessageType messageType = message.getMessageType();
                if(messageType == EMessageType.NOTIFICATION_MESSAGE){
                    //设置 未读消息条数
                    NotificationResponse notificationResponse = (NotificationResponse)message;
                    notificationResponse.setUnread(0);
                    //刷新界面
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
            // This returns even when no notification row exists, so the session branch below is
            // never checked for a notification result.
            return;
        }
        //会话消息
        if(requestCode == ExtraConstant.MESSAGE_SESSION_REQUEST_CODE && resultCode == ExtraConstant.MESSAGE_SESSION_RESULT_CODE && data.getBooleanExtra("0x022",false)){
            //状态更改为已读
            //用户ID
            final String userId = data.getStringExtra("0x001");
            // An empty or missing user id cannot match any row, so nothing changes.
            if(TextUtils.isEmpty(userId)){
                return;
            }
            for (Message message : messages) {
                final EMessageType messageType = message.getMessageType();
                if(messageType == EMessageType.SESSION_MESSAGE){
                    SessionMessage sessionMessage = (SessionMessage)message;
                    // Each session's receive user id is compared with the returned id, and only
                    // the first match has its unread count cleared.
                    if(userId.equals(sessionMessage.getReceive_user_id())){
                        //设置 未读消息条数
                        sessionMessage.setUnread(0);
                        //刷新界面
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
            return;
        }
    }

    @Override
    public int setLayoutRes() {
        return R.layout.fragment_message;
    }

    @Override
    public List<Message> getMessageList() {
        // Returns the field itself, not a copy.
        return messages;
    }

    @Override
    public void messageListUpdate() {
        // Redraws every row and is meant for use after the list has been changed in place.
        adapter.notifyDataSetChanged();
    }
}
