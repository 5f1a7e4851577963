/*
 * Renders the audio room's chat as a RecyclerView list with a tips header, and lets the user send
 * text and gifts through the presenter. Tapping a message that has a sender fetches that user's
 * room info and opens a user-card dialog. A seat-down request is confirmed in a dialog and then
 * passed to the host activity through SeatDownListener. The role that setData derives from the
 * room identity is shared by the bottom bar and the user-card dialog. setData and setChatList
 * should be called before init, because init reads role and mChatList once.
 */
package com.live.jk.home.views.fragment;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.util.Log;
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
import com.live.jk.baselibrary.baseUI.BaseFragment;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.utils.HeightProvider;
import com.live.jk.baselibrary.utils.KeyboardUtils;
import com.live.jk.baselibrary.utils.ScreenUtil;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.broadcaster.entity.ToUser;
import com.live.jk.home.adapter.ChatRoomMultiMessageAdapter;
import com.live.jk.home.contract.fragment.MultiPlayerAudioChatContract;
import com.live.jk.home.listener.SeatDownListener;
import com.live.jk.home.presenter.fragment.MultiPlayerAudioChatPresenter;
import com.live.jk.home.views.activity.MultiPlayerAudioLiveActivity;
import com.live.jk.im.ChatMultiMessage;
import com.live.jk.im.ChatTextMessage;
import com.live.jk.im.RoomRole;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.manager.user.UserManager;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.CheckGiftResponse;
import com.live.jk.net.response.EnterRoomResponse;
import com.live.jk.net.response.RoomUserInfoResponse;
import com.live.jk.widget.AudioMicLayout;
import com.live.jk.widget.CommonChooseDialog;
import com.live.jk.widget.GiftDialog;
import com.live.jk.widget.RoomBottomLayout;
import com.live.jk.widget.RoomMsgSendLayout;
import com.live.jk.widget.RoomUserInfoDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat panel of the multi-player audio room. It shows the message list, input bar and bottom bar,
 * and opens the user-card and gift dialogs. The host activity must implement SeatDownListener,
 * which onAttach checks.
 */
public class MultiPlayerAudioChatFragment extends BaseFragment<MultiPlayerAudioChatPresenter> implements MultiPlayerAudioChatContract.View, RoomMsgSendLayout.MsgSendCallback, RoomBottomLayout.BottomClickListener, RoomUserInfoDialog.UserInfoDialogCallback, GiftDialog.GiftDialogCallback, RoomUserInfoDialog.AudioDialogCallBack {

    /**
     * The input bar, list and bottom bar are filled in by the view binding before init runs; init
     * uses all three without null checks.
     */
    @BindView(R.id.msg_send)
    RoomMsgSendLayout msgSendLayout;

    private static final String TAG = "MultiPlayerAudioLiveFra";

    @BindView(R.id.chat_list)
    RecyclerView recyclerView;

    /**
     * Starting backing list for the adapter; init replaces it with mChatList when a non-empty
     * history was supplied.
     */
    List<ChatMultiMessage> messageList = new ArrayList<>();

    private LinearLayoutManager layoutManager;


    private ChatRoomMultiMessageAdapter messageAdapter;


    /**
     * Reports keyboard height changes to msgSendLayout so the input bar can follow the keyboard.
     */
    private HeightProvider heightProvider;

    /**
     * Null until setData runs; passed to the bottom bar in init and to every user-card dialog.
     */
    private RoomRole role;

    @BindView(R.id.rbl)
    RoomBottomLayout roomBottomLayout;


    /**
     * Lets code outside this fragment reach the message list; returns null before init.
     */
    public ChatRoomMultiMessageAdapter getMessageAdapter() {
        return messageAdapter;
    }

    /**
     * Returns null before init, since the layout manager is created there.
     */
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * Created on the first gift request and reused after that, so its callback is registered only
     * once.
     */
    private GiftDialog giftDialog;


    private EnterRoomResponse mEnterRoomResponse;
    @BindString(R.string.chat_tips)
    String chatTips;

    @Override
    public int setLayoutRes() {
        return R.layout.fragment_multi_player_audio_chat;
    }

    /**
     * Only read in init, so history set after init is never shown.
     */
    private List<ChatMultiMessage> mChatList;

    /**
     * Set to 1 for the room owner and to 2 for every other identity.
     */
    private int zegoRole;

    private RoomUserInfoDialog userInfodialog;

    /**
     * Delegates to the bottom bar, so it only works after the views are bound.
     */
    public void mute() {
        roomBottomLayout.unTalk();
    }

    public void talk() {
        roomBottomLayout.talk();
    }

