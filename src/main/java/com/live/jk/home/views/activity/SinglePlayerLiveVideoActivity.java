/*
 * Runs a live video room with one host, shown as a three-page ViewPager of chat, video and online
 * list. The room data comes either from the launching intent or from the presenter's enterRoom
 * call, which answers through enterRoomSuccess. Gift and text IM callbacks are turned into
 * ChatMultiMessage entries. Each entry is appended to the message adapters of both the video and
 * chat fragments, and then each list scrolls to its end. enterRoomResponse is the shared state
 * that drives the title, the room info line, the report target and the stream teardown branch.
 * Leaving calls the presenter, minimizing moves the task to the back, and teardown of IM callbacks
 * and streams runs in leaveRoomSuccess and again in onDestroy.
 */
package com.live.jk.home.views.activity;

import android.os.Handler;
import android.util.Log;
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
import com.live.jk.baselibrary.utils.ImageLoader;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.constant.ExtraConstant;
import com.live.jk.file.HeartBeatUtil;
import com.live.jk.home.contract.activity.SinglePlayerLiveVideoContract;
import com.live.jk.home.presenter.activity.SinglePlayerLiveVideoPresenter;
import com.live.jk.home.views.fragment.SingleLiveOnlineFragment;
import com.live.jk.home.views.fragment.SinglePlayerLiveChatFragment;
import com.live.jk.home.views.fragment.SinglePlayerLiveVideoFragment;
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
import com.live.jk.manager.room.VideoMicManager;
import com.live.jk.manager.user.UserManager;
import com.live.jk.manager.zego.ZGManager;
import com.live.jk.manager.zego.ZGPlayHelper;
import com.live.jk.manager.zego.ZGPublishHelper;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.EnterRoomResponse;
import com.live.jk.net.response.UserInfoResponse;
import com.live.jk.smashEgg.views.SmashEggActivity;
import com.live.jk.utils.ConfigPreferenceUtil;
import com.live.jk.utils.ScreenUtils;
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

import timber.log.Timber;

/**
 * Serves as the presenter's view and as both IM callback interfaces. init registers it with
 * ImManager under the presenter as key, and leaveRoomSuccess and onDestroy remove it by that same
 * key.
 */
public class SinglePlayerLiveVideoActivity extends BaseActivity<SinglePlayerLiveVideoPresenter> implements SinglePlayerLiveVideoContract.View, iMessageCallback, iChatMessageCallback {

