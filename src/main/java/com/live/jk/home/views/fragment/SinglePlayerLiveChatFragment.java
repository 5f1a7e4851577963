/*
 * Chat panel for a single-broadcaster room: it shows a list of messages under a header tip, an
 * input layout for sending, and a bottom bar. The host must call setData before init runs, and may
 * call setmChatList, because setData fixes the viewer's role and the stored list is replayed in
 * init. init then builds the adapter and header, ties keyboard height to the input layout, makes
 * message taps open a user-info dialog, replays the earlier messages, and finally appends a local
 * "enter room" line. Typed text goes out through the presenter. The fragment expects its host
 * activity to be a SinglePlayerLiveVideoActivity.
 */
package com.live.jk.home.views.fragment;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.baseUI.BaseFragment;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.utils.HeightProvider;
import com.live.jk.baselibrary.utils.ScreenUtil;
import com.live.jk.home.adapter.ChatRoomMultiMessageAdapter;
import com.live.jk.home.contract.fragment.SinglePlayerLiveChatContract;
import com.live.jk.home.presenter.fragment.SinglePlayerLiveChatPresenter;
import com.live.jk.home.views.activity.SinglePlayerLiveVideoActivity;
import com.live.jk.im.ChatMultiMessage;
import com.live.jk.im.ChatTextMessage;
import com.live.jk.im.RoomRole;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.manager.room.VideoMicManager;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.EnterRoomResponse;
import com.live.jk.net.response.RoomUserInfoResponse;
import com.live.jk.widget.RoomBottomLayout;
import com.live.jk.widget.RoomMsgSendLayout;
import com.live.jk.widget.SingleRoomUserInfoDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 单人房直播聊天
 */