    /**
     * Maps the identity string to a role: "house_admin" gives ROOM_OWNER with zegoRole 1, "admin"
     * gives ROOM_MANAGER with zegoRole 2, and anything else, including a null identity, gives
     * ROOM_AUDIENCE. A null identity reaches the last branch because the string literal is the
     * receiver of equals.
     */
    public void setData(EnterRoomResponse enterRoomResponse) {
        mEnterRoomResponse = enterRoomResponse;
        if ("house_admin".equals(mEnterRoomResponse.getIdentity())) {
            role = RoomRole.ROOM_OWNER;
            zegoRole = 1;
        } else if ("admin".equals(mEnterRoomResponse.getIdentity())) {
            role = RoomRole.ROOM_MANAGER;
            zegoRole = 2;
        } else {
            role = RoomRole.ROOM_AUDIENCE;
            zegoRole = 2;
        }
    }

    /**
     * Keeps the caller's list reference rather than a copy; init later hands it to the adapter as
     * its data.
     */
    public void setChatList(List<ChatMultiMessage> mChatList) {
        this.mChatList = mChatList;
    }

    @Override
    protected void init() {
        super.init();
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter starts on messageList; the header view added below occupies adapter position
        // 0, ahead of the messages.
        messageAdapter = new ChatRoomMultiMessageAdapter(messageList, getContext());
        // Inflated with attachToRoot false, so the adapter, not the RecyclerView, owns the header.
        View headerView = LayoutInflater.from(activity).inflate(R.layout.header, recyclerView, false);
        ImageView imgOffice = headerView.findViewById(R.id.img_office);
        TextView tvTips = headerView.findViewById(R.id.chat_tips);
        // Indent the tips text so it starts after the header image once its width is known
        imgOffice.post(new Runnable() {
            @Override
            public void run() {
                SpannableString content = new SpannableString(chatTips);
                int width = imgOffice.getWidth();
                // The first line is indented by the image width plus 5dp, and later lines by 0.
                // For example, a 40px image and dip2px(5) = 10px on a density-2 screen give a 50px
                // first-line indent.
                content.setSpan(new LeadingMarginSpan.Standard(width + ScreenUtil.dip2px(getContext(), 5f), 0), 0, content.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tvTips.setText(content);
            }
        });
        messageAdapter.setHeaderView(headerView);
        recyclerView.setAdapter(messageAdapter);


        activity.setIgnoreTheInterceptView(msgSendLayout);

        // Must be created before setHeightListener below, which needs this provider.
        heightProvider = new HeightProvider(activity).init();

        roomBottomLayout.setClickListener(this);


        heightProvider.setHeightListener(msgSendLayout);

        activity.setIgnoreTheInterceptView(msgSendLayout);
        msgSendLayout.attach(activity, this);

        // Uses whatever role an earlier setData call produced; it is null if setData has not run
        // yet.
        roomBottomLayout.setRole(role);

        roomBottomLayout.setRelGone();


        messageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ChatMultiMessage chatMultiMessage = messageAdapter.getData().get(position);
                // System lines without a sender are ignored, so tapping them opens nothing.
                if (chatMultiMessage.getData().getFrom_account() != null) {
                    String userId = chatMultiMessage.getData().getFrom_account().getUser_id();
                    // start shows a loading indicator and completed dismisses it. Between them,
                    // success builds the card.
                    ApiFactory.getInstance().getRoomUserInfo(RoomBaseNew.getInstance().getRoomId(), userId, new BaseEntityObserver<RoomUserInfoResponse>() {
                        @Override
                        protected void start() {
                            super.start();
                            showLoading();
                        }

                        @Override
                        protected void success(RoomUserInfoResponse roomUserInfoResponse) {
                            // The dialog is shown on the current top activity, with this fragment
                            // as both its info and audio callback. It is kept in a field so
                            // setCardDialog can close it later.
                            userInfodialog = new RoomUserInfoDialog(ActivityUtils.getTopActivity(), roomUserInfoResponse, role, MultiPlayerAudioChatFragment.this, MultiPlayerAudioChatFragment.this, 0, "1", 0);
                            userInfodialog.show();

                        }

                        @Override
                        protected void completed() {
                            super.completed();
                            dismissLoading();
                        }
                    });
                }

            }
        });


        // An empty or absent history leaves the adapter on messageList. Because getItemCount
        // includes the header, getItemCount() - 1 is the last message.
        if (mChatList != null && mChatList.size() > 0) {
            messageAdapter.setNewInstance(mChatList);
            layoutManager.scrollToPositionWithOffset(messageAdapter.getItemCount() - 1, Integer.MIN_VALUE);
        }

        // Local "entered room" message for the current user
        ChatTextMessage.DataBean.FromAccountBean fromAccountBean = new ChatTextMessage.DataBean.FromAccountBean();

        // Casts the host to MultiPlayerAudioLiveActivity, so this fragment only works inside that
        // activity, and only once its enterRoomResponse is set.
        EnterRoomResponse.User user=((MultiPlayerAudioLiveActivity) getActivity()).enterRoomResponse.getUser();

        fromAccountBean.setUser_nickname(UserManager.getInstance().getNickName());
        fromAccountBean.setUser_avatar(UserManager.getInstance().getAvatar());
        fromAccountBean.setUser_id(UserManager.getInstance().getUserId());
        // The level comes from the room entry response, while the name, avatar and id come from
        // UserManager.
        fromAccountBean.setLevel(user.getLevel()+"");
        ChatMultiMessage chatMultiMessage = new ChatMultiMessage();
        ChatMultiMessage.DataBean dataBean = new ChatMultiMessage.DataBean();
        dataBean.setFrom_account(fromAccountBean);
        // Uses the same type string as normal room chat lines, so the adapter treats the entry
        // notice like any other chat message.
        chatMultiMessage.setType("send_room_chat");
        chatMultiMessage.setMsg("进入房间");
        chatMultiMessage.setData(dataBean);

        // Added only to the local list, after any restored history, so it appears last; the
        // presenter never sends it.
        messageAdapter.addData(chatMultiMessage);

        KeyboardUtils.addKeyboardToggleListener(getActivity(), new KeyboardUtils.SoftKeyboardToggleListener() {
            @Override
            public void onToggleSoftKeyboard(boolean isVisible) {
                // The input bar is hidden whenever the keyboard closes, so it is never left
                // floating without a keyboard.
                if (!isVisible) {
                    msgSendLayout.setVisibility(View.GONE);
                }
            }
        });

        // When the intent carries a room response, role and zegoRole are recomputed for later
        // user-card dialogs. The bottom bar has already received its role above.
        EnterRoomResponse enterRoomResponse = (EnterRoomResponse) getActivity().getIntent().getSerializableExtra("0x025");
        if (enterRoomResponse != null) {
            setData(enterRoomResponse);
        }



    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public MultiPlayerAudioChatPresenter initPresenter() {
        return new MultiPlayerAudioChatPresenter(this);
    }


    /**
     * The presenter sends the text, and then the input is cleared and hidden, so the next message
     * starts from an empty bar.
     */
    @Override
    public void sendMsg(String msg) {


        Log.d("sendMsg()", "msg=" + msg);
        presenter.sendMsg(msg);
        msgSendLayout.inputClean();
        msgSendLayout.dismiss();
    }


    @Override
    public void clickMic() {

    }

    @Override
    public void clickMsgInput() {

        // Opening the input bar is the only bottom-bar action this fragment handles.
        msgSendLayout.show();
    }


    @Override
    public void clickGift() {

    }


    @Override
    public void clickSetting() {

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
    public void optMic(int index, boolean isOn) {

    }

    @Override
    public void update(AudioMicLayout apView, int index, RoomUserInfoResponse anchorMicBean) {

    }

    /**
     * Each call reuses the same dialog and only changes the recipient shown.
     */
    @Override
    public void userInfDialogClickSendGift(ToUser toUser) {
        if (giftDialog == null) {
            giftDialog = new GiftDialog();
            giftDialog.setCallback(this);
        }
        giftDialog.show(toUser);
    }

    @Override
    public void sendGiftSuccess(String coin) {
        ToastUtil.showMessage("送礼成功!");
    }


    /**
     * The dialog's chosen gift, count and recipients go straight to the presenter, which reports
     * back through sendGiftSuccess.
     */
    @Override
    public void sendGiftClickCallback(boolean isGift, CheckGiftResponse giftResponse, String count, List<ToUser> toUserList) {
        presenter.sendGift(isGift, giftResponse, count, toUserList);


    }

    /**
     * The host only receives the seat index if the user confirms; cancelling the dialog does
     * nothing.
     */
    @Override
    public void seatDown(int index) {
        CommonChooseDialog commonChooseDialog = new CommonChooseDialog(getContext());
        commonChooseDialog.setTxtContent("确定下座?");
        commonChooseDialog.setClickCallback(new CommonChooseDialog.ConfirmCallBack() {
            @Override
            public void confirm() {
                eventListener.onSeatDownConfirmed(index);
            }
        });
        commonChooseDialog.show();
    }

    /**
     * Set in onAttach, so it is non-null for the whole time the fragment is attached.
     */
    private SeatDownListener eventListener;

    /**
     * A host that does not implement SeatDownListener fails at attach time with a message naming
     * the activity, rather than failing later at seat-down.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            eventListener = (SeatDownListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement SeatDownListener ");
        }
    }

    /**
     * Closes the user card only if one has been created and is still showing; before the first
     * card it does nothing.
     */
    public void setCardDialog() {
        if (userInfodialog != null) {
            if (userInfodialog.isShowing()) {
                userInfodialog.dismiss();
            }
        }

    }

}
