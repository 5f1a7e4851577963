/*
 * Drives a multi-seat audio room screen whose three-page pager holds a chat page, the main room
 * page and an online-users page, and fans server and IM events out to them. Room data comes either
 * from the launching intent or from presenter.enterRoom, whose callback enterRoomSuccess pushes
 * the response into all three fragments and the header. IM text and gift messages become
 * ChatMultiMessage rows appended to both message lists, while seat, mic, lock and countdown
 * changes go to the MultiMicManager singleton and the room fragment. Back and minimize only post a
 * minimize event and move the task to the background, whereas exit goes through
 * presenter.leaveRoom, whose success and failure callbacks tear down audio, IM callbacks and
 * heartbeat before finishing. A screen-state listener restarts the heartbeat when the user
 * returns, and a charge event whose room id is "0" closes the screen.
 */
package com.live.jk.home.views.activity;

import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.event.Event;
import com.live.jk.baselibrary.event.EventBusUtil;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.baselibrary.utils.ImageLoader;
import com.live.jk.baselibrary.utils.ScreenUtil;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.constant.ExtraConstant;
import com.live.jk.file.HeartBeatUtil;
import com.live.jk.home.contract.activity.MultiPlayerAudioLiveContract;
import com.live.jk.home.listener.OnDissMissListener;
import com.live.jk.home.listener.SeatDownListener;
import com.live.jk.home.presenter.activity.MultiPlayerAudioLivePresenter;
import com.live.jk.home.views.fragment.MultiPlayerAudioChatFragment;
import com.live.jk.home.views.fragment.MultiPlayerAudioLiveNewFragment;
import com.live.jk.home.views.fragment.SingleLiveOnlineFragment;
import com.live.jk.im.ChatMultiMessage;
import com.live.jk.im.ChatTextMessage;
import com.live.jk.im.ImManager;
import com.live.jk.im.SendGiftMessage;
import com.live.jk.im.SessionMessageEntity;
import com.live.jk.im.SystemMessageEntity;
import com.live.jk.im.iChatMessageCallback;
import com.live.jk.im.iMessageCallback;
import com.live.jk.manager.room.MultiMicManager;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.manager.user.UserManager;
import com.live.jk.manager.zego.ZGManager;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.EnterRoomResponse;
import com.live.jk.net.response.UserInfoResponse;
import com.live.jk.single.entity.ApplyConnect;
import com.live.jk.utils.ConfigPreferenceUtil;
import com.live.jk.utils.ScreenUtils;
import com.live.jk.widget.CommonChooseDialog;
import com.live.jk.widget.PersonalReportMenuDialog;
import com.live.jk.widget.PersonalReportOtherDialog;
import com.live.jk.widget.SingleMenuDialog;
import com.live.jk.widget.callback.IReportMenuClickCallback;
import com.live.jk.widget.callback.IReportOtherClickCallback;
import com.live.jk.widget.entity.ComboBean;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Acts as the presenter's view and also as the IM text and chat callback target; both IM
 * registrations are keyed by the presenter instance, so removing them later must pass that same
 * presenter.
 */
public class MultiPlayerAudioLiveActivity extends BaseActivity<MultiPlayerAudioLivePresenter> implements MultiPlayerAudioLiveContract.View, iMessageCallback, iChatMessageCallback, SeatDownListener, OnDissMissListener {
    /**
     * Page order is chat (0), room (1), online (2); the initial setCurrentItem(1) and the position
     * test in onPageSelected both depend on this order.
     */
    private List<Fragment> fragments;
    /**
     * The main room page; message, seat and host handlers dereference it and its
     * mEnterRoomResponse directly, so it is created in init before any IM callback is registered
     * to reach it.
     */
    private MultiPlayerAudioLiveNewFragment fragment;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    private MultiPlayerAudioChatFragment chatFragment;
    @BindView(R.id.rl_title)
    RelativeLayout relativeLayout;
    /**
     * Replaced in init by a copy of the intent's message list, and that one list instance is
     * handed to both the room page and the chat page.
     */
    private List<ChatMultiMessage> messageList = new ArrayList<>();
    @BindView(R.id.room_info)
    TextView tvRoomInfo;
    @BindView(R.id.multiAudioRoomTitle)
    public TextView tvTitle;
    @BindView(R.id.bg)
    ImageView imgBg;
    private MultiChatPagerAdapter mAdapter;
    private SingleLiveOnlineFragment onlineFragment;
    @BindView(R.id.ic_to_video)
    ImageView imgVideo;
    @BindView(R.id.refuse)
    ImageView imgRefuse;
    @BindView(R.id.lin_avatar)
    RelativeLayout relAvatar;
    @BindView(R.id.round_img)
    ImageView imgVideoAvatar;
    @BindView(R.id.user_name)
    TextView tvUserName;
    /**
     * Null until it is read from the intent in init or set by enterRoomSuccess; the report
     * callbacks, giftMessage and updateAnchorGift read it without a null check, while on_line and
     * onPageSelected do check it.
     */
    public EnterRoomResponse enterRoomResponse;
    @BindView(R.id.img_svg)
    SVGAImageView imgSvg;
    /**
     * Created and initialised in init, then reused by giftMessage for every gift animation
     * download.
     */
    SVGAParser svgaParser;
    @BindView(R.id.iv_room_block)
    public ImageView imgRoomBlock;
    private int totalGiftNum;
    /**
     * Holds the last room id carried by a charge event; the value "0" is what leads receiveEvent
     * to close the screen.
     */
    private String room_id;
    /**
     * Filled by getShareUserInfo; menuClick passes whatever it holds at that moment, which is null
     * if that callback has not yet run.
     */
    private String shareUrl;
    /**
     * Set to true by the screen listener when the user unlocks or returns; receiveEvent clears it,
     * so one such return allows at most one close on a room id of "0".
     */
    private boolean isUserPresent;

    /**
     * Supplies the presenter instance that the rest of the class reaches through the inherited
     * presenter field.
     */
    @Override
    public MultiPlayerAudioLivePresenter initPresenter() {
        return new MultiPlayerAudioLivePresenter(this);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_multi_player_audio_live;
    }

    /**
     * The on-screen back arrow shares its behaviour with the system back key: the room is
     * minimized, not left.
     */
    @OnClick(R.id.iv_back)
    void back() {
        sendBackChange();
    }

    /**
     * Posts MINIMIZE_AUDIO carrying the room page's current response, marks the room as minimized
     * in RoomBaseNew, then sends the whole task to the background. The activity is not finished,
     * so the audio session, the IM callbacks and the heartbeat stay alive; the event is posted
     * before moveTaskToBack so subscribers receive the room data while this screen is still in
     * front.
     */
    private void sendBackChange() {
        Event event = new Event<>(ExtraConstant.MINIMIZE_AUDIO);
        event.setData(fragment.mEnterRoomResponse);
        EventBusUtil.sendEvent(event);
        RoomBaseNew.getInstance().setMinimize(true);
        moveTaskToBack(true);
    }