public class SinglePlayerLiveChatFragment extends BaseFragment<SinglePlayerLiveChatPresenter>
        implements SinglePlayerLiveChatContract.View, RoomMsgSendLayout.MsgSendCallback, RoomBottomLayout.BottomClickListener {

    /**
     * These annotated fields are filled by SinglePlayerLiveChatFragment_ViewBinding from the
     * inflated layout.
     */
    @BindView(R.id.rbl)
    RoomBottomLayout roomBottomLayout;
    @BindView(R.id.msg_send)
    RoomMsgSendLayout sendLayout;
    @BindView(R.id.rv_chat_message)
    RecyclerView recyclerView;
    @BindString(R.string.chat_tips)
    String chatTips;
    private EnterRoomResponse enterRoomResponse;
    private ChatRoomMultiMessageAdapter messageAdapter;
    private List<ChatMultiMessage> mChatList;
    /**
     * This is the adapter's initial backing list, used until setNewInstance swaps in mChatList.
     */
    private List<ChatMultiMessage> messageList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private HeightProvider heightProvider;
    /**
     * The role stays null until setData runs, and init passes it to the bottom bar and the
     * user-info dialog.
     */
    private RoomRole role;

    /**
     * The list is stored by reference and handed to the adapter in init, so only a call made
     * before init affects what is shown.
     */
    public void setmChatList(List<ChatMultiMessage> chatList) {
        mChatList = chatList;
    }


    /**
     * Identity maps to role as follows: "house_admin" gives owner, "admin" gives manager, and
     * anything else, null included, gives audience. The literal-first equals checks keep a null
     * identity from throwing, but enterRoomResponse itself must be non-null.
     */
    public void setData(EnterRoomResponse enterRoomResponse) {
        this.enterRoomResponse = enterRoomResponse;
        if ("house_admin".equals(this.enterRoomResponse.getIdentity())) {
            role = RoomRole.ROOM_OWNER;
        }else if ("admin".equals(this.enterRoomResponse.getIdentity())) {
            role = RoomRole.ROOM_MANAGER;
        } else {
            role = RoomRole.ROOM_AUDIENCE;
        }
    }

    @Override
    public SinglePlayerLiveChatPresenter initPresenter() {
        return new SinglePlayerLiveChatPresenter(this);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.fragment_single_player_chat_video;
    }

    /**
     * Both getters return null until init has run.
     */
    public ChatRoomMultiMessageAdapter getMessageAdapter() {
        return messageAdapter;
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    protected void init() {
        super.init();
        messageAdapter = new ChatRoomMultiMessageAdapter(messageList, getContext());
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        View headerView = LayoutInflater.from(activity).inflate(R.layout.header,
                recyclerView, false);
        ImageView imgOffice = headerView.findViewById(R.id.img_office);
        TextView tvTips = headerView.findViewById(R.id.chat_tips);
        // Posting defers the work until after layout, when imgOffice has a measured width. Before
        // that, getWidth would return 0 and the tip would not be indented.
        imgOffice.post(new Runnable() {
            @Override
            public void run() {
                // indent the tips text by the width of the icon shown beside it
                SpannableString tipsSpannableString = new SpannableString(chatTips);
                // Only the first line is indented, by the icon width plus 5dp, and later lines get
                // a margin of 0. For example, a 60px icon at 3x density gives 60 + 15 = 75px.
                LeadingMarginSpan.Standard leadingMarginSpan = new LeadingMarginSpan.Standard(imgOffice.getWidth() + ScreenUtil.dip2px(getContext(), 5.0f), 0);
                tipsSpannableString.setSpan(leadingMarginSpan, 0, tipsSpannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tvTips.setText(tipsSpannableString);
            }
        });
        messageAdapter.setHeaderView(headerView);

        recyclerView.setAdapter(messageAdapter);
        activity.setIgnoreTheInterceptView(sendLayout);
        roomBottomLayout.setClickListener(this);
        roomBottomLayout.setRelGone();
        // The provider is created here and dismissed in onDestroy, so onDestroy depends on init
        // having run.
        heightProvider = new HeightProvider(activity);
        heightProvider.init().setHeightListener(sendLayout);
        sendLayout.attach(activity, this);
        roomBottomLayout.setRole(role);
        // Managers and audience members who are already on mic start with the bar in its mic-on
        // state. The owner is excluded.
        if (role != RoomRole.ROOM_OWNER && VideoMicManager.getInstance().audienceIsMicOn()) {
            roomBottomLayout.audienceMicOn();
        }
        messageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //点击消息查看资料
                ChatMultiMessage item = messageAdapter.getData().get(position);
                // Messages without a sender account, such as system lines, ignore taps.
                if (item.getData().getFrom_account() != null) {
                    String userId = item.getData().getFrom_account().getUser_id();
                    // A loading state is shown on the top activity when the request starts and
                    // cleared in completed. On success, a dialog opens with the fetched profile
                    // and the viewer's role.
                    ApiFactory.getInstance().getRoomUserInfo(RoomBaseNew.getInstance().getRoomId(), userId,
                            new BaseEntityObserver<RoomUserInfoResponse>() {
                                @Override
                                protected void start() {
                                    super.start();
                                    ((BaseActivity) ActivityUtils.getTopActivity()).showLoading();
                                }

                                @Override
                                protected void success(RoomUserInfoResponse roomUserInfoResponse) {
                                    new SingleRoomUserInfoDialog(ActivityUtils.getTopActivity(), roomUserInfoResponse, role, null,0).show();
                                }

                                @Override
                                protected void completed() {
                                    super.completed();
                                    ((BaseActivity) ActivityUtils.getTopActivity()).dismissLoading();
                                }
                            });
                }
            }
        });
        // Earlier messages from the host replace the initial empty list only when there is at
        // least one of them.
        if (mChatList != null && mChatList.size() > 0) {
            messageAdapter.setNewInstance(mChatList);
            // 直接跳转到最后一个位置
            layoutManager.scrollToPositionWithOffset(messageAdapter.getItemCount() - 1, Integer.MIN_VALUE);
        }

        // The "enter room" line is built from the current user's data in the host activity and
        // added only to the local adapter, after the replay, so it ends up last. The cast fails if
        // the host is not a SinglePlayerLiveVideoActivity.
        ChatTextMessage.DataBean.FromAccountBean fromAccountBean = new ChatTextMessage.DataBean.FromAccountBean();
        EnterRoomResponse.User user = ((SinglePlayerLiveVideoActivity) getActivity()).enterRoomResponse.getUser();
        fromAccountDefault(fromAccountBean, user);
        ChatMultiMessage chatMultiMessage = new ChatMultiMessage();
        ChatMultiMessage.DataBean data = new ChatMultiMessage.DataBean();
        data.setFrom_account(fromAccountBean);
        chatMultiMessage.setType("send_room_chat");
        chatMultiMessage.setMsg("进入房间");
        chatMultiMessage.setData(data);
        messageAdapter.addData(chatMultiMessage);
    }

    /**
     * Copies the user's display fields into the sender bean, turning the numeric id and level into
     * Strings.
     */
    private void fromAccountDefault(ChatTextMessage.DataBean.FromAccountBean fromAccountBean, EnterRoomResponse.User user) {
        fromAccountBean.setUser_nickname(user.getUser_nickname());
        fromAccountBean.setUser_avatar(user.getUser_avatar());
        fromAccountBean.setUser_id(user.getUser_id() + "");
        fromAccountBean.setLevel(user.getLevel() + "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        heightProvider.dismiss();
    }

    @Override
    public void clickMsgInput() {
        sendLayout.show();
    }

    /**
     * The input is cleared and the panel hidden right after handing the text to the presenter,
     * without waiting for the send to finish.
     */
    @Override
    public void sendMsg(String msg) {
        presenter.sendMsg(msg);
        sendLayout.inputClean();
        sendLayout.dismiss();
    }

    @Override
    public void clickMic() {

    }

    @Override
    public void clickInteraction() {

    }

    @Override
    public void clickSpeaker() {

    }

    @Override
    public void clickMessage() {

    }

    @Override
    public void clickSetting() {

    }

    @Override
    public void clickGift() {

    }

}