    /**
     * These are the three pager pages: chatFragment sits at index 0, the video fragment at index 1
     * and onlineFragment at index 2, following the add order in init.
     */
    SinglePlayerLiveVideoFragment fragment;
    SinglePlayerLiveChatFragment chatFragment;
    SingleLiveOnlineFragment onlineFragment;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.tv_title_single_player_live_video)
    TextView tvTitle;
    @BindView(R.id.room_info)
    TextView tvRoomInfo;
    @BindView(R.id.bg)
    public ImageView imgBg;
    @BindView(R.id.rl_title)
    RelativeLayout relativeLayout;
    @BindView(R.id.img_svg)
    SVGAImageView imgSvg;
    @BindView(R.id.smash_egg)
    FrameLayout smashEgg;

    /**
     * The adapter reads fragments at call time, so the list only has to be filled before the
     * ViewPager first asks for pages.
     */
    private SingleVideoPagerAdapter mAdapter;
    private List<Fragment> fragments;
    /**
     * This stays null until the intent extra or enterRoomSuccess sets it, and several readers
     * check for null before using it.
     */
    public EnterRoomResponse enterRoomResponse;
    /**
     * Set only in enterRoomSuccess: "house_admin" gives 1, and every other identity gives 2. When
     * the room came from the intent it stays 0, so teardown takes the stopPlaying branch.
     */
    private int zegoRole;

    /**
     * Becomes true on unlock or home. receiveEvent acts on a "0" room id only while this is true
     * and then clears it, so each such presence produces at most one toast and finish.
     */
    private boolean isUserPresent;
    private ScreenUtils screenListener;
    /**
     * Holds the user_enter_room_id from the latest CHARGE_CODE event.
     */
    private String room_id;
    /**
     * Filled by getShareUserInfo and handed to the menu dialog; it is null until that callback
     * arrives.
     */
    private String shareUrl;
    /**
     * Replaced in init by a copy of the intent's MSG_LIST, and that same list instance is given to
     * both message fragments.
     */
    private List<ChatMultiMessage> messageList = new ArrayList<>();
    SVGAParser svgaParser;

    /**
     * Every report targets the room host's user id taken from enterRoomResponse.
     */
    private IReportMenuClickCallback reportMenuClickCallback = new IReportMenuClickCallback() {
        @Override
        public void clickType(String type) {
            String user_id = enterRoomResponse.getRoom_detail().getRoom_host_user_id();
            // A preset report type is sent as both the type and the remark.
            presenter.report(user_id, type, type);
        }

        @Override
        public void clickOther() {
            // "Other" opens a second dialog, whose callback sends the user-entered remark together
            // with the type.
            PersonalReportOtherDialog dialog = new PersonalReportOtherDialog(SinglePlayerLiveVideoActivity.this);
            dialog.setClickCallback(new IReportOtherClickCallback() {

                @Override
                public void reportOther(String type, String remark) {
                    String user_id = enterRoomResponse.getRoom_detail().getRoom_host_user_id();

                    presenter.report(user_id, type, remark);
                }
            });
            dialog.show();
        }
    };

    @Override
    public SinglePlayerLiveVideoPresenter initPresenter() {
        return new SinglePlayerLiveVideoPresenter(this);
    }

    @Override
    protected void init() {
        super.init();
        // Records the current room id under "audio_room_id", and onDestroy removes it again.
        ConfigPreferenceUtil.getInstance().putString("audio_room_id", RoomBaseNew.getInstance().getRoomId());
        // Clearing "room_id" means heartbeat restarts in onUserPresent and onHome fall back to the
        // current room id until the next screen-off stores it again.
        ConfigPreferenceUtil.remove(this, "room_id");
        // Adds top margin to the title bar so it sits below the status bar in immersive mode.
        ImmersionBar
                .with(this)
                .titleBarMarginTop(relativeLayout)
                .init();
        // The parser is ready before any gift message can arrive, because the IM callbacks are
        // registered only on the next lines.
        svgaParser = new SVGAParser(this);
        svgaParser.init(this);
        // Registration is keyed by presenter, and removal passes the same presenter.
        ImManager.getInstance().addMessageCallback(presenter, this);
        ImManager.getInstance().addChatMessageCallback(presenter, this);
        fragments = new ArrayList<>();
        fragment = new SinglePlayerLiveVideoFragment();
        chatFragment = new SinglePlayerLiveChatFragment();
        onlineFragment = new SingleLiveOnlineFragment();

        mAdapter = new SingleVideoPagerAdapter(getSupportFragmentManager());

        onlineFragment.setRoomType("solo");
        // The add order fixes the page indices that onPageSelected and setCurrentItem rely on.
        fragments.add(chatFragment);
        fragments.add(fragment);
        fragments.add(onlineFragment);
        viewPager.setAdapter(mAdapter);
        // The screen opens on the video page at index 1, with chat to the left and online to the
        // right.
        viewPager.setCurrentItem(1);
        // With only three pages, a limit of 3 keeps every fragment alive, so both message lists
        // still exist when messages are appended to them off-screen.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 2 shows a fixed online label, and the other pages restore the room name
                // once room data is known.
                if (position == 2) {
                    tvTitle.setText("在线");
                } else {

                    if (enterRoomResponse!=null) {
                        tvTitle.setText(enterRoomResponse.getRoom_detail().getRoom_name());
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The launcher may pass the room data in. Without it, enterRoom at 202 fetches the data
        // and enterRoomSuccess fills the same views later.
        enterRoomResponse = (EnterRoomResponse) getIntent().getSerializableExtra("0x025");
        List<ChatMultiMessage> lis = (List<ChatMultiMessage>) getIntent().getSerializableExtra("MSG_LIST");
        if (enterRoomResponse != null) {
            tvTitle.setText(enterRoomResponse.getRoom_detail().getRoom_name());
            // For example, an online count of 12 and a gift count of 30 produce "房间12人,  礼物30".
            tvRoomInfo.setText("房间" + enterRoomResponse.getRoom_detail().getRoom_online_count() + "人,  " + "礼物"
                    + enterRoomResponse.getRoom_detail().getGift_num());
            // The background loads only when the room has one, and otherwise the layout's image
            // stays.
            if (enterRoomResponse.getRoom_detail().getRoom_background() != null) {
                ImageLoader.loadCenterCrop(this, imgBg, enterRoomResponse.getRoom_detail().getRoom_background());
            }
        } else {
            presenter.enterRoom(RoomBaseNew.getInstance().getRoomId());
        }
        // Both fragments start from the same copied history list.
        if (lis != null) {
            messageList = new ArrayList<>();
            messageList.addAll(lis);
            fragment.setmChatList(messageList);
            chatFragment.setmChatList(messageList);
        }
        setScreenChange();
        // The smash-egg entry stays clickable even while hidden. enterRoomSuccess decides its
        // visibility.
        smashEgg.setOnClickListener(v -> launchActivity(SmashEggActivity.class));

    }


    /**
     * Tracks screen state for heartbeats, and onDestroy unregisters the receiver.
     */
    private void setScreenChange() {
        screenListener = new ScreenUtils(this);
        screenListener.start(new ScreenUtils.ScreenStateListener() {
            @Override
            public void onScreenOn() {

            }

            @Override
            public void onScreenOff() {
                // On screen-off, the current room id is saved so that a later unlock resumes the
                // heartbeat for that room.
                ConfigPreferenceUtil.getInstance().putString("room_id", RoomBaseNew.getInstance().getRoomId());
            }

            @Override
            public void onUserPresent() {
                isUserPresent = true;
                // On unlock, the heartbeat restarts with the saved id, or with the current room id
                // when nothing was saved since init cleared the key.
                HeartBeatUtil.startHeart(ConfigPreferenceUtil.getInstance().getString("room_id", RoomBaseNew.getInstance().getRoomId()));
            }


            @Override
            public void onHome() {
                // Returning home is handled the same way as unlock.
                isUserPresent = true;
                HeartBeatUtil.startHeart(ConfigPreferenceUtil.getInstance().getString("room_id", RoomBaseNew.getInstance().getRoomId()));
            }
        });
    }


    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        if (event.getCode() == ExtraConstant.CHARGE_CODE) {
            ComboBean data = (ComboBean) event.getData();
            room_id = data.getUser_enter_room_id();
            if (room_id.equals("0") && isUserPresent) {
                isUserPresent = false;
                ToastUtil.showMessage(getString(R.string.unconnet_tips));
                EventBusUtil.sendEvent(new Event<>(ExtraConstant.EVENT_DIALOG, data));
                this.finish();
            }
        }
    }

    @Override
    public void enterRoomSuccess(EnterRoomResponse response) {
        enterRoomResponse = response;
        tvTitle.setText(response.getRoom_detail().getRoom_name());
        tvRoomInfo.setText("房间" + response.getRoom_detail().getRoom_online_count() + "人,  " + "礼物"
                + response.getRoom_detail().getGift_num());
        if (enterRoomResponse.getRoom_detail().getRoom_background() != null) {
            ImageLoader.loadCenterCrop(this, imgBg, enterRoomResponse.getRoom_detail().getRoom_background());
        }
        // "house_admin" maps to 1, while "admin" and any other identity, including null, map to 2.
        if ("house_admin".equals(enterRoomResponse.getIdentity())) {
            zegoRole = 1;
        } else if ("admin".equals(enterRoomResponse.getIdentity())) {
            zegoRole = 2;
        } else {
            zegoRole = 2;
        }

        fragment.setData(response);
        chatFragment.setData(response);
        onlineFragment.setData(response);

        // Visibility is decided when the user info arrives asynchronously. A null response leaves
        // the entry as it was.
        ApiFactory.getInstance().getUserInfo(new BaseEntityObserver<UserInfoResponse>() {
            @Override
            protected void success(UserInfoResponse userInfoResponse) {
                if (userInfoResponse != null) {
                    // The entry shows only when the egg open flag is 1 and the user's level meets
                    // the required level. With level 5 and a requirement of 5 it shows, and with
                    // level 4 it is hidden.
                    if (response.getEgg().getOpen() == 1 && userInfoResponse.getIntLevel() >= response.getEgg().getUser_level()) {
                        smashEgg.setVisibility(View.VISIBLE);
                    } else {
                        smashEgg.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Room login comes after the fragments have received the response.
        VideoMicManager.getInstance().loginRoom(response);

    }

    @Override
    public void getShareUserInfo(UserInfoResponse response) {
        shareUrl = response.getShare_url();
    }

    @Override
    public void leaveRoomSuccess() {
        ImManager.getInstance().removeMessageCallback(presenter);
        ImManager.getInstance().removeChatCallback(presenter);
        EventBus.getDefault().removeAllStickyEvents();
        if (zegoRole == 1) {
            ZGPublishHelper.sharedInstance().stopPreviewView();
            ZGPublishHelper.sharedInstance().stopPublishing();
        } else {
            if (enterRoomResponse != null) {
                ZGPlayHelper.sharedInstance().stopPlaying(enterRoomResponse.getRoom_detail().getStream_id());

            }
        }
        ZGManager.getInstance().loginOutRoom();
        EventBusUtil.sendEvent(new Event(ExtraConstant.DESTROY));

        // The finish is delayed by 500 ms, so the audio room exit and the heartbeat reset below
        // run first.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                setResult(RESULT_CANCELED);
                SinglePlayerLiveVideoActivity.this.finish();
            }
        }, 500);
        RoomBaseNew.getInstance().exitAudioRoom();
        HeartBeatUtil.stopHeart();
        // After leaving, the heartbeat is restarted with the room id "0".
        HeartBeatUtil.startHeart("0");
    }

    @Override
    public void leaveRoomFail() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                SinglePlayerLiveVideoActivity.this.finish();
            }
        }, 500);
        RoomBaseNew.getInstance().exitAudioRoom();
        HeartBeatUtil.stopHeart();
        HeartBeatUtil.startHeart("0");
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_single_player_live_video;

    }

    @OnClick(R.id.imageview)
    public void back() {
        Event event = new Event(ExtraConstant.MINIMIZE_ViDEO);
        event.setData(fragment.enterRoomResponse);
        EventBusUtil.sendEvent(event);
        RoomBaseNew.getInstance().setMinimize(true);
        this.moveTaskToBack(true);
    }

    @OnClick(R.id.img_menu)
    void menuClick() {
        SingleMenuDialog dialog = new SingleMenuDialog(this);
        dialog.setOutSideTouchable(true);
        dialog.setPopupGravity(Gravity.BOTTOM);
        dialog.setBackground(0);
        dialog.setShareUrl(shareUrl);
        dialog.showPopupWindow();
        dialog.setCallBack(new SingleMenuDialog.SingleMenuCallBack() {
            @Override
            public void report() {
                PersonalReportMenuDialog dialog = new PersonalReportMenuDialog(SinglePlayerLiveVideoActivity.this);
                dialog.setClickCallback(reportMenuClickCallback);
                dialog.show();
            }

            @Override
            public void minimize() {
                Event event = new Event(ExtraConstant.MINIMIZE_ViDEO);
                event.setData(fragment.enterRoomResponse);
                EventBusUtil.sendEvent(event);
                RoomBaseNew.getInstance().setMinimize(true);
                SinglePlayerLiveVideoActivity.this.moveTaskToBack(true);
            }

            @Override
            public void exitRoom() {
                // The presenter answers with leaveRoomSuccess or leaveRoomFail, and both of them
                // close the screen.
                presenter.leaveRoom(RoomBaseNew.getInstance().getRoomId());
            }
        });

    }

    /**
     * Session and system IM messages are accepted but not shown on this screen.
     */
    @Override
    public void sessionMessage(SessionMessageEntity message) {
    }

    @Override
    public void systemMessage(SystemMessageEntity message) {
    }

    @Override
    public void giftMessage(SendGiftMessage message) {
        ChatMultiMessage chatMessage = new ChatMultiMessage();
        ChatMultiMessage.DataBean data = new ChatMultiMessage.DataBean();
        ChatTextMessage.DataBean.FromAccountBean fromAccountBean = new ChatTextMessage.DataBean.FromAccountBean();
        fromAccountBean.setIdentity("");
        fromAccountBean.setLevel("");
        fromAccountBean.setUser_avatar(message.getData().getFrom_account().getUser_avatar());
        fromAccountBean.setUser_id(message.getData().getFrom_account().getUser_id() + "");
        fromAccountBean.setUser_nickname(message.getData().getFrom_account().getUser_nickname());
        data.setFrom_account(fromAccountBean);
        data.setTo_account(message.getData().getTo_account().get(0));
        data.setGift(message.getData().getGift());

        // The online count comes from the entry response, and the gift count comes from the
        // incoming message's room. The line is updated only once enterRoomResponse is set.
        if (enterRoomResponse != null) {
            tvRoomInfo.setText("房间" + enterRoomResponse.getRoom_detail().getRoom_online_count() + "人,  " + "礼物"
                    + message.getData().getRoom().getGift_num());
        }
        chatMessage.setMsg(message.getMsg());
        chatMessage.setType(message.getType());
        chatMessage.setData(data);
        if (fragment != null) {
            fragment.getMessageAdapter().addData(chatMessage);
            if (fragment.getLayoutManager() != null) {
                // This scrolls to the new last index, so with 8 items it goes to index 7.
                fragment.getLayoutManager().scrollToPositionWithOffset(fragment.getMessageAdapter().getData().size() - 1, Integer.MIN_VALUE);
            }
        }
        if (chatFragment != null) {
            chatFragment.getMessageAdapter().addData(chatMessage);
            if (chatFragment.getLayoutManager() != null) {
                chatFragment.getLayoutManager().scrollToPositionWithOffset
                        (chatFragment.getMessageAdapter().getData().size() - 1, Integer.MIN_VALUE);
            }
        }
        // The animation runs only when the gift has a non-empty SVGA URL, and the chat entry is
        // added either way.
        if (!message.getData().getGift().getSvga().isEmpty()) {
            try {
                //接后台返回的svga连接
                svgaParser.decodeFromURL(new URL(message.getData().getGift().getSvga()), new SVGAParser.ParseCompletion() {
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
                // A malformed URL skips the animation only.
                e.printStackTrace();
            }

        }
    }

    @Override
    public void reportSuccess() {


    }

    @Override
    public void textMessage(ChatTextMessage message) {
        switch (message.getType()) {
            case "send_room_chat":
                Log.d("textMessage", message + "=message");
                ChatMultiMessage chatMessage = new ChatMultiMessage();
                ChatMultiMessage.DataBean data = new ChatMultiMessage.DataBean();

                // The sender is copied only when it is present, so entries can lack a
                // from_account.
                if (message.getData().getFrom_account() != null) {
                    data.setFrom_account(message.getData().getFrom_account());
                }
                chatMessage.setType("send_room_chat");
                chatMessage.setMsg(message.getMsg());
                chatMessage.setData(data);
                if (fragment != null) {
                    fragment.getMessageAdapter().addData(chatMessage);
                    if (fragment.getLayoutManager() != null) {
                        fragment.getLayoutManager().scrollToPositionWithOffset(fragment.getMessageAdapter().getData().size(), Integer.MIN_VALUE);
                    }
                }
                if (chatFragment != null) {
                    chatFragment.getMessageAdapter().addData(chatMessage);
                    if (chatFragment.getLayoutManager() != null) {
                        chatFragment.getLayoutManager().scrollToPositionWithOffset
                                (chatFragment.getMessageAdapter().getData().size(), Integer.MIN_VALUE);
                    }
                }
                break;
            case "kick":
                // The kick notice is shown as a system line reading "<nickname> <msg>" before the
                // kicked user is checked.
                ChatMultiMessage chatMultiMessage = new ChatMultiMessage();
                ChatMultiMessage.DataBean kickReception = new ChatMultiMessage.DataBean();
                kickReception.setFrom_account(message.getData().getFrom_account());
                kickReception.setTo_account(message.getData().getTo_account());
                chatMultiMessage.setType("system_msg");
                chatMultiMessage.setMsg(message.getData().getTo_account().getUser_nickname() + " " + message.getMsg());
                chatMultiMessage.setData(kickReception);
                if (fragment != null) {
                    fragment.getMessageAdapter().addData(chatMultiMessage);
                    if (fragment.getLayoutManager() != null) {
                        fragment.getLayoutManager().scrollToPositionWithOffset
                                (fragment.getMessageAdapter().getData().size() - 1, Integer.MIN_VALUE);
                    }
                }
                if (chatFragment != null) {
                    chatFragment.getMessageAdapter().addData(chatMultiMessage);
                    if (chatFragment.getLayoutManager() != null) {
                        chatFragment.getLayoutManager().
                                scrollToPositionWithOffset
                                        (chatFragment.getMessageAdapter().getData().size() - 1, Integer.MIN_VALUE);
                    }
                }
                // Only the kicked user gets the toast and the finish, and everyone else just sees
                // the line.
                if (UserManager.getInstance().getUserId().equals(kickReception.getTo_account().getUser_id())) {
                    ToastUtil.showMessage("你已被踢出房间!");
                    this.finish();

                }
                break;
            case "room_admin":
                // The admin change is shown as a system line made from the target's nickname and a
                // fixed suffix.
                ChatMultiMessage roomAdminMultiMessage = new ChatMultiMessage();
                ChatMultiMessage.DataBean roomAdmin = new ChatMultiMessage.DataBean();
                roomAdmin.setTo_account(message.getData().getTo_account());
                roomAdmin.setType("system_msg");
                roomAdminMultiMessage.setType("system_msg");
                roomAdminMultiMessage.setData(roomAdmin);
                roomAdminMultiMessage.setMsg(message.getData().getTo_account().getUser_nickname() + " 被设为管理员");
                if (fragment != null) {
                    fragment.getMessageAdapter().addData(roomAdminMultiMessage);
                    if (fragment.getLayoutManager() != null) {
                        fragment.getLayoutManager().scrollToPositionWithOffset
                                (fragment.getMessageAdapter().getData().size() - 1, Integer.MIN_VALUE);
                    }
                }
                if (chatFragment != null) {
                    chatFragment.getMessageAdapter().addData(roomAdminMultiMessage);
                    if (chatFragment.getLayoutManager() != null) {
                        chatFragment.getLayoutManager().scrollToPositionWithOffset
                                (chatFragment.getMessageAdapter().getData().size() - 1, Integer.MIN_VALUE);
                    }
                }
                break;
            case "cancel_room_admin":
                // Removal of an admin's role is shown the same way as room_admin, with a different
                // suffix.
                ChatMultiMessage cancelRoomAdminMulti = new ChatMultiMessage();
                ChatMultiMessage.DataBean cancelRoomAdmin = new ChatMultiMessage.DataBean();
                cancelRoomAdmin.setTo_account(message.getData().getTo_account());
                cancelRoomAdmin.setType("system_msg");
                cancelRoomAdminMulti.setType("system_msg");
                cancelRoomAdminMulti.setData(cancelRoomAdmin);
                cancelRoomAdminMulti.setMsg(message.getData().getTo_account().getUser_nickname() + " 被取消管理员");
                if (fragment != null) {
                    fragment.getMessageAdapter().addData(cancelRoomAdminMulti);
                    if (fragment.getLayoutManager() != null) {
                        fragment.getLayoutManager().scrollToPositionWithOffset
                                (fragment.getMessageAdapter().getData().size() - 1, Integer.MIN_VALUE);
                    }
                }
                if (chatFragment != null) {
                    chatFragment.getMessageAdapter().addData(cancelRoomAdminMulti);
                    if (chatFragment.getLayoutManager() != null) {
                        chatFragment.getLayoutManager().scrollToPositionWithOffset
                                (chatFragment.getMessageAdapter().getData().size() - 1, Integer.MIN_VALUE);
                    }
                }
                break;
            case "leave":
                Timber.e("leave" + message.getData().getSeat_num());
                Timber.e("leave" + message.getData().getNum());
                // The server's seat number is shifted by one, so seat_num 0 frees seat 1.
                VideoMicManager.getInstance().seatDown(message.getData().getSeat_num() + 1);
                break;
            case "join":
                // A join is shown with the chat-line type send_room_chat.
                ChatMultiMessage join = new ChatMultiMessage();
                ChatMultiMessage.DataBean joinData = new ChatMultiMessage.DataBean();
                joinData.setFrom_account(message.getData().getFrom_account());
                join.setType("send_room_chat");
                join.setMsg(message.getMsg());
                join.setData(joinData);
                if (fragment != null) {
                    fragment.getMessageAdapter().addData(join);
                    if (fragment.getLayoutManager() != null) {
                        fragment.getLayoutManager().scrollToPositionWithOffset
                                (fragment.getMessageAdapter().getData().size() - 1, Integer.MIN_VALUE);
                    }
                }
                if (chatFragment != null) {
                    chatFragment.getMessageAdapter().addData(join);
                    if (chatFragment.getLayoutManager() != null) {
                        chatFragment.getLayoutManager().scrollToPositionWithOffset
                                (chatFragment.getMessageAdapter().getData().size() - 1, Integer.MIN_VALUE);
                    }
                }
                break;
            case "close_room":
                // Closing here skips leaveRoom, and onDestroy still stops the streams and logs
                // out.
                ToastUtil.showMessage("直播间已关闭!");
                this.finish();
                break;
            case "on_line":
                // Only the video fragment's counter updates; the room info line keeps its last
                // value.
                if (message.getData() != null) {
                    fragment.setOnlineNum(message.getData().getNum());
                }
                break;
            case "start_interaction":
                // The sender becomes the to_account of an "interaction" entry.
                ChatMultiMessage multiMessage = new ChatMultiMessage();
                ChatMultiMessage.DataBean dataBean = new ChatMultiMessage.DataBean();
                SendGiftMessage.DataBean.ToAccountBean accountBean = new SendGiftMessage.DataBean.ToAccountBean();
                accountBean.setUser_avatar(message.getData().getUser_avatar());
                accountBean.setUser_nickname(message.getData().getUser_nickname());
                accountBean.setUser_id(message.getData().getUser_id());
                dataBean.setTo_account(accountBean);
                multiMessage.setType("interaction");
                switch (message.getData().getRule_type()) {
                    // rand_row does nothing unless is_screen is "Y". When it is, the face plays on
                    // both mic managers, hostEmoji gets the image, and a result line is appended.
                    case "rand_row":
                        if (message.getData().getIs_screen().equals("Y")) {
                            multiMessage.setMsg("互动: " + message.getData().getUser_nickname() + " " + message.getData().getName() + "结果为【" + message.getData().getValue() + "】");
                            VideoMicManager.getInstance().interactionFace("" + message.getData().getUser_id(), message.getData().getImage());
                            fragment.hostEmoji("" + message.getData().getUser_id(), message.getData().getImage());
                            MultiMicManager.getInstance().interactionFace("" + message.getData().getUser_id(), message.getData().getImage());
                            fragment.hostEmoji("" + message.getData().getUser_id(), message.getData().getImage());
                            if (fragment != null) {
                                fragment.getMessageAdapter().addData(multiMessage);
                                if (fragment.getLayoutManager() != null) {
                                    fragment.getLayoutManager().scrollToPositionWithOffset
                                            (fragment.getMessageAdapter().getData().size() - 1, Integer.MIN_VALUE);
                                }
                            }
                            if (chatFragment != null) {
                                chatFragment.getMessageAdapter().addData(multiMessage);
                                if (chatFragment.getLayoutManager() != null) {
                                    chatFragment.getLayoutManager().scrollToPositionWithOffset
                                            (chatFragment.getMessageAdapter().getData().size() - 1, Integer.MIN_VALUE);
                                }
                            }
                        }
                        break;
                    // An emoji face always plays, and hostEmoji gets the value rather than the
                    // image. A chat line is added only when is_screen is "Y".
                    case "emoji":
                        VideoMicManager.getInstance().interactionFace("" + message.getData().getUser_id(), message.getData().getImage());
                        fragment.hostEmoji("" + message.getData().getUser_id(), message.getData().getValue());
                        if (message.getData().getIs_screen().equals("Y")) {
                            multiMessage.setMsg("互动: " + message.getData().getUser_nickname() + " 发送了" + message.getData().getName());
                            if (fragment != null) {
                                fragment.getMessageAdapter().addData(multiMessage);
                                if (fragment.getLayoutManager() != null) {
                                    fragment.getLayoutManager().scrollToPositionWithOffset
                                            (fragment.getMessageAdapter().getData().size() - 1, Integer.MIN_VALUE);
                                }
                            }
                            if (chatFragment != null) {
                                chatFragment.getMessageAdapter().addData(multiMessage);
                                if (chatFragment.getLayoutManager() != null) {
                                    chatFragment.getLayoutManager().scrollToPositionWithOffset
                                            (chatFragment.getMessageAdapter().getData().size() - 1, Integer.MIN_VALUE);
                                }
                            }
                        }

                        break;
                    // Unknown rule types are ignored and no chat entry is added.
                    default:
                        break;
                }
                break;

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finish(Event<String> messageEvent) {
        if (messageEvent.getCode() == ExtraConstant.EVENT_FINISH) {
            finish();
        }
    }


    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveStickyEvent(Event event) {
        super.receiveStickyEvent(event);


    }

    @Override
    public void onBackPressed() {
        Event event = new Event(ExtraConstant.MINIMIZE_ViDEO);
        event.setData(fragment.enterRoomResponse);
        EventBusUtil.sendEvent(event);
        RoomBaseNew.getInstance().setMinimize(true);
        this.moveTaskToBack(true);
    }

    @Override
    protected void onDestroy() {
        // screenListener is set in init, and unregistering it stops further heartbeat restarts
        // from screen events.
        screenListener.unregisterBroadcastReceiver();
        ConfigPreferenceUtil.remove(this, "audio_room_id");
        super.onDestroy();
        ImManager.getInstance().removeMessageCallback(presenter);
        ImManager.getInstance().removeChatCallback(presenter);
        EventBus.getDefault().removeAllStickyEvents();
        // zegoRole 1 stops preview and publishing, while 0 or 2 stops playback of the room's
        // stream if room data exists.
        if (zegoRole == 1) {
            ZGPublishHelper.sharedInstance().stopPreviewView();
            ZGPublishHelper.sharedInstance().stopPublishing();
        } else {
            if (enterRoomResponse != null) {
                ZGPlayHelper.sharedInstance().stopPlaying(enterRoomResponse.getRoom_detail().getStream_id());

            }
        }
        ZGManager.getInstance().loginOutRoom();
    }

    /**
     * Returns the prebuilt fragment instances, so the pages stay the same objects that the
     * activity writes messages and room data to.
     */
    private class SingleVideoPagerAdapter extends FragmentStatePagerAdapter {

        public SingleVideoPagerAdapter(FragmentManager fm) {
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

    private void sendBackChange() {
    }
}