    /**
     * Builds a bottom popup menu that is dismissed by outside touches and carries the share link;
     * the callback is set just after showing, which is enough because its methods only run on
     * taps.
     */
    @OnClick(R.id.iv_menu)
    void menuClick() {
        SingleMenuDialog singleMenuDialog = new SingleMenuDialog(this);
        singleMenuDialog.setOutSideTouchable(true);
        singleMenuDialog.setPopupGravity(Gravity.BOTTOM);
        singleMenuDialog.setBackground(Color.TRANSPARENT);
        singleMenuDialog.setShareUrl(shareUrl);
        singleMenuDialog.showPopupWindow();
        // Report opens the preset-reason dialog, minimize repeats sendBackChange step for step,
        // and exit hands off to the presenter.
        singleMenuDialog.setCallBack(new SingleMenuDialog.SingleMenuCallBack() {
            @Override
            public void report() {
                PersonalReportMenuDialog singleReportMenuDialog = new PersonalReportMenuDialog(MultiPlayerAudioLiveActivity.this);
                singleReportMenuDialog.setClickCallback(reportMenuClickCallback);
                singleReportMenuDialog.show();
            }

            @Override
            public void minimize() {
                Event event = new Event<>(ExtraConstant.MINIMIZE_AUDIO);
                event.setData(fragment.mEnterRoomResponse);
                EventBusUtil.sendEvent(event);
                RoomBaseNew.getInstance().setMinimize(true);
                moveTaskToBack(true);
            }

            // Only asks the presenter to leave; the actual teardown runs in leaveRoomSuccess or
            // leaveRoomFail once the call returns.
            @Override
            public void exitRoom() {
                presenter.leaveRoom(RoomBaseNew.getInstance().getRoomId());
            }
        });
    }

    /**
     * Both report paths target the room host's user id, read from enterRoomResponse, which must
     * already be set by the time the menu is used.
     */
    private IReportMenuClickCallback reportMenuClickCallback = new IReportMenuClickCallback() {
        @Override
        public void clickType(String type) {
            // For a preset reason, the one type string is sent as both the report title and its
            // content.
            String room_host_user_id = enterRoomResponse.getRoom_detail().getRoom_host_user_id();
            presenter.report(room_host_user_id, type, type);
        }

        // The free-text path opens a second dialog and forwards its title and content unchanged to
        // the same presenter report call.
        @Override
        public void clickOther() {
            PersonalReportOtherDialog dialog = new PersonalReportOtherDialog(MultiPlayerAudioLiveActivity.this);
            dialog.setClickCallback(new IReportOtherClickCallback() {
                @Override
                public void reportOther(String title, String content) {
                    String userId = enterRoomResponse.getRoom_detail().getRoom_host_user_id();
                    presenter.report(userId, title, content);
                }
            });
            dialog.show();
        }
    };

