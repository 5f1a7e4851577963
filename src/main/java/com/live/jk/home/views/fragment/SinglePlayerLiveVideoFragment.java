/*
 * Runs the screen for a single-host video live room: it logs the current user into the Zego room,
 * renders the host's video and shows the room chat. setData takes the room entry response and maps
 * the user's identity to a chat role and a Zego role. It then logs into the Zego room. On success
 * the host publishes its own camera, while everyone else plays the room's streams into the shared
 * preview surface. IM callbacks arrive as text and gift messages, which are wrapped as
 * ChatMultiMessage items, appended to one adapter and scrolled to the bottom. Bottom-bar clicks go
 * through mutable state that several methods share: zegoRole, audienceConnect, enableSpeaker and
 * playStreamIDs. setData needs the bound views and the presenter, so it runs from init or later.
 */
package com.live.jk.home.views.fragment;

import android.content.Intent;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.LeadingMarginSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.baseUI.BaseFragment;
import com.live.jk.baselibrary.event.Event;
import com.live.jk.baselibrary.event.EventBusUtil;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.baselibrary.utils.HeightProvider;
import com.live.jk.baselibrary.utils.ImageLoader;
import com.live.jk.baselibrary.utils.ScreenUtil;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.broadcaster.entity.ToUser;
import com.live.jk.constant.ExtraConstant;
import com.live.jk.home.adapter.ChatMultiMessageAdapter;
import com.live.jk.home.contract.fragment.SinglePlayerLiveVideoContract;
import com.live.jk.home.presenter.fragment.SinglePlayerLiveVideoPresenter;
import com.live.jk.home.views.activity.ContributionActivity;
import com.live.jk.home.views.activity.RoomAnnouncementSettingActivity;
import com.live.jk.home.views.activity.RoomDetailActivity;
import com.live.jk.home.views.activity.RoomSettingActivity;
import com.live.jk.home.views.activity.SinglePlayerLiveVideoActivity;
import com.live.jk.im.ChatMultiMessage;
import com.live.jk.im.ChatTextMessage;
import com.live.jk.im.ImManager;
import com.live.jk.im.OpenMicrophone;
import com.live.jk.im.RoomRole;
import com.live.jk.im.SendGiftMessage;
import com.live.jk.im.SessionMessageEntity;
import com.live.jk.im.SystemMessageEntity;
import com.live.jk.im.iChatMessageCallback;
import com.live.jk.im.iMessageCallback;
import com.live.jk.manager.gift.GiftManager;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.manager.room.VideoMicManager;
import com.live.jk.manager.user.UserManager;
import com.live.jk.manager.zego.ZGConfigHelper;
import com.live.jk.manager.zego.ZGManager;
import com.live.jk.manager.zego.ZGPlayHelper;
import com.live.jk.manager.zego.ZGPublishHelper;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.CheckGiftResponse;
import com.live.jk.net.response.EnterRoomResponse;
import com.live.jk.net.response.InteractionBean;
import com.live.jk.net.response.InteractionResponse;
import com.live.jk.net.response.RoomDetailResponse;
import com.live.jk.net.response.RoomUserInfoResponse;
import com.live.jk.net.response.UserInfoResponse;
import com.live.jk.widget.AudioMicLayout;
import com.live.jk.widget.GiftDialog;
import com.live.jk.widget.InteractionDialog;
import com.live.jk.widget.InteractionPagerLayout;
import com.live.jk.widget.NoticeDialog;
import com.live.jk.widget.RoomBottomLayout;
import com.live.jk.widget.RoomMsgSendLayout;
import com.live.jk.widget.RoomUserInfoDialog;
import com.live.jk.widget.SingleRoomUserInfoDialog;
import com.live.jk.widget.SingleSetDialog;
import com.live.jk.widget.VideoMicLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the callback for the bottom bar, message input, IM manager, gift dialog,
 * user-info dialog and interaction dialog, so most public methods here are entered from those
 * components rather than called directly.
 */
