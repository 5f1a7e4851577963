/*
 * Runs the screen of a multi-seat voice room. It shows a host seat, eight guest seats (ml1–ml8), a
 * chat list and a bottom control bar, and it reacts to presenter results and to Zego room and
 * sound-level callbacks. Room state arrives as an EnterRoomResponse, either from the activity
 * intent or from enterRoomSuccess, and is kept in mEnterRoomResponse. Most later methods read or
 * rewrite that shared object, so it must be set before they run. User actions go to
 * MultiPlayerAudioLiveNewPresenter, whose success callbacks flip flags such as isHost, isMicOn and
 * enableSpeaker. Stream IDs are compared with the host user ID to drive the host mic icon and
 * ripple, and are tracked in playStreamIDs so removed streams can be stopped.
 */
package com.live.jk.home.views.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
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
import com.live.jk.animator.EggAnimator;
import com.live.jk.baselibrary.baseUI.BaseFragment;
import com.live.jk.baselibrary.event.Event;
import com.live.jk.baselibrary.event.EventBusUtil;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.utils.HeightProvider;
import com.live.jk.baselibrary.utils.ImageLoader;
import com.live.jk.baselibrary.utils.KeyboardUtils;
import com.live.jk.baselibrary.utils.ScreenUtil;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.broadcaster.entity.ToUser;
import com.live.jk.constant.ExtraConstant;
import com.live.jk.home.adapter.ChatMultiMessageAdapter;
import com.live.jk.home.contract.fragment.MultiPlayerAudioNewLiveContract;
import com.live.jk.home.listener.OnDissMissListener;
import com.live.jk.home.presenter.fragment.MultiPlayerAudioLiveNewPresenter;
import com.live.jk.home.views.activity.ContributionActivity;
import com.live.jk.home.views.activity.MultiPlayerAudioLiveActivity;
import com.live.jk.home.views.activity.RoomAnnouncementSettingActivity;
import com.live.jk.home.views.activity.RoomDetailActivity;
import com.live.jk.home.views.activity.RoomSettingActivity;
import com.live.jk.im.ChatMultiMessage;
import com.live.jk.im.ChatTextMessage;
import com.live.jk.im.ImManager;
import com.live.jk.im.OpenMicrophone;
import com.live.jk.im.RoomRole;
import com.live.jk.im.SendGiftMessage;
import com.live.jk.im.SessionMessageEntity;
import com.live.jk.im.SystemMessageEntity;
import com.live.jk.im.iMessageCallback;
import com.live.jk.manager.gift.GiftManager;
import com.live.jk.manager.room.MultiMicManager;
import com.live.jk.manager.room.RoomBaseNew;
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
import com.live.jk.smashEgg.views.SmashEggDialog;
import com.live.jk.widget.AudioMicLayout;
import com.live.jk.widget.CommonChooseDialog;
import com.live.jk.widget.CountDownDialog;
import com.live.jk.widget.GiftDialog;
import com.live.jk.widget.InteractionDialog;
import com.live.jk.widget.InteractionPagerLayout;
import com.live.jk.widget.MicOptDialog;
import com.live.jk.widget.NoticeDialog;
import com.live.jk.widget.RippleAnimationView;
import com.live.jk.widget.RoomBottomLayout;
import com.live.jk.widget.RoomMsgSendLayout;
import com.live.jk.widget.RoomUserInfoDialog;
import com.live.jk.widget.SingleSetDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zego.zegoavkit2.soundlevel.IZegoSoundLevelCallback;
import com.zego.zegoavkit2.soundlevel.ZegoSoundLevelInfo;
import com.zego.zegoavkit2.soundlevel.ZegoSoundLevelMonitor;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

/**
 * @ClassName MultiPlayerAudioLiveNewFragment
 * @Description 多人连麦音频直播页面
 */