    /**
     * Sets up preferences, the SVGA parser, IM callbacks and the three pages, then fills the
     * header from intent data or asks the server for it, and finally starts the screen-state
     * listener that onDestroy later unregisters.
     */
    @Override
    protected void init() {
        super.init();
        // Stores the current room id under audio_room_id, which onDestroy removes, and drops any
        // saved room_id so the heartbeat restarts fall back to the current room until the screen
        // next turns off.
        ConfigPreferenceUtil.getInstance().putString("audio_room_id", RoomBaseNew.getInstance().getRoomId());
        ConfigPreferenceUtil.remove(this, "room_id");
        svgaParser = new SVGAParser(this);
        svgaParser.init(this);
        // Adds a top margin to the title bar so it sits below the status bar in the immersive
        // layout.
        ImmersionBar.with(this).titleBarMarginTop(relativeLayout).init();
        // Both registrations use the presenter as key, matching the removals in leaveRoomSuccess,
        // leaveRoomFail and onDestroy.
        ImManager.getInstance().addChatMessageCallback(presenter, this);
        ImManager.getInstance().addMessageCallback(presenter, this);
        fragments = new ArrayList<>();
        fragment = new MultiPlayerAudioLiveNewFragment();
        chatFragment = new MultiPlayerAudioChatFragment();
        onlineFragment = new SingleLiveOnlineFragment();
        // Pushes the camera-request banner down by the status bar height by editing its existing
        // layout params in place.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) relAvatar.getLayoutParams();
        layoutParams.topMargin = ScreenUtil.getStatusBarHeight(this);
        // Tells the online-users page it is serving an audio room before it is added to the pager.
        onlineFragment.setRoomType("audio");
        // Insertion order fixes the page indices used by setCurrentItem and onPageSelected.
        fragments.add(chatFragment);
        fragments.add(fragment);
        fragments.add(onlineFragment);

        mAdapter = new MultiChatPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // Opens on the room page, index 1, rather than the chat page at index 0.
        mViewPager.setCurrentItem(1);
        // With three pages, a limit of 3 keeps every page alive, so handlers can update both
        // message lists even while a page is off screen.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // The online page (index 2) gets the fixed online label; the chat and room pages get
            // the room name, read from the room page's response once the activity's own response
            // is known.
            @Override
            public void onPageSelected(int position) {
                if (position == 2) {
                    tvTitle.setText("在线");
                } else {
                    if (enterRoomResponse != null && enterRoomResponse.getRoom_detail() != null) {
                        tvTitle.setText(fragment.mEnterRoomResponse.getRoom_detail().getRoom_name());

                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Both extras are optional: a missing room response triggers a server fetch, and a missing
        // message list leaves both chat lists empty.
        enterRoomResponse = (EnterRoomResponse) getIntent().getSerializableExtra("0x025");
        List<ChatMultiMessage> serializableExtra = (List<ChatMultiMessage>) getIntent().getSerializableExtra("MSG_LIST");

        // Without a passed response, enterRoomSuccess fills the header and all three fragments
        // later; with one, only the header, lock icon and background are filled here.
        if (enterRoomResponse == null) {
            presenter.enterRoom(RoomBaseNew.getInstance().getRoomId());
        } else {
            // The lock icon is shown only when room_auth_flg equals "Y" and hidden for any other
            // value.
            imgRoomBlock.setVisibility(enterRoomResponse.getRoom_detail().getRoom_auth_flg().equals("Y") ? View.VISIBLE : View.GONE);
            ImageLoader.loadCenterCrop(this, imgBg, enterRoomResponse.getRoom_detail().getRoom_background());
            tvTitle.setText(enterRoomResponse.getRoom_detail().getRoom_name());
            // The header reads room count then gift count: 12 online and 30 gifts gives "房间12人,
            // 礼物30"; on_line and giftMessage rewrite it in the same format.
            tvRoomInfo.setText("房间" + enterRoomResponse.getRoom_detail().getRoom_online_count() + "人,  " + "礼物" + enterRoomResponse.getRoom_detail().getGift_num());
        }
        // The passed messages are copied into a fresh list and that one list is given to both the
        // room page and the chat page, which then share it.
        if (serializableExtra != null) {
            messageList = new ArrayList<>();
            messageList.addAll(serializableExtra);
            fragment.setChatList(messageList);
            chatFragment.setChatList(messageList);
        }
        // Started last so screenListener exists before any screen broadcast can arrive, and before
        // onDestroy unregisters it.
        setScreenChange();
    }

    /**
     * Created in setScreenChange and unregistered in onDestroy, so init must have run before the
     * activity is destroyed.
     */
    private ScreenUtils screenListener;

    /**
     * On screen off the current room id is saved under room_id; on unlock or home the heartbeat
     * restarts with that saved id, falling back to the current room id when none was saved, and
     * isUserPresent is set for receiveEvent.
     */
    private void setScreenChange() {
        screenListener = new ScreenUtils(this);
        screenListener.start(new ScreenUtils.ScreenStateListener() {

            @Override
            public void onUserPresent() {
                isUserPresent = true;
                HeartBeatUtil.startHeart(ConfigPreferenceUtil.getInstance().getString("room_id", RoomBaseNew.getInstance().getRoomId()));
            }

            @Override
            public void onScreenOff() {
                // Saves the room id at screen-off so that the restart on return uses the room the
                // user was in at that moment.
                ConfigPreferenceUtil.getInstance().putString("room_id", RoomBaseNew.getInstance().getRoomId());

            }

            @Override
            public void onHome() {
                isUserPresent = true;
                HeartBeatUtil.startHeart(ConfigPreferenceUtil.getInstance().getString("room_id", RoomBaseNew.getInstance().getRoomId()));
            }

            @Override
            public void onScreenOn() {
            }
        });
    }

    /**
     * Opts into the base class's event bus registration, which delivers codes to receiveEvent and
     * lets the finish(Event) subscriber run.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Only CHARGE_CODE events are handled here; every other code goes only to the base
     * implementation.
     */
    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        if (event.getCode() == ExtraConstant.CHARGE_CODE) {
            ComboBean comboBean = (ComboBean) event.getData();
            // A charge event without a room id leaves room_id and the screen untouched.
            if (comboBean.getUser_enter_room_id() != null) {
                room_id = comboBean.getUser_enter_room_id();
                // A room id of "0" closes the screen only if the user has returned since the last
                // such close; any other id is stored without further action.
                if (room_id.equals("0")) {
                    if (isUserPresent) {
                        // The flag is cleared before acting, so further "0" events do nothing
                        // until the screen listener sets it again.
                        isUserPresent = false;
                        ToastUtil.showMessage(getString(R.string.unconnet_tips));
                        EventBusUtil.sendEvent(new Event<>(ExtraConstant.EVENT_DIALOG, comboBean));
                        finish();
                    }
                }
            }
        }
    }

    /**
     * Stores the response, pushes it to all three pages, refreshes title, header counts and
     * background, then asynchronously fetches the user's profile to decide whether the egg entry
     * on the room page is shown.
     */
    @Override
    public void enterRoomSuccess(EnterRoomResponse response) {
        this.enterRoomResponse = response;
        chatFragment.setData(response);
        fragment.setData(response);
        onlineFragment.setData(response);
        tvTitle.setText(enterRoomResponse.getRoom_detail().getRoom_name());
        tvRoomInfo.setText("房间" + enterRoomResponse.getRoom_detail().getRoom_online_count() + "人,  " + "礼物" + enterRoomResponse.getRoom_detail().getGift_num());
        ImageLoader.loadCenterCrop(this, imgBg, enterRoomResponse.getRoom_detail().getRoom_background());
        // The egg check needs the user's level, so it runs only after the profile request
        // succeeds; nothing changes on a null profile.
        ApiFactory.getInstance().getUserInfo(new BaseEntityObserver<UserInfoResponse>() {
            @Override
            protected void success(UserInfoResponse userInfo) {
                if (userInfo != null) {
                    // The egg is shown only when egg.open is 1 and the user's level reaches the
                    // required one: level 12 against a requirement of 10 shows it, level 5 hides
                    // it, and any other open value hides it.
                    if (response.getEgg().getOpen() == 1) {
                        if (userInfo.getIntLevel() >= response.getEgg().getUser_level()) {
                            fragment.setEggVisible(true);
                        } else {
                            fragment.setEggVisible(false);
                        }
                    } else {
                        fragment.setEggVisible(false);
                    }

                }
            }
        });
    }

    @Override
    public void reportSuccess() {
        ToastUtil.showMessage("举报成功!");
    }

    @Override
    public void getShareUserInfo(UserInfoResponse response) {
        shareUrl = response.getShare_url();
    }

    /**
     * Runs after the server accepts the leave: leaves the audio room, drops both IM callbacks and
     * all sticky events, logs the room page out, posts DESTROY, clears the room in RoomBaseNew,
     * resets the heartbeat and finishes.
     */
    @Override
    public void leaveRoomSuccess() {
        ZGManager.getInstance().loginOutRoom();
        ImManager.getInstance().removeMessageCallback(presenter);
        ImManager.getInstance().removeChatCallback(presenter);
        // Clears every sticky event on the default bus, so any sticky event left for a later
        // screen is discarded as well.
        EventBus.getDefault().removeAllStickyEvents();
        setResult(0);
        fragment.logoutRoom();
        EventBusUtil.sendEvent(new Event<>(ExtraConstant.DESTROY));
        RoomBaseNew.getInstance().exitAudioRoom();
        HeartBeatUtil.stopHeart();
        // The heartbeat is stopped and then restarted with "0" in place of a room id.
        HeartBeatUtil.startHeart("0");
        finish();
    }

    /**
     * Performs the same local teardown when the server call fails so the user still leaves, but
     * skips the DESTROY event and RoomBaseNew.exitAudioRoom.
     */
    @Override
    public void leaveRoomFail() {
        ZGManager.getInstance().loginOutRoom();
        ImManager.getInstance().removeMessageCallback(presenter);
        ImManager.getInstance().removeChatCallback(presenter);
        EventBus.getDefault().removeAllStickyEvents();
        setResult(0);
        fragment.logoutRoom();
        HeartBeatUtil.stopHeart();
        HeartBeatUtil.startHeart("0");
        finish();
    }

    /**
     * System messages are accepted but produce no action in this screen.
     */
    @Override
    public void systemMessage(SystemMessageEntity message) {

    }

    /**
     * Builds one chat row per recipient in to_account, pairing the shared sender and gift with
     * that recipient, and for each one updates the host total, header, mic manager and anchor list
     * before appending the row to both pages. A gift to three recipients yields three rows; the
     * SVGA animation plays once after the loop.
     */
    @Override
    public void giftMessage(SendGiftMessage message) {
        totalGiftNum = message.getData().getRoom().getGift_num();
        for (SendGiftMessage.DataBean.ToAccountBean toAccountBean : message.getData().getTo_account()) {
            ChatMultiMessage chatMultiMessage = new ChatMultiMessage();
            ChatMultiMessage.DataBean dataBean = new ChatMultiMessage.DataBean();
            ChatTextMessage.DataBean.FromAccountBean fromAccountBean = new ChatTextMessage.DataBean.FromAccountBean();
            // Identity and level are left blank because the gift payload does not carry them for
            // the sender.
            fromAccountBean.setIdentity("");
            fromAccountBean.setLevel("");
            fromAccountBean.setUser_avatar(message.getData().getFrom_account().getUser_avatar());
            // The sender's id is turned into a string by concatenation with an empty string.
            fromAccountBean.setUser_id(message.getData().getFrom_account().getUser_id() + "");
            fromAccountBean.setUser_nickname(message.getData().getFrom_account().getUser_nickname());
            dataBean.setFrom_account(fromAccountBean);
            dataBean.setTo_account(toAccountBean);
            dataBean.setGift(message.getData().getGift());
            chatMultiMessage.setMsg(message.getMsg());
            chatMultiMessage.setType(message.getType());
            chatMultiMessage.setData(dataBean);
            // Only a recipient whose id matches the room host, compared as strings, updates the
            // host's gift total shown on the room page.
            if (fragment.mEnterRoomResponse.getRoom_detail().getRoom_host_user_id().equals(toAccountBean.getUser_id() + "")) {
                fragment.setTotalGiftNum(toAccountBean.getGift_num() + "");
            }
            // The header's gift count comes from the room-wide total in the message, while the
            // online count is kept from the stored response.
            tvRoomInfo.setText("房间" + enterRoomResponse.getRoom_detail().getRoom_online_count() + "人,  " + "礼物" + message.getData().getRoom().getGift_num());
            // Seat views are updated with the recipient's own gift data through the mic manager.
            MultiMicManager.getInstance().updateGift(toAccountBean);
            // The anchor entry is updated with the room-wide gift count from the message, not the
            // recipient's own count.
            updateAnchorGift(toAccountBean.getUser_id(), message.getData().getRoom().getGift_num());
            if (fragment != null) {
                fragment.getMessageAdapter().addData(chatMultiMessage);
                if (fragment.getLayoutManager() != null) {
                    // Scrolls to the newly appended row, index itemCount - 1, so the latest
                    // message comes into view.
                    fragment.getLayoutManager().scrollToPositionWithOffset(fragment.getMessageAdapter().getItemCount() - 1, Integer.MIN_VALUE);
                }
            }
            if (chatFragment != null) {
                chatFragment.getMessageAdapter().addData(chatMultiMessage);
                if (chatFragment.getLayoutManager() != null) {
                    chatFragment.getLayoutManager().scrollToPositionWithOffset(chatFragment.getMessageAdapter().getItemCount() - 1, Integer.MIN_VALUE);
                }
            }
        }
        // The animation is decoded from the gift's URL on the parser's own schedule; a malformed
        // URL is printed and skipped, and decode errors are ignored.
        String svga = message.getData().getGift().getSvga();
        if (!svga.isEmpty()) {
            try {
                svgaParser.decodeFromURL(new URL(message.getData().getGift().getSvga()), new SVGAParser.ParseCompletion() {
                    // On success the view is shown, set to one loop and cleared after it stops, so
                    // the last frame does not stay on screen.
                    @Override
                    public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        imgSvg.setVisibility(View.VISIBLE);
                        imgSvg.setImageDrawable(drawable);
                        imgSvg.setLoops(1);
                        imgSvg.setClearsAfterStop(true);
                        imgSvg.startAnimation();
                    }

                    @Override
                    public void onError() {

                    }
                });
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Scans the stored anchor list and sets gift_num on every anchor whose user id matches; with
     * no match nothing changes, and the stored response must not be null.
     */
    private void updateAnchorGift(int user_id, int gift_num) {
        for (EnterRoomResponse.AnchorBean anchorBean : enterRoomResponse.getAnchor()) {
            if (anchorBean.getUser_id() == user_id) {
                anchorBean.setGift_num(gift_num);
            }
        }
    }

    /**
     * Dispatches on the message type string; types not listed here fall through the switch and
     * have no effect.
     */
    @Override
    public void textMessage(ChatTextMessage message) {
        switch (message.getType()) {
            // Closing the room only toasts and finishes; no leave call is made, and the IM
            // callbacks are removed later in onDestroy.
            case "close_room":
                ToastUtil.showMessage("直播间已关闭!");
                finish();
                break;
            case "send_room_chat":
                // A chat line reuses the sender's account object as received and is appended to
                // both pages.
                ChatMultiMessage chatMultiMessage = new ChatMultiMessage();
                ChatMultiMessage.DataBean dataBean = new ChatMultiMessage.DataBean();
                dataBean.setFrom_account(message.getData().getFrom_account());
                dataBean.getFrom_account().getLevel();
                chatMultiMessage.setType("send_room_chat");
                chatMultiMessage.setMsg(message.getMsg());
                chatMultiMessage.setData(dataBean);
                if (fragment != null) {
                    fragment.getMessageAdapter().addData(chatMultiMessage);
                    if (fragment.getLayoutManager() != null) {
                        fragment.getLayoutManager().scrollToPositionWithOffset(fragment.getMessageAdapter().getData().size(), Integer.MIN_VALUE);
                    }
                }
                if (chatFragment != null) {
                    chatFragment.getMessageAdapter().addData(chatMultiMessage);
                    if (chatFragment.getLayoutManager() != null) {
                        chatFragment.getLayoutManager().scrollToPositionWithOffset(chatFragment.getMessageAdapter().getData().size(), Integer.MIN_VALUE);
                    }
                }

                break;
            case "join":
                ChatMultiMessage chatJoinMessage = new ChatMultiMessage();
                ChatMultiMessage.DataBean joinDataBean = new ChatMultiMessage.DataBean();
                joinDataBean.setFrom_account(message.getData().getFrom_account());
                // Join notices are typed "send_room_chat", the same type as ordinary chat lines.
                chatJoinMessage.setType("send_room_chat");
                chatJoinMessage.setMsg(message.getMsg());
                chatJoinMessage.setData(joinDataBean);
                if (fragment != null) {
                    fragment.getMessageAdapter().addData(chatJoinMessage);
                    if (fragment.getLayoutManager() != null) {
                        fragment.getLayoutManager().scrollToPositionWithOffset(fragment.getMessageAdapter().getData().size(), Integer.MIN_VALUE);
                    }
                }
                if (chatFragment != null) {
                    chatFragment.getMessageAdapter().addData(chatJoinMessage);
                    if (chatFragment.getLayoutManager() != null) {
                        chatFragment.getLayoutManager().scrollToPositionWithOffset(chatFragment.getMessageAdapter().getData().size(), Integer.MIN_VALUE);
                    }
                }

                break;
            // A departure frees the user's seat on the room page and then clears that seat number
            // in the mic manager.
            case "leave":
                ChatMultiMessage leaveMessage = new ChatMultiMessage();
                ChatMultiMessage.DataBean leaveDataBean = new ChatMultiMessage.DataBean();
                leaveDataBean.setTo_account(message.getData().getTo_account());
                leaveDataBean.setType("system_msg");
                leaveMessage.setType("system_msg");
                leaveMessage.setMsg(message.getData().getUser_nickname() + " 离开房间");
                leaveMessage.setData(leaveDataBean);
                EnterRoomResponse.AnchorBean leaveAnchor = new EnterRoomResponse.AnchorBean();
                leaveAnchor.setMicrophone_status(0);
                // The user id is turned into a string and parsed back into an int, so a
                // non-numeric id throws NumberFormatException here.
                leaveAnchor.setUser_id(Integer.parseInt(message.getData().getUser_id() + ""));
                leaveAnchor.setUser_nickname(message.getData().getUser_nickname());
                leaveAnchor.setUser_rich_level(0);
                leaveAnchor.setMicrophone_status(1);
                leaveAnchor.setSeat_num(message.getData().getSeat_num());
                // The anchor carries the leaving user's id, nickname and seat number, which is
                // what fragment.seatDown is given to clear the seat.
                fragment.seatDown(leaveAnchor);
                MultiMicManager.getInstance().seatDown(message.getData().getSeat_num());
                break;
            // Every kick adds a system row naming the kicked user; when that user is the current
            // one, the heartbeat is reset to "0", audio is logged out and the screen closes.
            case "kick":
                ChatMultiMessage kickMessage = new ChatMultiMessage();
                ChatMultiMessage.DataBean kickDataBean = new ChatMultiMessage.DataBean();
                kickDataBean.setFrom_account(message.getData().getFrom_account());
                kickDataBean.setTo_account(message.getData().getTo_account());
                kickMessage.setType("system_msg");
                kickMessage.setMsg(message.getData().getTo_account().getUser_nickname() + " " + message.getMsg());
                kickMessage.setData(kickDataBean);
                if (fragment != null) {
                    fragment.getMessageAdapter().addData(kickMessage);
                    if (fragment.getLayoutManager() != null) {
                        fragment.getLayoutManager().scrollToPositionWithOffset(fragment.getMessageAdapter().getData().size() - 1, Integer.MIN_VALUE);
                    }
                }
                if (chatFragment != null) {
                    chatFragment.getMessageAdapter().addData(kickMessage);
                    if (chatFragment.getLayoutManager() != null) {
                        chatFragment.getLayoutManager().scrollToPositionWithOffset(chatFragment.getMessageAdapter().getData().size() - 1, Integer.MIN_VALUE);
                    }
                }

                // The current user's id and the kicked user's id are compared as strings.
                if (UserManager.getInstance().getUserId().equals(kickDataBean.getTo_account().getUser_id() + "")) {
                    HeartBeatUtil.stopHeart();
                    HeartBeatUtil.startHeart("0");
                    ZGManager.getInstance().loginOutRoom();
                    ToastUtil.showMessage("你已被踢出房间!");
                    finish();
                }
                // The kicked user's seat is cleared by user id whether or not it was the current
                // user.
                MultiMicManager.getInstance().seatDown(kickDataBean.getTo_account().getUser_id() + "");
                break;
            // Updates the stored online count and rewrites the header with it while keeping the
            // stored gift count; skipped until a room response exists.
            case "on_line":
                if (enterRoomResponse != null) {
                    enterRoomResponse.getRoom_detail().setRoom_online_count(message.getData().getNum());
                    tvRoomInfo.setText("房间" + message.getData().getNum() + "人,  " + "礼物" + enterRoomResponse.getRoom_detail().getGift_num());
                }
                break;
            // A new host is announced to the room page, its gift total is shown, and a system row
            // using the server's message text is appended to both pages.
            case "up_seat_host":
                fragment.hostUpdateSeatUp(message.getData().getFrom_account());
                ChatTextMessage.DataBean.FromAccountBean hostUpAccountBean = message.getData().getFrom_account();
                EnterRoomResponse.AnchorBean hostUpAnchor = new EnterRoomResponse.AnchorBean();
                hostUpAnchor.setMicrophone_status(0);
                hostUpAnchor.setUser_avatar(hostUpAccountBean.getUser_avatar());
                // The host's id string is parsed to int, so a non-numeric id throws
                // NumberFormatException before the row is built.
                hostUpAnchor.setUser_id(Integer.parseInt(hostUpAccountBean.getUser_id()));
                hostUpAnchor.setUser_nickname(hostUpAccountBean.getUser_nickname());
                hostUpAnchor.setUser_rich_level(0);
                hostUpAnchor.setMicrophone_status(1);
                hostUpAnchor.setGift_num(hostUpAccountBean.getGift_num());
                fragment.setTotalGiftNum(hostUpAccountBean.getGift_num() + "");
                ChatMultiMessage hostUpMessage = new ChatMultiMessage();
                ChatMultiMessage.DataBean hostUpDataBean = new ChatMultiMessage.DataBean();
                hostUpDataBean.setFrom_account(message.getData().getFrom_account());
                hostUpDataBean.setTo_account(message.getData().getTo_account());
                hostUpMessage.setType("system_msg");
                hostUpMessage.setMsg(message.getData().getFrom_account().getUser_nickname() + " " + message.getMsg());
                hostUpMessage.setData(hostUpDataBean);
                if (fragment != null) {
                    fragment.getMessageAdapter().addData(hostUpMessage);
                    if (fragment.getLayoutManager() != null) {
                        fragment.getLayoutManager().scrollToPositionWithOffset(fragment.getMessageAdapter().getData().size() - 1, Integer.MIN_VALUE);
                    }
                }
                if (chatFragment != null) {
                    chatFragment.getMessageAdapter().addData(hostUpMessage);
                    if (chatFragment.getLayoutManager() != null) {
                        chatFragment.getLayoutManager().scrollToPositionWithOffset(chatFragment.getMessageAdapter().getData().size() - 1, Integer.MIN_VALUE);
                    }
                }
                break;
            // Clears the host seat on the room page, blanks the stored host id, resets the host
            // gift total to "0" and appends a system row.
            case "down_seat_host":
                fragment.hostUpdateSeatDown();
                ChatTextMessage.DataBean.FromAccountBean hostDownAccountBean = message.getData().getFrom_account();
                EnterRoomResponse.AnchorBean hostDownAnchor = new EnterRoomResponse.AnchorBean();
                hostDownAnchor.setMicrophone_status(0);
                hostDownAnchor.setUser_avatar(hostDownAccountBean.getUser_avatar());
                hostDownAnchor.setUser_id(Integer.parseInt(hostDownAccountBean.getUser_id()));
                hostDownAnchor.setUser_nickname(hostDownAccountBean.getUser_nickname());
                hostDownAnchor.setUser_rich_level(0);
                hostDownAnchor.setMicrophone_status(1);
                hostDownAnchor.setGift_num(hostDownAccountBean.getGift_num());
                ChatMultiMessage hostDownMessage = new ChatMultiMessage();
                ChatMultiMessage.DataBean hostDownDataBean = new ChatMultiMessage.DataBean();
                hostDownDataBean.setFrom_account(message.getData().getFrom_account());
                hostDownDataBean.setTo_account(message.getData().getTo_account());
                hostDownMessage.setType("system_msg");
                hostDownMessage.setMsg(message.getData().getFrom_account().getUser_nickname() + " " + message.getMsg());
                hostDownMessage.setData(hostDownDataBean);
                // With the host id blanked, giftMessage's host check no longer matches any
                // recipient, so gifts stop changing the host total until a new host takes the
                // seat.
                fragment.mEnterRoomResponse.getRoom_detail().setRoom_host_user_id("");
                fragment.setTotalGiftNum("0");
                if (fragment != null) {
                    fragment.getMessageAdapter().addData(hostDownMessage);
                    if (fragment.getLayoutManager() != null) {
                        fragment.getLayoutManager().scrollToPositionWithOffset(fragment.getMessageAdapter().getData().size() - 1, Integer.MIN_VALUE);
                    }
                }
                if (chatFragment != null) {
                    chatFragment.getMessageAdapter().addData(hostDownMessage);
                    if (chatFragment.getLayoutManager() != null) {
                        chatFragment.getLayoutManager().scrollToPositionWithOffset(chatFragment.getMessageAdapter().getData().size() - 1, Integer.MIN_VALUE);
                    }
                }
                break;
            // Moves a user onto the seat number carried in seat_sum: any seat the user held is
            // first cleared by user id, then the new seat is filled on the room page and in the
            // mic manager.
            case "up_seat":
                ChatTextMessage.DataBean.FromAccountBean upAccountBean = message.getData().getFrom_account();
                // seat_sum is parsed as the target seat number; a non-numeric value throws
                // NumberFormatException.
                int seatUpSum = Integer.parseInt(upAccountBean.getSeat_sum());
                // Clearing by user id first handles a seat switch: a user moving from seat 2 to
                // seat 5 is removed from 2 before seatUp fills 5.
                MultiMicManager.getInstance().seatDown(upAccountBean.getUser_id());
                EnterRoomResponse.AnchorBean anchor = new EnterRoomResponse.AnchorBean();
                anchor.setMicrophone_status(0);
                anchor.setUser_avatar(upAccountBean.getUser_avatar());
                anchor.setUser_id(Integer.parseInt(upAccountBean.getUser_id()));
                anchor.setUser_nickname(upAccountBean.getUser_nickname());
                anchor.setUser_rich_level(0);
                anchor.setMicrophone_status(1);
                anchor.setSeat_num(seatUpSum);
                anchor.setGift_num(upAccountBean.getGift_num());
                // The room page and the mic manager receive the same anchor object for the new
                // seat.
                fragment.seatUp(anchor);
                MultiMicManager.getInstance().seatUp(seatUpSum, anchor);
                ChatMultiMessage downMessage = new ChatMultiMessage();
                ChatMultiMessage.DataBean downDataBean = new ChatMultiMessage.DataBean();
                downDataBean.setFrom_account(message.getData().getFrom_account());
                downDataBean.setTo_account(message.getData().getTo_account());
                downMessage.setType("system_msg");
                downMessage.setMsg(message.getData().getFrom_account().getUser_nickname() + " " + message.getMsg());
                downMessage.setData(downDataBean);
                if (fragment != null) {
                    fragment.getMessageAdapter().addData(downMessage);
                    if (fragment.getLayoutManager() != null) {
                        fragment.getLayoutManager().scrollToPositionWithOffset(fragment.getMessageAdapter().getData().size(), Integer.MIN_VALUE);
                    }
                }
                if (chatFragment != null) {
                    chatFragment.getMessageAdapter().addData(downMessage);
                    if (chatFragment.getLayoutManager() != null) {
                        chatFragment.getLayoutManager().scrollToPositionWithOffset(chatFragment.getMessageAdapter().getData().size(), Integer.MIN_VALUE);
                    }
                }

                break;
            // Clears the seat number from seat_sum in the mic manager, stops its speaking ripple,
            // empties it on the room page and appends a system row.
            case "down_seat":
                ChatTextMessage.DataBean.FromAccountBean fromAccountBean1 = message.getData().getFrom_account();
                int seatSumDown = Integer.parseInt(fromAccountBean1.getSeat_sum());
                // The seat is cleared by seat number here, unlike up_seat, which clears by user
                // id.
                MultiMicManager.getInstance().seatDown(seatSumDown);
                MultiMicManager.getInstance().stopRipple(Integer.parseInt(fromAccountBean1.getSeat_sum()));
                EnterRoomResponse.AnchorBean anchorBean = new EnterRoomResponse.AnchorBean();
                anchorBean.setMicrophone_status(0);
                anchorBean.setUser_avatar(fromAccountBean1.getUser_avatar());
                anchorBean.setUser_id(Integer.parseInt(fromAccountBean1.getUser_id()));
                anchorBean.setUser_nickname(fromAccountBean1.getUser_nickname());
                anchorBean.setUser_rich_level(0);
                anchorBean.setMicrophone_status(1);
                anchorBean.setSeat_num(seatSumDown);
                fragment.seatDown(anchorBean);
                MultiMicManager.getInstance().seatDown(seatSumDown);
                ChatMultiMessage downSeatMessage = new ChatMultiMessage();
                ChatMultiMessage.DataBean downSeatDataBean = new ChatMultiMessage.DataBean();
                downSeatDataBean.setFrom_account(message.getData().getFrom_account());
                downSeatDataBean.setTo_account(message.getData().getTo_account());
                downSeatMessage.setType("system_msg");
                downSeatMessage.setMsg(message.getData().getFrom_account().getUser_nickname() + " " + message.getMsg());
                downSeatMessage.setData(downSeatDataBean);
                if (fragment != null) {
                    fragment.getMessageAdapter().addData(downSeatMessage);
                    if (fragment.getLayoutManager() != null) {
                        fragment.getLayoutManager().scrollToPositionWithOffset(fragment.getMessageAdapter().getData().size(), Integer.MIN_VALUE);
                    }
                }
                if (chatFragment != null) {
                    chatFragment.getMessageAdapter().addData(downSeatMessage);
                    if (chatFragment.getLayoutManager() != null) {
                        chatFragment.getLayoutManager().scrollToPositionWithOffset(chatFragment.getMessageAdapter().getData().size(), Integer.MIN_VALUE);
                    }
                }
                break;
            // The mute notice uses a fixed suffix after the target's nickname rather than the
            // server's message text.
            case "prohibit_talk":
                ChatMultiMessage prohibitMessage = new ChatMultiMessage();
                ChatMultiMessage.DataBean prohibitDataBean = new ChatMultiMessage.DataBean();
                prohibitDataBean.setTo_account(message.getData().getTo_account());
                prohibitMessage.setType("system_msg");
                prohibitMessage.setMsg(message.getData().getTo_account().getUser_nickname() + " 已被禁言");
                prohibitMessage.setData(prohibitDataBean);
                if (fragment != null) {
                    fragment.getMessageAdapter().addData(prohibitMessage);
                    if (fragment.getLayoutManager() != null) {
                        fragment.getLayoutManager().scrollToPositionWithOffset(fragment.getMessageAdapter().getData().size() - 1, Integer.MIN_VALUE);
                    }
                }
                if (chatFragment != null) {
                    chatFragment.getMessageAdapter().addData(prohibitMessage);
                    if (chatFragment.getLayoutManager() != null) {
                        chatFragment.getLayoutManager().scrollToPositionWithOffset(chatFragment.getMessageAdapter().getData().size() - 1, Integer.MIN_VALUE);
                    }
                }
                message.getData().getTo_account();
                break;
            // Lifting a mute uses the server's message text after the target's nickname.
            case "cancel_prohibit_talk":
                ChatMultiMessage prohibitCancelMessage = new ChatMultiMessage();
                ChatMultiMessage.DataBean prohibitCancelDataBean = new ChatMultiMessage.DataBean();
                prohibitCancelDataBean.setTo_account(message.getData().getTo_account());
                prohibitCancelMessage.setType("system_msg");
                prohibitCancelMessage.setMsg(message.getData().getTo_account().getUser_nickname() + " " + message.getMsg());
                prohibitCancelMessage.setData(prohibitCancelDataBean);
                if (fragment != null) {
                    fragment.getMessageAdapter().addData(prohibitCancelMessage);
                    if (fragment.getLayoutManager() != null) {
                        fragment.getLayoutManager().scrollToPositionWithOffset(fragment.getMessageAdapter().getData().size() - 1, Integer.MIN_VALUE);
                    }
                }
                if (chatFragment != null) {
                    chatFragment.getMessageAdapter().addData(prohibitCancelMessage);
                    if (chatFragment.getLayoutManager() != null) {
                        chatFragment.getLayoutManager().scrollToPositionWithOffset(chatFragment.getMessageAdapter().getData().size() - 1, Integer.MIN_VALUE);
                    }
                }
                message.getData().getTo_account();
                break;
            // The system row with a fixed suffix is appended to both pages whichever user was
            // promoted.
            case "room_admin":
                ChatMultiMessage roomMessage = new ChatMultiMessage();
                ChatMultiMessage.DataBean roomDataBean = new ChatMultiMessage.DataBean();
                roomDataBean.setTo_account(message.getData().getTo_account());
                roomDataBean.setType("system_msg");
                roomMessage.setType("system_msg");
                roomMessage.setMsg(message.getData().getTo_account().getUser_nickname() + " 被设为管理员");
                roomMessage.setData(roomDataBean);
                if (fragment != null) {
                    // An admin grant or removal shows or hides the settings entry in the bottom bar
                    // of the user it names.
                    if (UserManager.getInstance().getUserId().equals(message.getData().getTo_account().getUser_id() + "")) {
                        fragment.roomBottomLayout.setSettingVisible(true);
                    }
                    fragment.getMessageAdapter().addData(roomMessage);
                    if (fragment.getLayoutManager() != null) {
                        fragment.getLayoutManager().scrollToPositionWithOffset(fragment.getMessageAdapter().getData().size() - 1, Integer.MIN_VALUE);
                    }
                }
                if (chatFragment != null) {
                    chatFragment.getMessageAdapter().addData(roomMessage);
                    if (chatFragment.getLayoutManager() != null) {
                        chatFragment.getLayoutManager().scrollToPositionWithOffset(chatFragment.getMessageAdapter().getData().size() - 1, Integer.MIN_VALUE);
                    }
                }
                break;
            // Mirrors room_admin: the target's settings entry is hidden on the room page and a
            // fixed-text row is appended to both pages.
            case "cancel_room_admin":
                ChatMultiMessage cancelAdminMessage = new ChatMultiMessage();
                ChatMultiMessage.DataBean cancelAdminDataBean = new ChatMultiMessage.DataBean();
                cancelAdminDataBean.setTo_account(message.getData().getTo_account());
                cancelAdminDataBean.setType("system_msg");
                cancelAdminMessage.setType("system_msg");
                cancelAdminMessage.setMsg(message.getData().getTo_account().getUser_nickname() + " 被取消管理员");
                cancelAdminMessage.setData(cancelAdminDataBean);
                if (fragment != null) {
                    if (UserManager.getInstance().getUserId().equals(message.getData().getTo_account().getUser_id() + "")) {
                        fragment.roomBottomLayout.setSettingVisible(false);
                    }
                    fragment.getMessageAdapter().addData(cancelAdminMessage);
                    if (fragment.getLayoutManager() != null) {
                        fragment.getLayoutManager().scrollToPositionWithOffset(fragment.getMessageAdapter().getData().size() - 1, Integer.MIN_VALUE);
                    }
                }
                if (chatFragment != null) {
                    chatFragment.getMessageAdapter().addData(cancelAdminMessage);
                    if (chatFragment.getLayoutManager() != null) {
                        chatFragment.getLayoutManager().scrollToPositionWithOffset(chatFragment.getMessageAdapter().getData().size() - 1, Integer.MIN_VALUE);
                    }
                }
                break;
            // Clears the sweet marker for the named user in both the mic manager and the room
            // page; a message without a target is ignored.
            case "clear_sweet":
                if (message.getData().getTo_account() != null) {
                    String sweetUserId = message.getData().getTo_account().getUser_id() + "";
                    MultiMicManager.getInstance().clearSweet(sweetUserId);
                    fragment.clearSweet(sweetUserId);
                }
                break;
            // Locks or unlocks the given seat in the mic manager according to the lock flag; a
            // message without data is ignored.
            case "lock_seat":
                if (message.getData() != null) {
                    if (message.getData().isLock()) {
                        MultiMicManager.getInstance().lockSeat(message.getData().getSeat());
                    } else {
                        MultiMicManager.getInstance().unlockSeat(message.getData().getSeat());
                    }
                }
                break;
            // The countdown time arrives as a string and is parsed to int, so a non-numeric value
            // throws NumberFormatException.
            case "countdown":
                if (message.getData() != null) {
                    MultiMicManager.getInstance().countDown(message.getData().getSeat(), Integer.parseInt(message.getData().getTime()));
                }
                break;
            case "cancel_countdown":
                if (message.getData() != null) {
                    MultiMicManager.getInstance().cancelCountDown(message.getData().getSeat());
                }
                break;
            // Mic on and off are matched by user id in the mic manager; messages without a sender
            // are ignored.
            case "open_microphone":
                if (message.getData().getFrom_account() != null) {
                    MultiMicManager.getInstance().micOn(message.getData().getFrom_account().getUser_id());
                }
                break;
            case "close_microphone":
                if (message.getData().getFrom_account() != null) {
                    MultiMicManager.getInstance().micClose(message.getData().getFrom_account().getUser_id());
                }
                break;
            // Shows the camera-request banner with the requester's avatar and name and rebinds
            // both buttons, so they act on the request most recently received.
            case "apply_camera":
                ImageLoader.loadCenterCrop(this, imgVideoAvatar, message.getData().getFrom_account().getUser_avatar());
                relAvatar.setVisibility(View.VISIBLE);
                tvUserName.setText(message.getData().getFrom_account().getUser_nickname());
                // Refusing sends the camera id to the server and hides the banner only after the
                // call succeeds.
                imgRefuse.setOnClickListener(view -> {
                    ApiFactory.getInstance().refuse(message.getData().getCamera_id() + "", new BaseObserver() {
                        @Override
                        protected void success() {
                            relAvatar.setVisibility(View.GONE);

                        }
                    });
                });
                // Accepting needs confirmation because the user must leave the audio room first:
                // the room is exited through RoomBaseNew, then the camera application is sent, and
                // the screen finishes only when both calls succeed.
                imgVideo.setOnClickListener(view -> {
                    CommonChooseDialog dialog = new CommonChooseDialog(MultiPlayerAudioLiveActivity.this);
                    dialog.setTxtContent("与ta视频请先退出房间哦～");
                    dialog.setClickCallback(new CommonChooseDialog.ConfirmCallBack() {
                        @Override
                        public void confirm() {
                            RoomBaseNew.getInstance().exitRoom(RoomBaseNew.getInstance().getRoomId(), new BaseObserver() {
                                @Override
                                protected void success() {
                                    ApiFactory.getInstance().applyCamera(message.getData().getCamera_id() + "", new BaseEntityObserver<ApplyConnect>() {
                                        @Override
                                        protected void success(ApplyConnect applyConnect) {
                                            finish();
                                        }
                                    });

                                }
                            });

                        }
                    });
                    dialog.show();
                });
                // Hide the camera request once its timeout (in seconds) has passed
                int alert = message.getData().getTimeout();
                Handler handler;
                handler = new Handler();
                // postDelayed takes milliseconds, so a timeout of 15 becomes a 15000 ms delay
                // before the banner is hidden.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        relAvatar.setVisibility(View.GONE);
                    }
                }, alert * 1000);
                break;
            // A refused or cancelled request hides the banner straight away.
            case "refuse_camera":
                relAvatar.setVisibility(View.GONE);
                break;
            case "cancel_camera":
                relAvatar.setVisibility(View.GONE);
                break;
            // Interaction results name the acting user as recipient, are typed "interaction", and
            // branch on rule_type; rule types other than the two below add nothing.
            case "start_interaction":
                ChatMultiMessage interactionMessage = new ChatMultiMessage();
                ChatMultiMessage.DataBean interactionDataBean = new ChatMultiMessage.DataBean();
                SendGiftMessage.DataBean.ToAccountBean toAccountBean = new SendGiftMessage.DataBean.ToAccountBean();
                toAccountBean.setUser_avatar(message.getData().getUser_avatar());
                toAccountBean.setUser_nickname(message.getData().getUser_nickname());
                toAccountBean.setUser_id(message.getData().getUser_id());
                interactionDataBean.setTo_account(toAccountBean);
                interactionMessage.setType("interaction");
                // For rand_row both the face and the row need is_screen "Y"; for emoji the face is
                // always shown and only the row needs "Y".
                switch (message.getData().getRule_type()) {
                    case "rand_row":
                        if (message.getData().getIs_screen().equals("Y")) {
                            interactionMessage.setMsg("互动: " + message.getData().getUser_nickname() + " " + message.getData().getName() + "结果为【" + message.getData().getValue() + "】");
                            // A rand_row result shows its image on the user's seat, through both
                            // the mic manager and the room page.
                            MultiMicManager.getInstance().interactionFace(message.getData().getUser_id() + "", message.getData().getImage());
                            fragment.hostEmoji(message.getData().getUser_id() + "", message.getData().getImage());
                            if (fragment != null) {
                                fragment.getMessageAdapter().addData(interactionMessage);
                                if (fragment.getLayoutManager() != null) {
                                    fragment.getLayoutManager().scrollToPositionWithOffset(fragment.getMessageAdapter().getData().size() - 1, Integer.MIN_VALUE);
                                }
                            }
                            if (chatFragment != null) {
                                chatFragment.getMessageAdapter().addData(interactionMessage);
                                if (chatFragment.getLayoutManager() != null) {
                                    chatFragment.getLayoutManager().scrollToPositionWithOffset(chatFragment.getMessageAdapter().getData().size() - 1, Integer.MIN_VALUE);
                                }
                            }
                        }
                        break;
                    // The emoji case uses the value field as the face image, where rand_row uses
                    // the image field.
                    case "emoji":
                        MultiMicManager.getInstance().interactionFace(message.getData().getUser_id() + "", message.getData().getValue());
                        fragment.hostEmoji(message.getData().getUser_id() + "", message.getData().getValue());
                        if (message.getData().getIs_screen().equals("Y")) {
                            interactionMessage.setMsg("互动: " + message.getData().getUser_nickname() + " 发送了" + message.getData().getName());
                            if (fragment != null) {
                                fragment.getMessageAdapter().addData(interactionMessage);
                                if (fragment.getLayoutManager() != null) {
                                    fragment.getLayoutManager().scrollToPositionWithOffset(fragment.getMessageAdapter().getData().size() - 1, Integer.MIN_VALUE);
                                }
                            }
                            if (chatFragment != null) {
                                chatFragment.getMessageAdapter().addData(interactionMessage);
                                if (chatFragment.getLayoutManager() != null) {
                                    chatFragment.getLayoutManager().scrollToPositionWithOffset(chatFragment.getMessageAdapter().getData().size() - 1, Integer.MIN_VALUE);
                                }
                            }
                        }
                        break;
                }
                break;
        }
    }


    /**
     * Serves the pre-built fragments by position; since all three pages are kept alive, getItem
     * hands back the same instances.
     */
    private class MultiChatPagerAdapter extends FragmentStatePagerAdapter {

        public MultiChatPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }


    /**
     * Room lock notices are accepted but produce no action here.
     */
    @Override
    public void roomLock() {

    }

    /**
     * Session messages are accepted but produce no action here.
     */
    @Override
    public void sessionMessage(SessionMessageEntity message) {

    }

    @Override
    public void onSeatDownConfirmed(int seatIndex) {
        // Confirmed seat-downs from the seat-down listener are forwarded to the room page.
        fragment.setSeatDownChange(seatIndex);
    }

    /**
     * A dismissal reported by a listener is passed to the chat page's card dialog handling.
     */
    @Override
    public void setDissMiss() {
        chatFragment.setCardDialog();
    }

    /**
     * Event bus subscriber run on the main thread; only EVENT_FINISH closes the screen, and the
     * inner call resolves to the activity's no-argument finish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finish(Event<String> event) {
        if (event.getCode() == ExtraConstant.EVENT_FINISH) {
            finish();
        }
    }

    /**
     * The system back key minimizes the room like the back arrow instead of leaving it.
     */
    @Override
    public void onBackPressed() {
        sendBackChange();
    }

    /**
     * Removes the stored audio room id, stops the screen broadcast receiver and drops both IM
     * callbacks before the base teardown; the room page logs out last, after super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        ConfigPreferenceUtil.remove(this, "audio_room_id");
        screenListener.unregisterBroadcastReceiver();
        ImManager.getInstance().removeMessageCallback(presenter);
        ImManager.getInstance().removeChatCallback(presenter);
        super.onDestroy();
        fragment.logoutRoom();
    }
}