public class SinglePlayerLiveVideoFragment extends BaseFragment<SinglePlayerLiveVideoPresenter> implements SinglePlayerLiveVideoContract.View, RoomBottomLayout.BottomClickListener, RoomMsgSendLayout.MsgSendCallback
        , iChatMessageCallback, GiftDialog.GiftDialogCallback, ImManager.SinglePlayerLiveVideoCallback
        , RoomUserInfoDialog.UserInfoDialogCallback, iMessageCallback, InteractionPagerLayout.RoomGiftLayoutCallback {

    @BindView(R.id.rv_chat_message)
    RecyclerView recyclerView;

    @BindView(R.id.rbl)
    RoomBottomLayout roomBottomLayout;

    @BindView(R.id.img_emoji)
    ImageView imgEmoji;

    /**
     * The four mic seats are only handed to VideoMicManager in setData; nothing else in this class
     * touches them.
     */
    @BindView(R.id.ml_0)
    VideoMicLayout micLayout0;
    @BindView(R.id.ml_1)
    VideoMicLayout micLayout1;
    @BindView(R.id.ml_2)
    VideoMicLayout micLayout2;
    @BindView(R.id.ml_3)
    VideoMicLayout micLayout3;
    /**
     * Not bound by ButterKnife because it lives in the host activity's layout; init looks it up
     * there. The host's local camera preview and the host stream played by viewers both render
     * into this one surface.
     */
    SurfaceView preview;

    @BindView(R.id.msg_send)
    RoomMsgSendLayout sendLayout;
    @BindView(R.id.iv_avatar_live_video)
    RoundedImageView ivAvatar;
    @BindView(R.id.ll_attention_personal)
    ImageView linAttentionPersonal;

    /**
     * Exposed through getLayoutManager and used by every append that scrolls the chat to its last
     * row.
     */
    private LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
    private List<ChatMultiMessage> messageList;
    private ChatMultiMessageAdapter messageAdapter;
    /**
     * Chat history supplied from outside through setmChatList; init replays it only if it was set
     * before init ran.
     */
    private List<ChatMultiMessage> mChatList;

    private HeightProvider heightProvider;
    /**
     * Read only on the host path (zegoRole 1) in onResume and onDestroy, to decide whether camera
     * and mic get toggled.
     */
    private boolean cameraIsOpen = true;
    private boolean micIsOpen = true;
    private RoomRole role;
    private GiftDialog giftDialog;
    private InteractionDialog dialog;
    public EnterRoomResponse enterRoomResponse;
    // 1: anchor (publishes), 2: audience (plays)
    private int zegoRole;
    /**
     * Stream IDs currently being played: filled by play and by stream-added updates, and emptied
     * one by one by stream-removed updates.
     */
    private List<String> playStreamIDs = new ArrayList<>();
    /**
     * True while this viewer is publishing as a co-host. audiencePublishSuccess sets it, and it is
     * cleared when the host's stream goes away.
     */
    private boolean isJoinedLive = false;
    /**
     * Holds the state to pass to setBuiltInSpeakerOn; clickSpeaker flips it before applying it.
     */
    private boolean isBuiltInSpeakerOn = true;
    /**
     * Despite the name, this tracks whether published audio is unmuted: clickMic passes its
     * negation to muteAudioPublish. micOpen and audiencePublish reset it.
     */
    private boolean enableSpeaker = true;

    // 0: may apply for the mic, 1: application accepted, 2: publishing
    private int audienceConnect = 0;
    private String roomName;
    private String roomOnline;
    private String roomAvatar;
    private RoomDetailResponse roomDetailResponse;
    private String shareUrl;
    /**
     * Follow state of the host: 0 means not followed and 1 means followed. It picks between
     * attention and unAttention on tap and is updated by their success callbacks.
     */
    private int isAttention = 0;
    @BindString(R.string.chat_tips)
    String chatTips;

    /**
     * Returning true enables receiveEvent below, which updates the follow icon from bus events.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Opens the contribution list for this room and then sends the task to the back, so the live
     * room keeps running behind the new screen.
     */
    @OnClick(R.id.im_rank)
    void rank() {
        String nickName = enterRoomResponse.getUser().getUser_nickname();
        startActivity(new Intent(getContext(), ContributionActivity.class).putExtra("0x001", RoomBaseNew.getInstance().getRoomId()).putExtra("0x025", nickName).putExtra("room_type", "solo"));
        getActivity().moveTaskToBack(true);
    }

    /**
     * Chooses follow or unfollow from isAttention. The icon and flag change only when the
     * presenter reports success.
     */
    @OnClick(R.id.ll_attention_personal)
    void onclick() {
        String roomHostUserId = enterRoomResponse.getRoom_detail().getRoom_host_user_id();
        if (isAttention==0){
            presenter.attention( roomHostUserId);
        }else {
            presenter.unAttention(roomHostUserId);
        }
    }

    public void setOnlineNum(int num) {
    }

    /**
     * Must be called before init; a later call is stored but nothing re-reads it.
     */
    public void setmChatList(List<ChatMultiMessage> mChatList) {
        this.mChatList = mChatList;
    }

    /**
     * Stores the response, then registers with VideoMicManager and fills the header fields (name,
     * online count, host avatar) before deriving roles.
     */
    public void setData(EnterRoomResponse data) {
        this.enterRoomResponse = data;
        VideoMicManager.getInstance().loginRoom(enterRoomResponse);
        roomName = enterRoomResponse.getRoom_detail().getRoom_name();
        roomOnline = enterRoomResponse.getRoom_detail().getRoom_online_count()+"";
        roomAvatar = enterRoomResponse.getRoom_host_user().getUser_avatar();
        ImageLoader.loadImage(activity,ivAvatar,roomAvatar);

        // Identity "house_admin" is the only case that publishes (zegoRole 1). "admin" gets
        // manager rights in chat but still joins Zego as a viewer (zegoRole 2), the same as any
        // other identity.
        if ("house_admin".equals(enterRoomResponse.getIdentity())) {
            role = RoomRole.ROOM_OWNER;
            zegoRole = 1;
        } else if ("admin".equals(enterRoomResponse.getIdentity())) {
            role = RoomRole.ROOM_MANAGER;
            zegoRole = 2;
        } else {
            role = RoomRole.ROOM_AUDIENCE;
            zegoRole = 2;
        }
        VideoMicManager.getInstance().attachView(role, this, micLayout0, micLayout1, micLayout2, micLayout3);
        isAttention = enterRoomResponse.getRoom_detail().getIs_attention();
        if (isAttention==1){
            linAttentionPersonal.setImageResource(R.drawable.ic_attention);
        }else {
            linAttentionPersonal.setImageResource(R.drawable.ic_unattention);
        }

        // The follow button is hidden when the current user is the host, since the host cannot
        // follow themselves.
        if (enterRoomResponse.getRoom_detail().getRoom_host_user_id().equals(UserManager.getInstance().getUserId())) {
            linAttentionPersonal.setVisibility(View.GONE);
        }else {
            linAttentionPersonal.setVisibility(View.VISIBLE);
        }
        presenter.setRole(zegoRole);
        roomBottomLayout.setRole(role);
        // A non-owner who is already on the mic gets the mic button shown in its on state, so the
        // bottom bar matches VideoMicManager.
        if (role != RoomRole.ROOM_OWNER && VideoMicManager.getInstance().audienceIsMicOn()) {
            roomBottomLayout.audienceMicOn();
            roomBottomLayout.micVisible();
        }
        // Login is asynchronous; only a zero error code continues. The host then publishes, and
        // any other role plays the stream list returned with the login.
        ZGManager.getInstance().getZegoLiveRoom().loginRoom(RoomBaseNew.getInstance().getRoomId(), zegoRole, new IZegoLoginCompletionCallback() {
            @Override
            public void onLoginCompletion(int errorCode, ZegoStreamInfo[] zegoStreamInfo) {
                if (errorCode == 0) {
                    if (zegoRole == 1) {
                        publish();
                    } else {
                        play(zegoStreamInfo);
                    }
                } else {
                    ToastUtil.showMessage("登录房间失败");
                }
            }
        });
    }

    @Override
    public SinglePlayerLiveVideoPresenter initPresenter() {
        return new SinglePlayerLiveVideoPresenter(this);
    }

    public ChatMultiMessageAdapter getMessageAdapter() {
        return messageAdapter;
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * Builds the chat list with a tips header, wires the input, keyboard-height and IM callbacks,
     * replays stored history, applies the intent's room data and finally appends a local join
     * message.
     */
    @Override
    protected void init() {
        super.init();
        // Resolved from the activity because the surface sits outside this fragment's own layout.
        preview = getActivity().findViewById(R.id.preview);
        messageList = new ArrayList<>();
        messageAdapter = new ChatMultiMessageAdapter(messageList, getContext());
        recyclerView.setLayoutManager(layoutManager);
        View view = LayoutInflater.from(activity).inflate(R.layout.header, recyclerView, false);
        ImageView imgOffice = view.findViewById(R.id.img_office);
        TextView tvTips = view.findViewById(R.id.chat_tips);
        // Posted so it runs after layout, when the badge has a real width. With a 40px badge and
        // 5dp = 15px at density 3, the first line of tips is indented 55px and later lines start
        // at 0.
        imgOffice.post(new Runnable() {
            @Override
            public void run() {
                // indent the tips text so it starts after the badge image
                SpannableString spannableString = new SpannableString(chatTips);
                spannableString.setSpan(new LeadingMarginSpan.Standard(imgOffice.getWidth() + ScreenUtil.dip2px(getContext(), 5f), 0), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvTips.setText(spannableString);
            }
        });
        messageAdapter.setHeaderView(view);
        recyclerView.setAdapter(messageAdapter);
        activity.setIgnoreTheInterceptView(sendLayout);
        roomBottomLayout.setClickListener(this);
        // Feeds keyboard height changes to the send layout; onDestroy dismisses it.
        heightProvider = new HeightProvider(activity);
        heightProvider.init().setHeightListener(sendLayout);
        sendLayout.attach(activity, this);
        ImManager.getInstance().setSinglePlayerLiveVideoCallback(this);

        // Tapping a chat row opens that sender's room profile. Rows without a from_account, such
        // as local system rows, do nothing.
        messageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ChatMultiMessage chatMultiMessage = messageAdapter.getData().get(position);
                String targetUserId;
                if (chatMultiMessage.getData().getFrom_account() != null) {
                    targetUserId = chatMultiMessage.getData().getFrom_account().getUser_id();
                    ApiFactory.getInstance().getRoomUserInfo(RoomBaseNew.getInstance().getRoomId(), targetUserId, new BaseEntityObserver<RoomUserInfoResponse>() {
                        @Override
                        protected void start() {
                            super.start();
                            ((BaseActivity) ActivityUtils.getTopActivity()).showLoading();
                        }

                        @Override
                        protected void success(RoomUserInfoResponse roomUserInfoResponse) {
                            SingleRoomUserInfoDialog singleRoomUserInfoDialog = new SingleRoomUserInfoDialog(ActivityUtils.getTopActivity(), roomUserInfoResponse, role, SinglePlayerLiveVideoFragment.this,0);
                            singleRoomUserInfoDialog.show();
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

        // An offset of Integer.MIN_VALUE is LinearLayoutManager's invalid-offset marker, so this
        // behaves like a plain scroll that brings the last replayed message into view.
        if (mChatList != null && mChatList.size() > 0) {
            messageAdapter.setList(mChatList);
            layoutManager.scrollToPositionWithOffset(messageAdapter.getItemCount() - 1, Integer.MIN_VALUE);
        }

        // Reads the room data from the activity's intent, so setData runs from here when the
        // fragment is first created.
        EnterRoomResponse enterRoomResponse = (EnterRoomResponse) getActivity().getIntent().getSerializableExtra("0x025");
        if (enterRoomResponse != null) {
            setData(enterRoomResponse);
        }
        // The join row is built from the activity's own enterRoomResponse field rather than the
        // intent extra, so that field must already be set when init runs.
        ChatTextMessage.DataBean.FromAccountBean sessionMessageEntity = new ChatTextMessage.DataBean.FromAccountBean();
        EnterRoomResponse.User user = ((SinglePlayerLiveVideoActivity) getActivity()).enterRoomResponse.getUser();
        sessionMessageEntity.setUser_nickname(user.getUser_nickname());
        sessionMessageEntity.setUser_avatar(user.getUser_avatar());
        sessionMessageEntity.setUser_id(user.getUser_id() + "");
        sessionMessageEntity.setLevel(user.getLevel() + "");
        ChatMultiMessage chatMultiMessage = new ChatMultiMessage();
        ChatMultiMessage.DataBean data = new ChatMultiMessage.DataBean();
        data.setFrom_account(sessionMessageEntity);
        chatMultiMessage.setType("send_room_chat");
        chatMultiMessage.setMsg("进入房间");
        chatMultiMessage.setData(data);
        messageAdapter.addData(chatMultiMessage);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.fragment_single_player_live_video;
    }

    /**
     * Shows an emoji image over the host only when the sender is the host, then hides it after
     * 3000 ms. new Handler() binds to the calling thread's looper, so this must be called on a
     * looper thread.
     */
    public void hostEmoji(String userId,String url){
        String roomHostUserId = enterRoomResponse.getRoom_detail().getRoom_host_user_id();
        if (userId.equals(roomHostUserId)){
            imgEmoji.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(getContext(),imgEmoji,url);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    imgEmoji.setVisibility(View.GONE);
                }
            },3000);
        }
    }

    /**
     * Host path: hides the activity's placeholder background, starts the mirrored camera preview
     * in the shared surface and publishes. The stream ID is the user ID, and that is what lets
     * viewers recognise the host stream, because they compare stream IDs with the host user ID.
     */
    private void publish() {
        SinglePlayerLiveVideoActivity activity = (SinglePlayerLiveVideoActivity) getActivity();
        if (activity != null) {
            activity.imgBg.setVisibility(View.GONE);
        }
        ZGConfigHelper.sharedInstance().setPreviewViewMode(1);
        ZGPublishHelper.sharedInstance().startPreview(preview);
        ZGConfigHelper.sharedInstance().enablePreviewMirror(true);
        ZGConfigHelper.sharedInstance().enableCamera(true);
        boolean publishStarted = ZGPublishHelper.sharedInstance().startPublishing(UserManager.getInstance().getUserId(), "", 0);
        if (!publishStarted) {
            ToastUtil.showMessage("推流失败");
        }
    }

    /**
     * An empty login stream list returns at once, so the placeholder background stays visible.
     * Each stream's ID is compared with the host user ID: a match renders into the preview, and
     * the rest play with a null view, for example co-host audio only.
     */
    private void play(ZegoStreamInfo[] zegoStreamInfo) {
        if (zegoStreamInfo.length == 0) {
            return;
        }
        for (ZegoStreamInfo zegoStreamInfo1 : zegoStreamInfo) {
            String streamID = zegoStreamInfo1.streamID;
            SinglePlayerLiveVideoActivity activity = (SinglePlayerLiveVideoActivity) getActivity();
            if (activity != null) {
                activity.imgBg.setVisibility(View.GONE);
            }
            ZGConfigHelper.sharedInstance().setPlayViewMode(1, streamID);
            if (streamID.equals(enterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
                ZGPlayHelper.sharedInstance().startPlaying(streamID, preview);
                playStreamIDs.add(streamID);
            } else {
                ZGPlayHelper.sharedInstance().startPlaying(streamID, null);
                playStreamIDs.add(streamID);
            }

        }
    }

    /**
     * Receives Zego stream changes for this room; updates tagged with another room ID are ignored.
     */
    @Override
    public void onStreamUpdated(int type, ZegoStreamInfo[] streamList, String roomID) {
        SinglePlayerLiveVideoActivity activity = (SinglePlayerLiveVideoActivity) getActivity();
        if (!RoomBaseNew.getInstance().getRoomId().equals(roomID)) {
            return;
        }
        for (ZegoStreamInfo stream : streamList) {

            if (activity != null) {
                activity.imgBg.setVisibility(View.GONE);
            }
            // 2001: streams added, 2002: streams removed
            if (type == 2001) {
                // Same rule as play: only the host's stream is drawn into the preview surface.
                if (stream.streamID.equals(enterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
                    ZGManager.getInstance().getZegoLiveRoom().startPlayingStream(stream.streamID, preview);
                    ZGManager.getInstance().getZegoLiveRoom().setViewMode(1, stream.streamID);
                } else {
                    ZGManager.getInstance().getZegoLiveRoom().startPlayingStream(stream.streamID, null);
                }
                playStreamIDs.add(stream.streamID);
            } else if (type == 2002) {
                // Only streams this fragment started playing are stopped; unknown removals fall
                // through without effect.
                for (String streamID : playStreamIDs) {
                    if (streamID.equals(stream.streamID)) {
                        ZGManager.getInstance().getZegoLiveRoom().stopPlayingStream(stream.streamID);
                        // The break right after this removal stops the for-each from continuing
                        // over the list it has just changed.
                        playStreamIDs.remove(stream.streamID);
                        // Removal matches the host by userID, while additions match by streamID.
                        // When the host leaves, the background comes back and any co-host
                        // publishing by this viewer is stopped.
                        if (stream.userID.equals(enterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
                            if (activity != null) {
                                activity.imgBg.setVisibility(View.VISIBLE);
                            }
                            if (isJoinedLive) {
                                ZGManager.getInstance().getZegoLiveRoom().stopPublishing();
                                ZGManager.getInstance().getZegoLiveRoom().stopPreview();
                                isJoinedLive = false;
                            }
                        }
                        break;
                    }
                }

            }
        }
    }

    /**
     * Marks this viewer as co-publishing, which the stream-removed branch checks before stopping
     * publish and preview.
     */
    @Override
    public void audiencePublishSuccess() {
        isJoinedLive = true;
    }

    /**
     * For the host, camera and mic are switched off and on again when their flags are set,
     * restarting capture on each resume. Room detail is reloaded every time so notice and settings
     * screens use current data.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (zegoRole == 1) {
            if (cameraIsOpen) {
                ZGConfigHelper.sharedInstance().enableCamera(false);
                ZGConfigHelper.sharedInstance().enableCamera(true);
            }
            if (micIsOpen) {
                ZGConfigHelper.sharedInstance().enableMic(false);
                ZGConfigHelper.sharedInstance().enableMic(true);
            }
        }
        presenter.getRoomDetail(RoomBaseNew.getInstance().getRoomId());
    }

    /**
     * The host stops preview and publishing. Other roles stop playing the room detail's stream_id,
     * which is skipped if setData never ran. Finally the keyboard-height listener is released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (zegoRole == 1) {
            ZGPublishHelper.sharedInstance().stopPreviewView();
            ZGPublishHelper.sharedInstance().stopPublishing();
        } else {
            if (enterRoomResponse != null && enterRoomResponse.getRoom_detail() != null) {
                ZGPlayHelper.sharedInstance().stopPlaying(enterRoomResponse.getRoom_detail().getStream_id());
            }
        }
        if (zegoRole == 1) {
            if (cameraIsOpen) {
                ZGConfigHelper.sharedInstance().enableCamera(false);
            }

            if (micIsOpen) {
                ZGConfigHelper.sharedInstance().enableMic(false);
                ZGConfigHelper.sharedInstance().enableMic(true);
            }
        }
        heightProvider.dismiss();
    }

    /**
     * Does nothing until getRoomDetail has delivered room detail. Owners and managers open the
     * notice editor, while audience members get a read-only popup. For example, a 1080px screen at
     * density 3 gives a popup 1080 − 120 = 960px wide and 1200px tall.
     */
    @OnClick(R.id.tv_notification)
    void clickNotification() {
        if (roomDetailResponse == null) {
            return;
        }
        String roomNoticeWord = roomDetailResponse.getRoom().getRoom_notice_word();
        if (role != RoomRole.ROOM_AUDIENCE) {
            Intent intent = new Intent(getContext(), RoomAnnouncementSettingActivity.class);
            intent.putExtra("0x1111", roomNoticeWord);
            getContext().startActivity(intent);
        } else {
            int deviceWidth = ScreenUtil.getScreenWidth(getActivity());
            NoticeDialog noticeDialog = new NoticeDialog(getContext());
            noticeDialog.setNoticeContent(roomNoticeWord);
            noticeDialog.setHeight(ScreenUtil.dip2px(getContext(), 400));
            noticeDialog.setWidth(deviceWidth - ScreenUtil.dip2px(getContext(), 40));
            noticeDialog.setPopupGravity(Gravity.CENTER);
            noticeDialog.setOutSideDismiss(true);
            noticeDialog.setBackground(0);
            noticeDialog.showPopupWindow();
        }
    }

    /**
     * Fetches the host's room profile and shows it in a dialog, with the loading indicator tied to
     * the top activity for the request's duration.
     */
    @OnClick(R.id.iv_avatar_live_video)
    public void clickAvatar() {
        String userId = enterRoomResponse.getRoom_detail().getRoom_host_user_id();
        ApiFactory.getInstance().getRoomUserInfo(RoomBaseNew.getInstance().getRoomId(), userId, new BaseEntityObserver<RoomUserInfoResponse>() {
            @Override
            protected void start() {
                super.start();
                ((BaseActivity) ActivityUtils.getTopActivity()).showLoading();
            }

            @Override
            protected void success(RoomUserInfoResponse roomUserInfoResponse) {
                SingleRoomUserInfoDialog singleRoomUserInfoDialog = new SingleRoomUserInfoDialog(ActivityUtils.getTopActivity(), roomUserInfoResponse, role, SinglePlayerLiveVideoFragment.this,0);
                singleRoomUserInfoDialog.show();
            }

            @Override
            protected void completed() {
                super.completed();
                ((BaseActivity) ActivityUtils.getTopActivity()).dismissLoading();
            }
        });
    }

    @Override
    public void clickMsgInput() {
        sendLayout.show();
    }

    /**
     * Event code 1 shows the followed icon and every other code shows the unfollowed one. Only the
     * icon changes here; isAttention is not touched.
     */
    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        if (event.getCode() == 1){
            linAttentionPersonal.setImageResource(R.drawable.ic_attention);
        }else {
            linAttentionPersonal.setImageResource(R.drawable.ic_unattention);
        }

    }

    /**
     * The toast and icon reflect the state being left, for example on → "off" toast. The flag is
     * then flipped and applied to the Zego speaker.
     */
    @Override
    public void clickSpeaker() {
        if (isBuiltInSpeakerOn) {
            ToastUtil.showMessage("扬声器关闭");
            roomBottomLayout.speakerDown();
        } else {
            ToastUtil.showMessage("扬声器打开");
            roomBottomLayout.speakerOn();
        }
        isBuiltInSpeakerOn = !isBuiltInSpeakerOn;
        ZGManager.getInstance().getZegoLiveRoom().setBuiltInSpeakerOn(isBuiltInSpeakerOn);

    }

    /**
     * Posts a plain event 146 and a minimize event carrying the room data, then backgrounds the
     * task so the room continues in minimized form.
     */
    @Override
    public void clickMessage() {
        EventBusUtil.sendEvent(new Event(146));
        Event event = new Event(ExtraConstant.MINIMIZE_ViDEO);
        event.setData(enterRoomResponse);
        EventBusUtil.sendEvent(event);
        getActivity().moveTaskToBack(true);
    }

    /**
     * The host just toggles published audio. Viewers go through audienceConnect: 0 sends a mic
     * request, 1 starts co-publishing, and 2 toggles their published audio like the host.
     */
    @Override
    public void clickMic() {
        ZegoLiveRoom liveRoom = ZGManager.getInstance().getZegoLiveRoom();
        if (zegoRole == 1) {
            if (enableSpeaker) {
                roomBottomLayout.micClose();
                ToastUtil.showMessage("关闭麦克风");
            } else {
                roomBottomLayout.micOpen();
                ToastUtil.showMessage("打开麦克风");
            }
            enableSpeaker = !enableSpeaker;
            liveRoom.muteAudioPublish(!enableSpeaker);
        } else {
            if (audienceConnect == 0) {
                // The request's success does nothing here; audienceConnect only moves to 1 when
                // micOpen is called back.
                ApiFactory.getInstance().applyMicrophone(RoomBaseNew.getInstance().getRoomId(), new BaseObserver() {
                    @Override
                    protected void success() {
                    }

                    @Override
                    protected void start() {
                        super.start();
                        showLoading();
                    }

                    @Override
                    protected void completed() {
                        super.completed();
                        dismissLoading();
                    }
                });
            } else if (audienceConnect == 1) {
                audiencePublish();
            } else if (audienceConnect == 2) {
                if (enableSpeaker) {
                    roomBottomLayout.micClose();
                    ToastUtil.showMessage("关闭麦克风");
                } else {
                    roomBottomLayout.micOpen();
                    ToastUtil.showMessage("打开麦克风");
                }
                enableSpeaker = !enableSpeaker;
                liveRoom.muteAudioPublish(!enableSpeaker);
            }
        }

    }

    /**
     * Publishes audio only, with the camera off and the mic on, under the user's stream_id.
     * Success moves audienceConnect to 2 with audio unmuted. Failure leaves it at 1, so the next
     * mic tap retries.
     */
    private void audiencePublish() {
        ZegoLiveRoom liveRoom = ZGManager.getInstance().getZegoLiveRoom();
        liveRoom.enableCamera(false);
        liveRoom.enableMic(true);
        String uid = enterRoomResponse.getUser().getStream_id() + "";
        boolean res = liveRoom.startPublishing(uid, "audienceJoinLive", 0);
        if (res) {
            ToastUtil.showMessage("连麦成功");
            roomBottomLayout.micOpen();
            audienceConnect = 2;
            enableSpeaker = true;
        } else {
            ToastUtil.showMessage("连麦失败");
            audienceConnect = 1;
            enableSpeaker = false;
        }
    }

    /**
     * The dialog is created once and reused. The recipient list starts with an "everyone" entry,
     * then each mic user, then the host unless the host avatar is null or the viewer is the host.
     * For example, a viewer with two users on mic sees four entries.
     */
    @Override
    public void clickGift() {
        if (giftDialog == null) {
            giftDialog = new GiftDialog();
            giftDialog.setCallback(this);
        }

        List<ToUser> toUserList = new ArrayList<>();
        ToUser toUserAll = new ToUser(true);
        toUserList.add(toUserAll);
        for (EnterRoomResponse.MicrophoneBean user : enterRoomResponse.getMicrophone()) {
            ToUser toUser = new ToUser(user.getUser_id() + "", user.getUser_avatar(), user.getUser_nickname());
            toUserList.add(toUser);
        }
        if (enterRoomResponse.getRoom_host_user().getUser_avatar() != null && !UserManager.getInstance().getUserId().equals(enterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
            ToUser toUserHost = new ToUser(enterRoomResponse.getRoom_detail().getRoom_host_user_id(), enterRoomResponse.getRoom_host_user().getUser_avatar()
                    , enterRoomResponse.getRoom_host_user().getUser_nickname());
            toUserList.add(toUserHost);
        }
        giftDialog.show(toUserList);
    }

    /**
     * Shares the lazily created dialog with clickGift, but preselects the single user from the
     * profile dialog.
     */
    @Override
    public void userInfDialogClickSendGift(ToUser toUser) {
        if (giftDialog == null) {
            giftDialog = new GiftDialog();
            giftDialog.setCallback(this);
        }
        giftDialog.show(toUser);
    }

    /**
     * Drops entries from the cached anchor list whose user ID matches the given user.
     */
    public void seatDown(EnterRoomResponse.AnchorBean user) {
        if (enterRoomResponse.getAnchor() != null) {
            for (int i = 0; i < enterRoomResponse.getAnchor().size(); i++) {
                if (user.getUser_id() == enterRoomResponse.getAnchor().get(i).getUser_id()) {
                    enterRoomResponse.getAnchor().remove(enterRoomResponse.getAnchor().get(i));
                }
            }
        }
    }

    /**
     * Opens the bottom settings popup anchored to the bottom bar. Each option launches another
     * screen and backgrounds this task.
     */
    @Override
    public void clickSetting() {
        SingleSetDialog singleSetDialog = new SingleSetDialog(getActivity(), new SingleSetDialog.SingleSetCallBack() {
            @Override
            public void roomInfo() {
                Intent intent = new Intent(activity, RoomDetailActivity.class);
                intent.putExtra("0x032",roomName);
                intent.putExtra("0x033",roomOnline);
                intent.putExtra("0x034",roomAvatar);
                intent.putExtra("0x035",enterRoomResponse.getRoom_detail().getRoom_host_user_id());
                EnterRoomResponse.RoomHostUserBean roomHostUser = enterRoomResponse.getRoom_host_user();
                intent.putExtra("0x036",roomHostUser.getUser_avatar());
                intent.putExtra("0x037",roomHostUser.getUser_nickname());
                intent.putExtra("0x038",role);
                // roomDetailResponse is null until the first getRoomDetail callback, and it is
                // passed as is.
                intent.putExtra("0x1112",roomDetailResponse);
                intent.putExtra("room_type", ExtraConstant.ROOM_TYPE_VIDEO);
                getActivity().moveTaskToBack(true);
                startActivity(intent);
            }

            @Override
            public void roomSet() {
                // With no role set, for example before setData, the option does nothing; audience
                // members get a refusal toast.
                if (role != null) {
                    if (role == RoomRole.ROOM_AUDIENCE) {
                        ToastUtil.showMessage("没有房间设置权限");
                    } else {
                        Intent intent = new Intent(getContext(), RoomSettingActivity.class);
                        intent.putExtra("0x1112",roomDetailResponse);
                        intent.putExtra("room_type", ExtraConstant.ROOM_TYPE_VIDEO);
                        getContext().startActivity(intent);
                        getActivity().moveTaskToBack(true);
                    }
                }
            }

            @Override
            public void noticeSet() {
                Intent intent = new Intent(getContext(), RoomAnnouncementSettingActivity.class);
                // Takes the notice from the entry response, whereas clickNotification uses the
                // refreshed room detail.
                String roomNoticeWord = enterRoomResponse.getRoom_detail().getRoom_notice_word();
                intent.putExtra("room_type", ExtraConstant.ROOM_TYPE_VIDEO);
                intent.putExtra("0x1111", roomNoticeWord);
                getContext().startActivity(intent);
                getActivity().moveTaskToBack(true);
            }
        });

        singleSetDialog.setOutSideTouchable(true);
        singleSetDialog.setPopupGravity(Gravity.BOTTOM);
        singleSetDialog.setBackground(0);
        singleSetDialog.showPopupWindow(roomBottomLayout);
    }

    @Override
    public void clickInteraction() {
        presenter.getInteraction();
    }

    /**
     * The presenter sends the text, and the input is cleared and closed straight away without
     * waiting for the send result.
     */
    @Override
    public void sendMsg(String text) {
        presenter.sendMsg(text);
        sendLayout.inputClean();
        sendLayout.dismiss();
    }

    /**
     * Converts an incoming IM text into the adapter's shared ChatMultiMessage form with type
     * "send_room_chat", the same type used for the local join row. The sender is copied only when
     * present.
     */
    @Override
    public void textMessage(ChatTextMessage message) {
        ChatMultiMessage chatMultiMessage = new ChatMultiMessage();
        ChatMultiMessage.DataBean data = new ChatMultiMessage.DataBean();
        if (message.getData().getFrom_account() != null) {
            data.setFrom_account(message.getData().getFrom_account());
        }
        chatMultiMessage.setType("send_room_chat");
        chatMultiMessage.setMsg(message.getMsg());
        chatMultiMessage.setData(data);
        messageAdapter.addData(chatMultiMessage);
        Log.d("textMessage()","message="+message);
        layoutManager.scrollToPositionWithOffset((messageAdapter.getData().size() - 1), Integer.MIN_VALUE);
    }

    @Override
    public void sendGiftClickCallback(boolean isGift, CheckGiftResponse checkGiftResponse, String count, List<ToUser> toUsers) {
        presenter.sendGift(isGift, checkGiftResponse, count, toUsers);
    }

    /**
     * Updates the cached coin balance and the dialog's balance, then closes it. giftDialog exists
     * here because sending starts from that dialog.
     */
    @Override
    public void sendGiftSuccess(String coin) {
        GiftManager.getInstance().setCoin(coin);
        ToastUtil.showMessage("赠送礼物成功");
        giftDialog.updateMoney(coin);
        giftDialog.dismiss();
    }

    @Override
    public void interactionSuccess(InteractionBean interactionBean) {

    }

    @Override
    public void reportSuccess() {
        ToastUtil.showMessage("举报成功!");
    }

    /**
     * Keeps isAttention and the icon in step, so the next tap on the follow button unfollows.
     */
    @Override
    public void attentionSuccess() {
        ToastUtil.showMessage("关注成功!");
        isAttention = 1;
        linAttentionPersonal.setImageResource(R.drawable.ic_attention);
    }

    @Override
    public void unAttentionSuccess() {
        isAttention = 0;
        linAttentionPersonal.setImageResource(R.drawable.ic_unattention);
    }

    /**
     * Cached for the notice, room info and room settings actions, which read it later.
     */
    @Override
    public void getRoomDetail(RoomDetailResponse roomDetailResponse) {
        this.roomDetailResponse = roomDetailResponse;
    }

    @Override
    public void getShareUserInfo(UserInfoResponse userInfoResponse) {
        shareUrl = userInfoResponse.getShare_url();
    }

    /**
     * A new dialog is created on every open; the field keeps the latest one so
     * roomLayoutGiftClickCallback can close it.
     */
    @Override
    public void getInteractionSuccess(InteractionResponse interactionResponse) {
        dialog = new InteractionDialog();
        dialog.setData(interactionResponse.getData());
        dialog.setRoomGiftLayoutCallback(this);
        dialog.show(getChildFragmentManager(), "interaction");

    }

    /**
     * Moves the viewer to audienceConnect 1 with the mic shown closed and enableSpeaker false; the
     * next mic tap runs audiencePublish.
     */
    @Override
    public void micOpen(OpenMicrophone openMicrophone) {
        ToastUtil.showMessage("您的连麦申请已经同意，快打开麦克风吧");
        audienceConnect = 1;
        roomBottomLayout.micClose();
        enableSpeaker = false;
    }

    @Override
    public void sessionMessage(SessionMessageEntity sessionMessageEntity) {

    }

    /**
     * Rebuilds the gift sender as a chat account with empty identity and level, copies the gift,
     * and keeps the message's own type rather than the chat type.
     */
    @Override
    public void giftMessage(SendGiftMessage message) {
        ChatMultiMessage chatMultiMessage = new ChatMultiMessage();
        ChatMultiMessage.DataBean data = new ChatMultiMessage.DataBean();
        ChatTextMessage.DataBean.FromAccountBean sessionMessageEntity = new ChatTextMessage.DataBean.FromAccountBean();
        sessionMessageEntity.setIdentity("");
        sessionMessageEntity.setLevel("");
        sessionMessageEntity.setUser_avatar(message.getData().getFrom_account().getUser_avatar());
        sessionMessageEntity.setUser_id(message.getData().getFrom_account().getUser_id() + "");
        sessionMessageEntity.setUser_nickname(message.getData().getFrom_account().getUser_nickname());
        data.setFrom_account(sessionMessageEntity);
        data.setGift(message.getData().getGift());

        chatMultiMessage.setMsg(message.getMsg());
        chatMultiMessage.setType(message.getType());
        chatMultiMessage.setData(data);
        messageAdapter.addData(chatMultiMessage);
        layoutManager.scrollToPositionWithOffset((messageAdapter.getData().size() - 1), Integer.MIN_VALUE);
    }

    @Override
    public void systemMessage(SystemMessageEntity systemMessageEntity) {

    }

    @Override
    public void optMic(int id, boolean on) {

    }

    @Override
    public void update(AudioMicLayout audioMicLayout, int id, RoomUserInfoResponse roomUserInfoResponse) {

    }

    /**
     * Sends the chosen interaction's ID with the current room ID, then closes the dialog created
     * by getInteractionSuccess.
     */
    @Override
    public void roomLayoutGiftClickCallback(InteractionResponse.DataBean interactionSign) {
        presenter.interaction(interactionSign.getId() + " ", RoomBaseNew.getInstance().getRoomId());
        dialog.dismiss();
    }

}