public class MultiPlayerAudioLiveNewFragment extends BaseFragment<MultiPlayerAudioLiveNewPresenter> implements MultiPlayerAudioNewLiveContract.View, RoomBottomLayout.BottomClickListener,
        RoomUserInfoDialog.UserInfoDialogCallback, RoomUserInfoDialog.AudioDialogCallBack, RoomMsgSendLayout.MsgSendCallback, GiftDialog.GiftDialogCallback, ImManager.SinglePlayerLiveVideoCallback
        , iMessageCallback, InteractionPagerLayout.RoomGiftLayoutCallback, IZegoRoomCallback, IZegoSoundLevelCallback, ViewTreeObserver.OnGlobalLayoutListener {
    private static final String TAG = "MultiPlayerAudioLiveFra";
    @BindView(R.id.chat_list)
    RecyclerView recyclerView;
    @BindView(R.id.msg_send)
    RoomMsgSendLayout msgSendLayout;
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
    @BindView(R.id.img_emoji)
    ImageView imgEmoji;
    @BindView(R.id.host_mic)
    ImageView imgHostMic;
    @BindView(R.id.rbl)
    public RoomBottomLayout roomBottomLayout;
    /**
     * Shared room state, set by setData or enterRoomSuccess. hostEmoji, the seat methods,
     * clickGift and the host-update methods dereference it without a null check, so they need it
     * set first. Host changes are written back into it, so later host-ID comparisons use the
     * current host.
     */
    public EnterRoomResponse mEnterRoomResponse;
    private ChatMultiMessageAdapter messageAdapter;
    private LinearLayoutManager layoutManager;
    private List<ChatMultiMessage> messageList;
    private GiftDialog giftDialog;
    @BindView(R.id.tv_gift_count)
    TextView tvGiftCount;
    public void setTotalGiftNum(String totalGiftNum){
        tvGiftCount.setText(totalGiftNum);
    }
    @BindView(R.id.smash_egg)
    ImageView smashEgg;
    @BindView(R.id.multiAudioHostName)
    TextView tvHostName;
    @BindView(R.id.ml1)
    AudioMicLayout ml1;
    @BindView(R.id.ml2)
    AudioMicLayout ml2;
    @BindView(R.id.ml3)
    AudioMicLayout ml3;
    @BindView(R.id.ml4)
    AudioMicLayout ml4;
    @BindView(R.id.ml5)
    AudioMicLayout ml5;
    @BindView(R.id.ml6)
    AudioMicLayout ml6;
    @BindView(R.id.ml7)
    AudioMicLayout ml7;
    @BindView(R.id.ml8)
    AudioMicLayout ml8;
    @BindView(R.id.layout_rippleAnimation)
    RippleAnimationView rippleAnimationView;
    @BindView(R.id.iv_room_avatar_audio_live)
    RoundedImageView ivAvatar;
    /**
     * Tracks whether the user holds a seat, not whether audio is being published: seatUpSuccess
     * and hostSeatUpSuccess set it true, and the two seat-down callbacks set it false.
     */
    private boolean isMicOn;
    @BindString(R.string.chat_tips)
    String chatTips;

    private HeightProvider heightProvider;
    private boolean isExit = false;
    /**
     * Flipped only by clickSpeaker, which changes the bottom-bar icon and shows a toast.
     */
    private boolean isBuiltInSpeakerOn = true;
    /**
     * Holds the inverse of the mic state: true means the mic is currently closed and the next
     * clickMic will open it. Both seat-up callbacks set it true together with micClose, so a new
     * seat holder starts muted.
     */
    private boolean enableSpeaker = false;
    private boolean isOwner = false;
    /**
     * The seat layout the user last asked to sit in through update with index 0; seatDownSuccess
     * clears its display with a null anchor.
     */
    private AudioMicLayout currentVideoMicLayout;
    private OnDissMissListener mEventListener;
    /**
     * True when the current user ID equals the room's host user ID, or after hostSeatUpSuccess.
     * update uses it to choose between the seat-management dialog and a seat request, and the user
     * info dialogs receive it as 1 or 0.
     */
    private boolean isHost = false;
    private String roomAvatar;

    public boolean isMicOn() {
        return isMicOn;
    }

    private String titleName;
    private int roomOnline;

    /**
     * 主持人发送表情时在头像上展示，3秒后隐藏
     *
     * @param hostUserId 发送者用户id
     * @param emojiUrl   表情图片地址
     */
    public void hostEmoji(String hostUserId, String emojiUrl) {
        // Only emojis from the user currently stored as host appear on the host avatar. The host
        // ID comes from mEnterRoomResponse, which the host-change methods keep up to date.
        if (hostUserId.equals(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
            imgEmoji.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(getContext(), imgEmoji, emojiUrl);
            // A no-argument Handler binds to the calling thread's Looper, so this method must run
            // on a thread that has one, normally the main thread, for the hide to happen 3000 ms
            // later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    imgEmoji.setVisibility(View.GONE);
                }
            }, 3000);
        }
    }

    /**
     * Removes any anchor entries whose user ID matches data and then appends data, so the user who
     * took a seat ends up last in the anchor list that clickGift reads.
     */
    public void seatUp(EnterRoomResponse.AnchorBean data) {
        for (int i = 0; i < mEnterRoomResponse.getAnchor().size(); i++) {
            if (data.getUser_id() == mEnterRoomResponse.getAnchor().get(i).getUser_id()) {
                mEnterRoomResponse.getAnchor().remove(mEnterRoomResponse.getAnchor().get(i));
            }
        }
        mEnterRoomResponse.getAnchor().add(data);
    }

    /**
     * Removes the anchor entries that match by user ID; a null anchor list is left alone.
     */
    public void seatDown(EnterRoomResponse.AnchorBean data) {
        if (mEnterRoomResponse.getAnchor() != null) {
            for (int i = 0; i < mEnterRoomResponse.getAnchor().size(); i++) {
                if (data.getUser_id() == mEnterRoomResponse.getAnchor().get(i).getUser_id()) {
                    mEnterRoomResponse.getAnchor().remove(mEnterRoomResponse.getAnchor().get(i));
                }
            }
        }
    }
    /**
     * Must be called before init to have any effect: init copies a non-empty list into the adapter
     * and scrolls to it.
     */
    public void setChatList(List<ChatMultiMessage> mChatList) {
        this.mChatList = mChatList;
    }

    public void mute() {
        roomBottomLayout.unTalk();
    }

    public void talk() {
        roomBottomLayout.talk();
    }

    private List<ChatMultiMessage> mChatList;
    private boolean isHostClick = false;
    private boolean isHostSeatDown = false;

    public ChatMultiMessageAdapter getMessageAdapter() {
        return messageAdapter;
    }

    public void setEggVisible(boolean visible) {
        if (visible) {
            smashEgg.setVisibility(View.VISIBLE);
        } else {
            smashEgg.setVisibility(View.GONE);
        }
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * Builds the chat list with its header, the keyboard-driven input bar and the click handlers.
     * It then applies the room data passed in the intent, registers the Zego callbacks, sets the
     * mic controls from the intent flag, and adds a local join message.
     */
    @Override
    protected void init() {
        super.init();
        activity.setIgnoreTheInterceptView(msgSendLayout);
        messageList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts empty; the header view is attached before setAdapter so it is the
        // first row.
        messageAdapter = new ChatMultiMessageAdapter(new ArrayList<>(), getContext());
        //这里加了一个头布局
        View view = LayoutInflater.from(activity).inflate(R.layout.header, recyclerView, false);
        ImageView imgOffice = view.findViewById(R.id.img_office);
        TextView tvTips = view.findViewById(R.id.chat_tips);
        // imgOffice has zero width until it has been laid out, so the indent is computed in a
        // posted Runnable. The first line of the tips is indented by the icon width plus 5dp and
        // the wrapped lines start at 0. Example: a 48 px icon at density 3 gives 48 + 15 = 63 px
        // for the first line.
        imgOffice.post(new Runnable() {
            @Override
            public void run() {
                SpannableString spannableString = new SpannableString(chatTips);
                LeadingMarginSpan.Standard what = new LeadingMarginSpan.Standard(imgOffice.getWidth() + ScreenUtil.dip2px(getContext(), 5), 0);
                spannableString.setSpan(what, 0, spannableString.length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tvTips.setText(spannableString);
            }
        });
        messageAdapter.setHeaderView(view);
        EggAnimator.setEggAnimation(smashEgg);
        recyclerView.setAdapter(messageAdapter);
        activity.setIgnoreTheInterceptView(msgSendLayout);
        roomBottomLayout.setClickListener(this);
        // HeightProvider reports keyboard height changes to msgSendLayout so the input bar can sit
        // above the keyboard; onDestroy dismisses it.
        heightProvider = new HeightProvider(activity).init();
        heightProvider.setHeightListener(msgSendLayout);
        // Hiding the keyboard also hides the input bar; clickMsgInput is what shows it again.
        KeyboardUtils.addKeyboardToggleListener(getActivity(), new KeyboardUtils.SoftKeyboardToggleListener() {
            @Override
            public void onToggleSoftKeyboard(boolean isVisible) {
                if (!isVisible) {
                    msgSendLayout.setVisibility(View.GONE);
                }
            }
        });
        messageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ChatMultiMessage message = messageAdapter.getData().get(position);
                // Rows without a sender account, such as those with no data, cannot open a profile
                // and are ignored.
                if (message.getData() == null || (message.getData() != null && (message.getData().getFrom_account() == null))) {
                    return;
                }
                String userId = message.getData().getFrom_account().getUser_id();
                // Fetches the tapped sender's profile in this room and opens a user info dialog
                // with the current role and host flag. A loading indicator is shown on start and
                // dismissed on completion.
                ApiFactory.getInstance().getRoomUserInfo(RoomBaseNew.getInstance().getRoomId(), userId, new BaseEntityObserver<RoomUserInfoResponse>() {
                    @Override
                    protected void start() {
                        super.start();
                        showLoading();
                    }

                    @Override
                    protected void success(RoomUserInfoResponse data) {
                        // The dialog is attached to the topmost activity from ActivityUtils.
                        // isHost is passed as 1 or 0, and it is kept in userInfoDialog so the
                        // seat-down and clear-sweet callbacks can dismiss it.
                        userInfoDialog = new RoomUserInfoDialog(ActivityUtils.getTopActivity(), data, role,
                                MultiPlayerAudioLiveNewFragment.this, MultiPlayerAudioLiveNewFragment.this, 0, "1", isHost ? 1 : 0);
                        userInfoDialog.show();
                    }

                    @Override
                    protected void completed() {
                        super.completed();
                        dismissLoading();
                    }
                });

            }
        });
        // Restores a chat list passed in through setChatList. getItemCount counts the header too,
        // so getItemCount() - 1 is the last row. Integer.MIN_VALUE is LinearLayoutManager's
        // invalid offset, so the last row is brought into view without a fixed pixel offset.
        if (mChatList != null && mChatList.size() > 0) {
            messageAdapter.setList(mChatList);
            //滚动到底部
            layoutManager.scrollToPositionWithOffset(messageAdapter.getItemCount() - 1, Integer.MIN_VALUE);
        }
        // Room data from the launching activity; when it is present, setData logs into the Zego
        // room and binds the seats right away.
        EnterRoomResponse enterRoomResponse = (EnterRoomResponse) getActivity().getIntent().getSerializableExtra("0x025");
        if (enterRoomResponse != null) {
            setData(enterRoomResponse);
        }
        // 设置 推拉流回调
        ZGManager.getInstance().getZegoLiveRoom().setZegoRoomCallback(this);
        // 获取 ZegoSoundLevelMonitor 实例，设置音浪回调
        ZegoSoundLevelMonitor.getInstance().setCallback(this);
        // This local shadows the isMicOn field and changes only the bottom bar and enableSpeaker.
        // When true, the mic shows as closed and enableSpeaker is set, so the first clickMic
        // publishes audio.
        boolean isMicOn= getActivity().getIntent().getBooleanExtra("isMicOn",false);
        if (isMicOn){
            roomBottomLayout.micCloseAndVisible();
            enableSpeaker = true;
        }else {
            roomBottomLayout.micGone();
        }

        smashEgg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SmashEggDialog dialog = new SmashEggDialog();
                dialog.show(getChildFragmentManager(), "11");
            }
        });

        // Adds a local "entered the room" chat row for the current user. The cast means the host
        // activity must be a MultiPlayerAudioLiveActivity. The row is skipped when that activity
        // has no room response yet.
        ChatTextMessage.DataBean.FromAccountBean bean = new ChatTextMessage.DataBean.FromAccountBean();
        MultiPlayerAudioLiveActivity activity = (MultiPlayerAudioLiveActivity) getActivity();
        if (activity.enterRoomResponse != null) {
            EnterRoomResponse.User user = activity.enterRoomResponse.getUser();
            bean.setUser_nickname(user.getUser_nickname());
            bean.setUser_avatar(user.getUser_avatar());
            bean.setUser_id(user.getUser_id() + "");
            bean.setLevel(user.getLevel() + "");
            ChatMultiMessage message = new ChatMultiMessage();
            ChatMultiMessage.DataBean dataBean = new ChatMultiMessage.DataBean();
            dataBean.setFrom_account(bean);
            message.setType("send_room_chat");
            message.setMsg("进入房间");
            message.setData(dataBean);
            messageAdapter.addData(message);
        }
    }

    /**
     * Reloads the room detail on every resume, so title, lock icon, notice and name are refreshed
     * after returning from the settings screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.getRoomDetail(RoomBaseNew.getInstance().getRoomId());
    }

    //贡献榜
    @OnClick(R.id.img_gift)
    void toRankList() {
        mEnterRoomResponse.getRoom_detail().getUser_id();
        String userName = mEnterRoomResponse.getUser().getUser_nickname();
        startActivity(new Intent(getContext(), ContributionActivity.class)
                .putExtra("0x001", RoomBaseNew.getInstance().getRoomId())
                .putExtra("0x025", userName)
                .putExtra("room_type", "multi"));
        getActivity().moveTaskToBack(true);
    }
    @OnClick(R.id.multiAudioHostName)
    void clickHost() {
        isHostClick = true;
        String roomId = RoomBaseNew.getInstance().getRoomId();
        if (mEnterRoomResponse != null) {
            //获取主持人用户id
            String hostUserId = mEnterRoomResponse.getRoom_detail().getRoom_host_user_id();
            //主持人信息
            EnterRoomResponse.RoomHostUserBean hostUser = mEnterRoomResponse.getRoom_host_user();
            if (hostUser.getUser_nickname() == null) {
                presenter.hostSeatUp(roomId);
            } else {
                presenter.getRoomUserInfo(roomId, hostUserId);
            }
        }
    }
    @OnClick(R.id.img_notification)
    void clickNotification() {
        String content = mEnterRoomResponse.getRoom_detail().getRoom_notice_word();
        if (role != RoomRole.ROOM_AUDIENCE) {
            Intent intent = new Intent(getContext(), RoomAnnouncementSettingActivity.class);
             intent.putExtra("0x1111", content);
             startActivity(intent);
        } else {
            int w = ScreenUtil.getScreenWidth(getActivity());
            NoticeDialog dialog = new NoticeDialog(getContext());
            dialog.setNoticeContent(content);
            dialog.setHeight(ScreenUtil.dip2px(getContext(), 400));
            dialog.setWidth(w - ScreenUtil.dip2px(getContext(), 40));
            dialog.setPopupGravity(Gravity.CENTER);
            dialog.setOutSideDismiss(true);
            dialog.setBackground(Color.TRANSPARENT);
            dialog.showPopupWindow();
        }
    }
    /**
     * 关闭推流
     */
    public void stopPublish() {
        boolean ret = ZGManager.getInstance().getZegoLiveRoom().stopPublishing();
        if (ret) {
            MultiMicManager.getInstance().stopRipple(UserManager.getInstance().getUserId());
            if (UserManager.getInstance().getUserId().equals(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
                rippleAnimationView.stopRippleAnimation();
                imgHostMic.setImageResource(R.drawable.icon_mic_close);
            }
        }
    }
    /**
     * 停止拉流
     **/
    public void stopPlay() {
        ZGManager.getInstance().getZegoLiveRoom().stopPlayingStream(UserManager.getInstance().getUserId());
    }
    /**
     * 断开连接
     */
    public void logoutRoom() {
        stopPublish();
        stopPlay();
        boolean ret = ZGManager.getInstance().loginOutRoom();
        Timber.e("isExit" + ret);
    }
    @Override
    public MultiPlayerAudioLiveNewPresenter initPresenter() {
        return new MultiPlayerAudioLiveNewPresenter(this);
    }
    @Override
    public int setLayoutRes() {
        return R.layout.fragment_multi_player_audio_live;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EggAnimator.setEggCancle();
        heightProvider.dismiss();
    }
    @Override
    public void clickMessage() {
        EventBusUtil.sendEvent(new Event<>(146));
        Event e = new Event<>(ExtraConstant.MINIMIZE_AUDIO);
        e.setData(mEnterRoomResponse);
        EventBusUtil.sendEvent(e);
        getActivity().moveTaskToBack(true);
    }
    @Override
    public void clickMsgInput() {
        msgSendLayout.show();
    }
    @Override
    public void clickMic() {
        if (!enableSpeaker) {
            roomBottomLayout.micClose();
            MultiMicManager.getInstance().micClose();
            MultiMicManager.getInstance().stopRipple(UserManager.getInstance().getUserId());
            stopPublish();
        } else {
            roomBottomLayout.micOpen();
            MultiMicManager.getInstance().micOn();
            startPublish();
        }
        enableSpeaker = !enableSpeaker;
    }
    @Override
    public void clickGift() {
        if (giftDialog == null) {
            giftDialog = new GiftDialog();
            giftDialog.setCallback(this);
        }
        List<ToUser> data = new ArrayList<>();
        data.add(new ToUser(true));
        if (mEnterRoomResponse.getAnchor() != null) {
            for (EnterRoomResponse.AnchorBean anchor : mEnterRoomResponse.getAnchor()) {
                data.add(new ToUser(anchor.getUser_id() + "", anchor.getUser_avatar(), anchor.getUser_nickname()));
            }
        }
        if (mEnterRoomResponse.getRoom_host_user().getUser_avatar() == null) {
        } else {
            if (!UserManager.getInstance().getUserId().equals(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
                data.add(new ToUser(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id(),
                        mEnterRoomResponse.getRoom_host_user().getUser_avatar(),
                        mEnterRoomResponse.getRoom_host_user().getUser_nickname()));
            }
        }
        giftDialog.show(data);
    }
    @Override
    public void clickSetting() {
          new SingleSetDialog(getActivity(), new SingleSetDialog.SingleSetCallBack() {
            @Override
            public void roomInfo() {
                Intent intent = new Intent(activity, RoomDetailActivity.class);
                intent.putExtra("0x032", titleName);
                intent.putExtra("0x033", roomOnline + "");
                intent.putExtra("0x034", roomAvatar);
                intent.putExtra("0x035", mEnterRoomResponse);
                EnterRoomResponse.RoomHostUserBean user = mEnterRoomResponse.getRoom_host_user();
                intent.putExtra("0x036", mEnterRoomResponse.getRoom_detail().getUser_avatar());
                intent.putExtra("0x037", user.getUser_nickname());
                intent.putExtra("0x038", role);
                intent.putExtra("0x1112", roomDetailResponse);
                intent.putExtra("room_type", ExtraConstant.ROOM_TYPE_AUDIO);
                getActivity().moveTaskToBack(true);
                startActivity(intent);
            }

            @Override
            public void roomSet() {
                // 主持人设置
                if (role != null) {
                    if (role != RoomRole.ROOM_AUDIENCE) {
                        Intent intent = new Intent(getContext(), RoomSettingActivity.class);
                        intent.putExtra("0x1112", roomDetailResponse);
                        intent.putExtra("room_type", ExtraConstant.ROOM_TYPE_AUDIO);
                        getActivity().moveTaskToBack(true);
                        getContext().startActivity(intent);
                    } else {
                        ToastUtil.showMessage("没有房间设置权限");
                    }
                }
            }

            @Override
            public void noticeSet() {
                String content = mEnterRoomResponse.getRoom_detail().getRoom_notice_word();
                 Intent intent = new Intent(getContext(), RoomAnnouncementSettingActivity.class);
                 intent.putExtra("0x1111", content);
                 intent.putExtra("room_type", ExtraConstant.ROOM_TYPE_AUDIO);
                 getActivity().moveTaskToBack(true);
                 startActivity(intent);
            }
        }).setOutSideTouchable(true).setPopupGravity(Gravity.BOTTOM).setBackground(Color.TRANSPARENT).showPopupWindow(roomBottomLayout);
    }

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
    }
    @Override
    public void clickInteraction() {
        presenter.getInteraction();
    }
    @Override
    public void userInfDialogClickSendGift(ToUser toUser) {
        if (giftDialog == null) {
            giftDialog = new GiftDialog();
            giftDialog.setCallback(this);
        }
        giftDialog.show(toUser);
    }
    @Override
    public void optMic(int index, boolean micOn) {
        if (isOwner) {
            return;
        }

    }
    @Override
    public void update(AudioMicLayout layout, int index, RoomUserInfoResponse data) {
        isHostClick = false;
        if (isHost) {
            MicOptDialog dialog = new MicOptDialog(getContext());
            dialog.setPopupGravity(Gravity.BOTTOM);
            dialog.setBlock(layout.isBlock());
            dialog.setCountdown(layout.isCountDown());
            dialog.setResponse(data);
            dialog.setType(index);
            dialog.setMicOptListener(new MicOptDialog.MicOptListener() {
                @Override
                public void block() {
                    layout.block();
                }

                @Override
                public void clearLove() {
                    // Clearing needs a seated user; an empty seat passes null data and nothing is
                    // sent.
                    if (data != null) {
                        presenter.clearSweet(RoomBaseNew.getInstance().getRoomId(), data.getUser().getUser_id());
                    }
                }

                @Override
                public void countDown() {
                    if (!layout.isCountDown()) {
                        CountDownDialog countDownDialog = new CountDownDialog(getContext());
                        countDownDialog.setIndex(layout.getIndex());
                        countDownDialog.setPopupGravity(Gravity.BOTTOM);
                        countDownDialog.showPopupWindow();
                        dialog.dismiss();
                    } else {
                        layout.cancelCountDown();
                        dialog.dismiss();
                    }
                }
            });
            dialog.showPopupWindow();
            // The clear-sweet option is offered only when the index is 1.
            dialog.setClearSweetVisible(index == 1);
        } else {
            if (layout.isBlock()) {
                return;
            }
            if (index == 0) {
                String roomId = RoomBaseNew.getInstance().getRoomId();
                presenter.seatUp(roomId, layout.getIndex() + "");
                // The chosen layout is kept for seatDownSuccess, which clears its display.
                if (currentVideoMicLayout == null) {
                    currentVideoMicLayout = layout;
                }else {
                    currentVideoMicLayout = layout;
                }
            }
            MultiMicManager.getInstance().showDialog(data, index);
        }
    }
    @Override
    public void sendMsg(String msg) {
        presenter.sendMsg(msg);
        msgSendLayout.inputClean();
        msgSendLayout.dismiss();
    }
    @Override
    public void sendGiftClickCallback(boolean isGift, CheckGiftResponse checkGiftResponse, String count, List<ToUser> data) {
        presenter.sendGift(isGift, checkGiftResponse, count, data);
    }
    @Override
    public void sendGiftSuccess(String coin) {
        GiftManager.getInstance().setCoin(coin);
        ToastUtil.showMessage("赠送礼物成功");
        giftDialog.updateMoney(coin);
        giftDialog.dismiss();
    }
    @Override
    public void seatUpSuccess() {
        MultiMicManager.getInstance().dismissDialog();
        ToastUtil.showMessage("上座成功!");
        roomBottomLayout.audienceMicOn(false);
        roomBottomLayout.micClose();
        roomBottomLayout.interactionOn();
        enableSpeaker = true;
        isMicOn = true;
        //开启音浪监听
        MultiMicManager.getInstance().micClose();
        ZegoSoundLevelMonitor.getInstance().setCycle(1000);
        ZegoSoundLevelMonitor.getInstance().start();
        stopPublish();
    }

    @Override
    public void seatDownSuccess() {
        MultiMicManager.getInstance().dismissDialog();
        if (userInfoDialog != null && userInfoDialog.isShowing()) {
            userInfoDialog.dismiss();
            userInfoDialog = null;
        }
        mEventListener.setDissMiss();
        if (!isExit) {
            roomBottomLayout.interactionDown();
            isMicOn = false;
            roomBottomLayout.audienceMicDown();
            MultiMicManager.getInstance().stopRipple(UserManager.getInstance().getUserId());
            //更新UI
            if (currentVideoMicLayout != null) {
                currentVideoMicLayout.dataNotify((EnterRoomResponse.AnchorBean) null);
            }
            UserManager userManager= UserManager.getInstance();
            MultiMicManager.getInstance().getIsLayoutIndex(userManager.getUserId());
            stopPublish();
        }
    }
    @Override
    public void reportSuccess() {
        ToastUtil.showMessage("举报成功!");
    }
    @Override
    public void hostSeatUpSuccess() {
        ToastUtil.showMessage("上座成功");
        String userAvater = UserManager.getInstance().getAvatar();
        roomBottomLayout.interactionOn();
        isHostSeatDown = false;
        isHost = true;
        MultiMicManager.getInstance().setHost(isHost);
        isMicOn = true;
        roomBottomLayout.audienceMicOn(false);
        roomBottomLayout.micClose();
        enableSpeaker = true;
        String userId = UserManager.getInstance().getUserId();
        imgHostMic.setImageResource(R.drawable.icon_mic_close);
        String userName = UserManager.getInstance().getNickName();
        ImageLoader.loadImage(activity, ivAvatar, userAvater);
        //赋值房间所有相关，更新房间主持人UI
        mEnterRoomResponse.getRoom_detail().setRoom_host_user_id(userId);
        mEnterRoomResponse.getRoom_host_user().setUser_nickname(userName);
        mEnterRoomResponse.getRoom_host_user().setUser_avatar(userAvater);
    }

    /**
     * 更新上座更新主持
     *
     * @param data 新主持人信息
     */
    public void hostUpdateSeatUp(ChatTextMessage.DataBean.FromAccountBean data) {
        String userAvatar = data.getUser_avatar();
        String userId = data.getUser_id();
        String userName = data.getUser_nickname();
        tvHostName.setText(userName);
        ImageLoader.loadImage(activity, ivAvatar, userAvatar);
        //赋值房间所有相关，更新房间主持人UI
        mEnterRoomResponse.getRoom_detail().setRoom_host_user_id(userId);
        mEnterRoomResponse.getRoom_host_user().setUser_nickname(userName);
        mEnterRoomResponse.getRoom_host_user().setUser_avatar(userAvatar);
        imgHostMic.setImageResource(R.drawable.icon_mic_close);
    }
    /**
     * 主持人下座，重置主持人UI
     */
    public void hostUpdateSeatDown() {
        rippleAnimationView.stopRippleAnimation();
        tvHostName.setText("暂无主持");
        mEnterRoomResponse.getRoom_host_user().setUser_nickname(null);
        ivAvatar.setImageResource(R.drawable.ic_mic_default);
        mEnterRoomResponse.getRoom_host_user().setUser_avatar(null);
        MultiMicManager.getInstance().stopRipple(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id());
        imgHostMic.setImageResource(R.drawable.icon_mic_close);
    }
    /**
     * 主持人清空心动值
     *
     * @param userId 被清空的用户id
     */
    public void clearSweet(String userId) {
        if (mEnterRoomResponse.getRoom_detail().getRoom_host_user_id().equals(userId)) {
            tvGiftCount.setText("0");
        }
    }
    @Override
    public void hostSeatDownSuccess() {
        Log.d("hostSeatDownSuccess()", "----------------");
        userInfoDialog.dismiss();
        MultiMicManager.getInstance().dismissDialog();
        mEventListener.setDissMiss();
        roomBottomLayout.interactionDown();
        isHostSeatDown = true;
        //重新拉取房间详情，更新房间主持人数据
        presenter.getRoomDetail(RoomBaseNew.getInstance().getRoomId());
        rippleAnimationView.stopRippleAnimation();
        isMicOn = false;
        isHost = false;
        MultiMicManager.getInstance().setHost(isHost);
        tvHostName.setText("暂无主持");
        mEnterRoomResponse.getRoom_host_user().setUser_nickname(null);
        ivAvatar.setImageResource(R.drawable.ic_mic_default);
        mEnterRoomResponse.getRoom_host_user().setUser_avatar(null);
        mEnterRoomResponse.getRoom_detail().setRoom_host_user_id("");
        MultiMicManager.getInstance().stopRipple(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id());
        stopPublish();
        roomBottomLayout.micGone();
        tvGiftCount.setText("0");
    }

    private RoomUserInfoDialog userInfoDialog;

    @Override
    public void getUserInfoSuccess(RoomUserInfoResponse data) {
        roomUserInfoResponse = data;
        userInfoDialog = new RoomUserInfoDialog(ActivityUtils.getTopActivity(), data, role, this, this, 0, "1", isHost ? 1 : 0);
        userInfoDialog.setSeatType(isHost);
        userInfoDialog.show();
    }
    private RoomUserInfoResponse roomUserInfoResponse;
    public RoomUserInfoResponse getRoomUserInfoResponse() {
        return roomUserInfoResponse;
    }

    private String shareUrl;

    @Override
    public void getShareUserInfo(UserInfoResponse data) {
        shareUrl = data.getShare_url();
    }
    private RoomDetailResponse roomDetailResponse;
    @Override
    public void getRoomDetail(RoomDetailResponse data) {
        roomDetailResponse = data;
        MultiPlayerAudioLiveActivity activity = (MultiPlayerAudioLiveActivity) getActivity();
        if (activity != null) {
            activity.tvTitle.setText(data.getRoom().getRoom_name());
            activity.imgRoomBlock.setVisibility((data.getRoom().getRoom_auth_flg().equals("Y") ? View.VISIBLE : View.GONE));
        }
        if (mEnterRoomResponse != null) {
            mEnterRoomResponse.getRoom_detail().setRoom_notice_word(data.getRoom().getRoom_notice_word());
            mEnterRoomResponse.getRoom_detail().setRoom_name(data.getRoom().getRoom_name());
        }

    }

    @Override
    public void enterRoomSuccess(EnterRoomResponse data) {
        mEnterRoomResponse = data;
        MultiMicManager.getInstance().loginRoom(mEnterRoomResponse);
        MultiMicManager.getInstance().attachView(role, this, this, ml1, ml2, ml3, ml4, ml5, ml6, ml7, ml8);
        titleName = mEnterRoomResponse.getRoom_detail().getRoom_name();
        titleName = mEnterRoomResponse.getRoom_detail().getRoom_name();
        roomOnline = mEnterRoomResponse.getRoom_detail().getRoom_online_count();
        tvGiftCount.setText(mEnterRoomResponse.getRoom_detail().getGift_num());
        roomAvatar = mEnterRoomResponse.getRoom_host_user().getUser_avatar();
        if (mEnterRoomResponse.getRoom_host_user().getUser_nickname() == null) {
            tvHostName.setText("暂无主持");
            ivAvatar.setBackgroundResource(R.drawable.ic_mic_default);
        } else {
            tvHostName.setText(mEnterRoomResponse.getRoom_host_user().getUser_nickname());
            ImageLoader.loadImage(activity, ivAvatar, roomAvatar);
        }
        //设置监听
        ImManager.getInstance().setSinglePlayerLiveVideoCallback(this);
        if ("house_admin".equals(mEnterRoomResponse.getIdentity())) {
            role = RoomRole.ROOM_OWNER;
        } else if ("admin".equals(mEnterRoomResponse.getIdentity())) {
            role = RoomRole.ROOM_MANAGER;
        } else {
            role = RoomRole.ROOM_AUDIENCE;
        }
        msgSendLayout.attach(activity, this);
        if (mEnterRoomResponse.getRoom_detail().getRoom_host_user_id() != null) {
            if(UserManager.getInstance().getUserId().equals(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id())){
                isHost=true;
            }else {
                isHost=false;
            }
        }
    }

    private RoomRole role;

    /**
     * Entry point for room data. The Zego login callback starts playing every existing stream when
     * errorCode is 0 and shows a toast otherwise. "house_admin" maps to owner, "admin" to manager,
     * and any other identity to audience; the final mapping also shows the settings button only
     * for owners and managers.
     */
    public void setData(EnterRoomResponse data) {
        mEnterRoomResponse = data;
        // 登录房间，成功后拉流
        RoomBaseNew.getInstance().login(mEnterRoomResponse, new IZegoLoginCompletionCallback() {
            @Override
            public void onLoginCompletion(int errorCode, ZegoStreamInfo[] streamList) {
                if (errorCode == 0) {
                    startPlay(streamList);
                } else {
                    ToastUtil.showMessage("登录房间失败");
                }
            }
        });
        MultiMicManager.getInstance().loginRoom(mEnterRoomResponse);
        if ("house_admin".equals(mEnterRoomResponse.getIdentity())) {
            role = RoomRole.ROOM_OWNER;
        } else if ("admin".equals(mEnterRoomResponse.getIdentity())) {
            role = RoomRole.ROOM_MANAGER;
        } else {
            role = RoomRole.ROOM_AUDIENCE;
        }
        MultiMicManager.getInstance().attachView(role, this, this, ml1, ml2, ml3, ml4, ml5, ml6, ml7, ml8);
        this.titleName = data.getRoom_detail().getRoom_name();
        this.roomOnline = data.getRoom_detail().getRoom_online_count();
        roomAvatar = data.getRoom_host_user().getUser_avatar();
        // A null host nickname means no host: default avatar and the plain mic icon. Otherwise the
        // host mic shows as closed until a host stream is seen.
        if (mEnterRoomResponse.getRoom_host_user().getUser_nickname() == null) {
            tvHostName.setText("暂无主持");
            ivAvatar.setBackgroundResource(R.drawable.ic_mic_default);
            imgHostMic.setImageResource(R.drawable.ic_mic);
        } else {
            tvHostName.setText(mEnterRoomResponse.getRoom_host_user().getUser_nickname());
            ImageLoader.loadImage(activity, ivAvatar, roomAvatar);
            imgHostMic.setImageResource(R.drawable.icon_mic_close);
        }
        //设置监听
        ImManager.getInstance().setSinglePlayerLiveVideoCallback(this);
        msgSendLayout.attach(activity, this);
        // isHost is pushed to MultiMicManager too, so seat taps get host handling there as well; a
        // null host ID leaves both unchanged.
        if (mEnterRoomResponse.getRoom_detail().getRoom_host_user_id() != null) {
            if(UserManager.getInstance().getUserId().equals(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id())){
                isHost=true;
                MultiMicManager.getInstance().setHost(isHost);
            }else {
                isHost=false;
                MultiMicManager.getInstance().setHost(isHost);
            }
        }
        // The interaction button reflects whether MultiMicManager reports the audience member's
        // mic as on, for example when returning to a room.
        if(MultiMicManager.getInstance().audienceIsMicOn()){
            roomBottomLayout.interactionOn();
        }else{
            roomBottomLayout.interactionDown();
        }
        // 判断是否为管理员
        if ("house_admin".equals(mEnterRoomResponse.getIdentity())) {
            role = RoomRole.ROOM_OWNER;
            roomBottomLayout.setSettingVisible(true);
        } else if ("admin".equals(mEnterRoomResponse.getIdentity())) {
            role = RoomRole.ROOM_MANAGER;
            roomBottomLayout.setSettingVisible(true);
        } else {
            role = RoomRole.ROOM_AUDIENCE;
            roomBottomLayout.setSettingVisible(false);
        }
    }
    private InteractionDialog dialog;
    @Override
    public void getInteractionSuccess(InteractionResponse response) {
        // Kept in a field so roomLayoutGiftClickCallback can dismiss it after a choice.
        dialog = new InteractionDialog();
        dialog.setData(response.getData());
        dialog.setRoomGiftLayoutCallback(this);
        dialog.show(getChildFragmentManager(), "interaction");
    }
    @Override
    public void clearSweetSuccess() {
        ToastUtil.showMessage("清空心动值成功");
        if (userInfoDialog != null) userInfoDialog.dismiss();
        MultiMicManager.getInstance().dismissDialog();
    }
    @Override
    public void giftMessage(SendGiftMessage message) {
        ChatMultiMessage entity = new ChatMultiMessage();
        ChatMultiMessage.DataBean dataBean = new ChatMultiMessage.DataBean();
        {
            ChatTextMessage.DataBean.FromAccountBean fromAccountBean = new ChatTextMessage.DataBean.FromAccountBean();
            fromAccountBean.setIdentity("");
            fromAccountBean.setLevel("");
            fromAccountBean.setUser_avatar(message.getData().getFrom_account().getUser_avatar());
            fromAccountBean.setUser_id(message.getData().getFrom_account().getUser_id() + "");
            fromAccountBean.setUser_nickname(message.getData().getFrom_account().getUser_nickname());
            dataBean.setFrom_account(fromAccountBean);
        }
        dataBean.setTo_account(message.getData().getTo_account().get(0));
        dataBean.setGift(message.getData().getGift());
        entity.setMsg(message.getMsg());
        entity.setType(message.getType());
        entity.setData(dataBean);
        messageAdapter.addData(entity);
        //滚动到底部
        layoutManager.scrollToPositionWithOffset(messageAdapter.getItemCount() - 1, Integer.MIN_VALUE);
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mEventListener = (OnDissMissListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnDissMissListener ");
        }
    }
    @Override
    public void seatDown(int index) {
        CommonChooseDialog dialog = new CommonChooseDialog(getContext());
        dialog.setTxtContent("确定下座?");
        dialog.setClickCallback(new CommonChooseDialog.ConfirmCallBack() {
            @Override
            public void confirm() {
                setSeatDownChange(index);
            }
        });
        dialog.show();
    }
    /**
     * After a host-seat click, the host-seat request is used. An empty target means the current
     * user is the host leaving, and the stored host ID means the current user is removing another
     * host. Otherwise the guest seat at index is left.
     */
    public void setSeatDownChange(int index) {
        String roomId = RoomBaseNew.getInstance().getRoomId();
        String userId = UserManager.getInstance().getUserId();
        if (isHostClick) {
            if (userId.equals(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
                presenter.hostSeatDown(roomId, "");
            } else {
                presenter.hostSeatDown(roomId, mEnterRoomResponse.getRoom_detail().getRoom_host_user_id());
            }
        } else {
            presenter.seatDown(roomId, index + "");
        }
    }
    @Override
    public void onDetach() {
        super.onDetach();
        ImManager.getInstance().removeChatCallback(presenter);
        ImManager.getInstance().removeMessageCallback(presenter);
    }
    @Override
    public void roomLayoutGiftClickCallback(InteractionResponse.DataBean data) {
        presenter.interaction(data.getId() + " ", RoomBaseNew.getInstance().getRoomId());
        dialog.dismiss();
    }
    /**
     * 开始推流
     */
    public void startPublish() {
        ZGManager.getInstance().getZegoLiveRoom().enableCamera(false);
        boolean ret = ZGPublishHelper.sharedInstance().startPublishing(UserManager.getInstance().getUserId(), "", 0);
        if (!ret) {
            ToastUtil.showMessage("推流失败");
        } else {
            MultiMicManager.getInstance().startRipple(UserManager.getInstance().getUserId());
            if (UserManager.getInstance().getUserId().equals(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
                rippleAnimationView.startRippleAnimation();
                imgHostMic.setImageResource(R.drawable.icon_mic_open);
            }
            Timber.e("推流成功!");
        }
    }
    /**
     * 开始拉流
     *
     * @param streamList 房间内所有流信息
     */
    public void startPlay(@NotNull ZegoStreamInfo[] streamList) {
        if (streamList.length == 0) {
            return;
        }
        for (ZegoStreamInfo streamInfo : streamList) {
            String streamId = streamInfo.streamID;
            ZGConfigHelper.sharedInstance().setPlayViewMode(1, streamId);
            if (streamId.equals(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
                imgHostMic.setImageResource(R.drawable.icon_mic_open);
                rippleAnimationView.startRippleAnimation();
            }
            if (streamId.equals(mEnterRoomResponse.getRoom_detail().getStream_id())) {
                ZGManager.getInstance().getZegoLiveRoom().enableCamera(false);
                MultiMicManager.getInstance().micOn(streamId);
                MultiMicManager.getInstance().startRipple(streamId);
                ZGPlayHelper.sharedInstance().startPlaying(streamId, null);
                imgHostMic.setImageResource(R.drawable.icon_mic_open);
                playStreamIDs.add(streamId);
            } else {
                ZGManager.getInstance().getZegoLiveRoom().enableCamera(false);
                ZGPlayHelper.sharedInstance().startPlaying(streamId, null);
                MultiMicManager.getInstance().micOn(streamId);
                MultiMicManager.getInstance().startRipple(streamId);
                playStreamIDs.add(streamId);
            }
        }
    }

    // 记录拉流成功的流数据
    private List<String> playStreamIDs = new ArrayList<>();

    @Override
    public void onStreamUpdated(int type, ZegoStreamInfo[] streamList, String roomId) {
        if (!RoomBaseNew.getInstance().getRoomId().equals(roomId)) {
            return;
        }
        for (ZegoStreamInfo streamInfo : streamList) {
            if (type == 2001) {
                // 新增流
                // 拉流
                ZGManager.getInstance().getZegoLiveRoom().startPlayingStream(streamInfo.streamID, null);
                MultiMicManager.getInstance().startRipple(streamInfo.streamID);
                MultiMicManager.getInstance().micOn(streamInfo.streamID);
                if(streamInfo.streamID.equals(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id())){
                    imgHostMic.setImageResource(R.drawable.icon_mic_open);
                    rippleAnimationView.startRippleAnimation();
                }
                playStreamIDs.add(streamInfo.streamID);
            } else if (type == 2002) {
                // 删除流
                MultiMicManager.getInstance().micClose(streamInfo.streamID);
                if(streamInfo.streamID.equals(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id())){
                    imgHostMic.setImageResource(R.drawable.icon_mic_close);
                    rippleAnimationView.stopRippleAnimation();
                }
                for(String streamID: playStreamIDs){
                    if(streamID.equals(streamInfo.streamID)){
                        // 找到流需要删除
                        // 停止拉流
                        ZGManager.getInstance().getZegoLiveRoom().stopPlayingStream(streamInfo.streamID);
                        MultiMicManager.getInstance().stopRipple(streamInfo.streamID);
                        // Removing from the list inside the for-each is only safe because the loop
                        // breaks right after; another iteration would throw
                        // ConcurrentModificationException.
                        playStreamIDs.remove(streamInfo.streamID);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onSoundLevelUpdate(ZegoSoundLevelInfo[] soundLevelInfos) {
        for (ZegoSoundLevelInfo soundLevelInfo : soundLevelInfos) {
            if(soundLevelInfo.streamID.equals(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id())){
                if(enableSpeaker && isHost){//麦克风关闭时不显示音浪
                    rippleAnimationView.stopRippleAnimation();
                }else{
                    if (soundLevelInfo.soundLevel > 0F) {
                        rippleAnimationView.startRippleAnimation();
                    } else {
                        rippleAnimationView.stopRippleAnimation();
                    }
                }
                if(isHostSeatDown){//主持人已下座
                    rippleAnimationView.stopRippleAnimation();
                }
            }else if (soundLevelInfo.soundLevel > 0F) {
                MultiMicManager.getInstance().startRipple(soundLevelInfo.streamID);
            } else {
                MultiMicManager.getInstance().stopRipple(soundLevelInfo.streamID);
            }
        }
    }
    @Override
    public void onCaptureSoundLevelUpdate(ZegoSoundLevelInfo soundLevelInfo) {
        if (soundLevelInfo.soundLevel > 0F) {
            MultiMicManager.getInstance().startRipple(soundLevelInfo.streamID);
        } else {
            MultiMicManager.getInstance().stopRipple(soundLevelInfo.streamID);
        }
    }
    // 以下为无用回调
    @Override
    public void interactionSuccess(InteractionBean bean) {
    }
    @Override
    public void sessionMessage(SessionMessageEntity entity) {
    }
    @Override
    public void systemMessage(SystemMessageEntity entity) {
    }
    @Override
    public void micOpen(OpenMicrophone entity) {
    }

    @Override
    public void onRecvCustomCommand(String userId, String userName, String content, String roomId) {
    }
    @Override
    public void onTempBroken(int errorCode, String roomId) {
    }
    @Override
    public void onDisconnect(int errorCode, String roomId) {
    }
    @Override
    public void onReconnect(int errorCode, String roomId) {
    }
    @Override
    public void onKickOut(int reason, String roomId, String customReason) {
    }
    @Override
    public void onStreamExtraInfoUpdated(ZegoStreamInfo[] streamList, String roomId) {
    }

    /**
     * Required by ViewTreeObserver.OnGlobalLayoutListener; the body does nothing.
     */
    @Override
    public void onGlobalLayout() {
    }
}
