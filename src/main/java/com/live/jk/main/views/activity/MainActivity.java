/*
 * Main tab screen that hosts the home, broadcaster, message and mine fragments, plus a floating
 * bubble for a minimized room. Tab clicks and showFragment swap fragments by index in the parallel
 * fragmentList and radioButtons lists, which init fills. EventBus events from room screens set
 * roomId, event_code and the room response and show the rotating bubble. Tapping the bubble
 * reopens the room, and its close button leaves the room through the API. While onNewIntent
 * restores a room, the activity is registered as an IM callback and buffers room chat text into
 * messageList, which enterExistRoom passes to the single-player video room.
 */
package com.live.jk.main.views.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.baseUI.BaseFragment;
import com.live.jk.baselibrary.event.Event;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.baselibrary.utils.ImageLoader;
import com.live.jk.baselibrary.utils.ScreenUtil;
import com.live.jk.broadcaster.views.fragment.BroadcasterFragment;
import com.live.jk.constant.ExtraConstant;
import com.live.jk.file.HeartBeatUtil;
import com.live.jk.home.views.activity.MultiPlayerAudioLiveActivity;
import com.live.jk.home.views.activity.MultiPlayerLiveVideoActivity;
import com.live.jk.home.views.activity.SinglePlayerLiveVideoActivity;
import com.live.jk.home.views.fragment.HomeFragment;
import com.live.jk.im.ChatMultiMessage;
import com.live.jk.im.ChatTextMessage;
import com.live.jk.im.ImManager;
import com.live.jk.im.SendGiftMessage;
import com.live.jk.im.SessionMessageEntity;
import com.live.jk.im.SystemMessageEntity;
import com.live.jk.im.iChatMessageCallback;
import com.live.jk.im.iMessageCallback;
import com.live.jk.main.contract.MainContract;
import com.live.jk.main.presenter.MainPresenter;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.manager.user.UserManager;
import com.live.jk.manager.zego.ZGManager;
import com.live.jk.message.views.fragment.MessageFragment;
import com.live.jk.mine.views.fragment.MineFragment;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.EnterRoomResponse;
import com.live.jk.net.response.UserInfoResponse;
import com.live.jk.room.RoomType;
import com.live.jk.utils.ConfigPreferenceUtil;
import com.live.jk.widget.CommonChooseDialog;
import com.live.jk.widget.EventFrameLayout;
import com.live.jk.widget.FirstChargeDialog;
import com.live.jk.widget.entity.ComboBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View, iChatMessageCallback, iMessageCallback {

    @BindView(R.id.rb_home_main)
    RadioButton rbHome;
    @BindView(R.id.rb_broadcaster_main)
    RadioButton rbBroadcaster;
    @BindView(R.id.rl_broadcaster_main)
    RelativeLayout rlBroadcasterMain;
    @BindView(R.id.rb_message_main)
    RadioButton rbMessage;
    @BindView(R.id.rb_mine_main)
    RadioButton rbMine;
    @BindView(R.id.title)
    FrameLayout frameLayout;
    @BindView(R.id.pop_close)
    ImageView imgClose;

    @BindView(R.id.minimize_pop)
    ImageView imgMinmize;
    @BindView(R.id.img_first_charge)
    ImageView imgFirstCharge;
    /**
     * The fragment now on screen. showFragment hides it before showing the target and then
     * replaces it with the target.
     */
    private BaseFragment currentFragment;
    /**
     * Index-aligned with radioButtons: position i in one list is the tab for position i in the
     * other, and showFragment relies on this.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private List<RadioButton> radioButtons = new ArrayList<>();
    /**
     * Id of the minimized room. A non-empty value is required before either leaveRoom sends a
     * request. It is set by the minimize events and onNewIntent, and cleared by a successful leave
     * or by the DESTROY event.
     */
    public String roomId;
    /**
     * Set by event 146 and read by the next onNewIntent, which restores room state only while this
     * is true and then resets it.
     */
    private boolean isShowMessage = false;
    /**
     * Room data from a minimize event or an intent extra. It supplies the bubble image and is
     * forwarded to the single-player video room under the "0x025" key.
     */
    private EnterRoomResponse enterRoomResponse;
    public String roomType;
    public String roomCategory;

    private Animation rotate;
    private Animation operatingAnim;
    private float dX;
    private float dY;
    private int lastX = 0;

    private boolean isMinimize = false;


    /**
     * Room chat received while the room is minimized. onNewIntent replaces it with a fresh list,
     * and textMessage appends to it.
     */
    private List<ChatMultiMessage> messageList = new ArrayList<>();
    @BindView(R.id.fra_pop)
    public EventFrameLayout fraPop;
    private boolean isMove = false;
    /**
     * Forwarded unchanged to the single-player video room as the "isMicOn" extra.
     */
    private boolean isMicOn = false;


    @OnClick({R.id.pop_close})
    void close() {
        leaveRoom();

    }

    /**
     * 创建绑定当前Activity的Presenter
     *
     * @return 返回当前Activity的Presenter
     */
    @Override
    public MainPresenter initPresenter() {
        return new MainPresenter(this);
    }

    //离开房间
    public void leaveRoom() {
        // With no minimized room, nothing is sent and the bubble stays as it is.
        if (roomId != null && !roomId.isEmpty()) {
            ApiFactory.getInstance().leaveRoom(roomId, new BaseObserver() {
                @Override
                protected void start() {
                    super.start();
                    // The loading indicator is shown when the request starts and dismissed in
                    // completed.
                    showLoading();
                }

                @Override
                protected void success() {
                    // Local minimized state is reset only after the server confirms the leave. A
                    // failed request leaves the bubble and roomId untouched.
                    RoomBaseNew.getInstance().setMinimize(false);
                    roomId = null;
                    fraPop.setVisibility(View.GONE);
                    imgMinmize.clearAnimation();
                    // 退出Zego相关
                    ZGManager.getInstance().loginOutRoom();

                    // event_code records which minimize event arrived last, and selects the room
                    // activity to finish. When it is 0, no activity is finished.
                    switch (event_code) {
                        case ExtraConstant.MINIMIZE_AUDIO:
                            ActivityUtils.finishActivity(MultiPlayerAudioLiveActivity.class);
                            break;
                        case ExtraConstant.MINIMIZE_ViDEO:
                            ActivityUtils.finishActivity(SinglePlayerLiveVideoActivity.class);
                            break;
                    }


                }

                @Override
                protected void completed() {
                    super.completed();
                    // completed is what dismisses the loading shown in start.
                    dismissLoading();
                }
            });
        }
    }

    //离开房间
    public void leaveRoom(BaseObserver baseObserver) {
        if (roomId != null && !roomId.isEmpty()) {
            ApiFactory.getInstance().leaveRoom(roomId, baseObserver);
        }
    }


    /**
     * Opens the room activity for roomType and roomCategory as resolved by RoomType.getRoomType.
     * Only the single-player video branch forwards the buffered chat, the room response and the
     * mic flag. Afterwards the IM callbacks added in onNewIntent are removed, so messageList stops
     * growing.
     */
    public void enterExistRoom() {

        Intent intent = new Intent();
        RoomType type = RoomType.getRoomType(roomType, roomCategory);
        if (type == RoomType.ROOM_TYPE_MULTI_PLAYER_LIVE_VIDEO) {
            //多人视频直播
            ActivityUtils.startActivityForResult(this, MultiPlayerLiveVideoActivity.class, ExtraConstant.MULTI_PLAY_VIDEO);
        } else if (type == RoomType.ROOM_TYPE_SINGLE_PLAYER_LIVE_VIDEO) {
            // 单人视频直播
            intent.setClass(this, SinglePlayerLiveVideoActivity.class);
            // The list is cast to Serializable, so every ChatMultiMessage in it must also be
            // serializable for the extra to be written.
            intent.putExtra("MSG_LIST", (Serializable) messageList);
            intent.putExtra("0x025", enterRoomResponse);
            intent.putExtra("isMicOn", isMicOn);
            startActivity(intent);
        } else {
            //多人语音直播
            intent.setClass(this, MultiPlayerAudioLiveActivity.class);
            startActivity(intent);
        }

        // The callbacks are removed by the presenter key used to register them in onNewIntent.
        ImManager.getInstance().removeMessageCallback(presenter);
        ImManager.getInstance().removeChatCallback(presenter);

    }

    @Override
    protected boolean isMarginStatusBar() {
        return true;
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void init() {
        super.init();
        rotate = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
        LinearInterpolator lin = new LinearInterpolator();
        rotate.setInterpolator(lin);

        // The bubble is an 80dp square anchored to the parent's bottom edge, 60dp above it and
        // with 10dp side margins, all converted to pixels for the current density.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ScreenUtil.dip2px(this, 80), ScreenUtil.dip2px(this, 80));
        lp.bottomMargin = ScreenUtil.dip2px(this, 60);
        lp.rightMargin = ScreenUtil.dip2px(this, 10);
        lp.leftMargin = ScreenUtil.dip2px(this, 10);

        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        fraPop.setLayoutParams(lp);

        setBroadcasterTabVisible(true);
        showFragment(0);
        // Tapping the bubble reopens the room activity matching the last minimize event. While
        // event_code is still 0, the tap does nothing.
        fraPop.setOnClickListener((v -> {

            switch (event_code) {
                case ExtraConstant.MINIMIZE_AUDIO:
                    MainActivity.this.startActivity(new Intent(MainActivity.this, MultiPlayerAudioLiveActivity.class));
                    break;
                case ExtraConstant.MINIMIZE_ViDEO:
                    MainActivity.this.startActivity(new Intent(MainActivity.this, SinglePlayerLiveVideoActivity.class));
                    break;

            }

        }));

        HeartBeatUtil.startHeart("0");
        // The dialog receives whatever ComboBean the last CHARGE_CODE event stored in data.
        imgFirstCharge.setOnClickListener(v -> {

            FirstChargeDialog dialog = new FirstChargeDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("FIRST_CHARGE", data);
            dialog.setArguments(bundle);
            dialog.show(getSupportFragmentManager(), "firstChargeDialog");

        });


    }

    /**
     * Combo data from the last CHARGE_CODE event, passed to the first-charge dialog.
     */
    private ComboBean data;
    /**
     * Zero until a MINIMIZE_AUDIO or MINIMIZE_ViDEO event arrives. After that it selects which
     * room activity the bubble opens and which one leaveRoom finishes.
     */
    private int event_code = 0;


    /**
     * Appends the tab fragments and their buttons to the lists without clearing them, so it must
     * run only once, as init does. With isBroadcast false, the broadcaster tab is hidden and only
     * three entries are added.
     */
    private void setBroadcasterTabVisible(boolean isBroadcast) {

        if (isBroadcast) {
            fragmentList.add(new HomeFragment());
            fragmentList.add(new BroadcasterFragment());
            fragmentList.add(new MessageFragment());
            fragmentList.add(new MineFragment());

            radioButtons.add(rbHome);
            radioButtons.add(rbBroadcaster);
            radioButtons.add(rbMessage);
            radioButtons.add(rbMine);
        } else {
            fragmentList.add(new HomeFragment());
            fragmentList.add(new MessageFragment());
            fragmentList.add(new MineFragment());

            radioButtons.add(rbHome);
            radioButtons.add(rbMessage);
            radioButtons.add(rbMine);

            rlBroadcasterMain.setVisibility(View.GONE);

        }


    }

    @OnClick(R.id.rb_home_main)
    void clickHome() {
        showFragment(0);
    }

    @OnClick(R.id.rb_broadcaster_main)
    void clickBroadcaster() {
        showFragment(1);
    }

    @OnClick(R.id.rb_message_main)
    void clickMessage() {
        // Indexed from the end so it works in both tab layouts: with 4 fragments, 4 - 2 = 2 is
        // MessageFragment, and with 3 fragments, 3 - 2 = 1 is MessageFragment.
        showFragment(fragmentList.size() - 2);
    }

    @OnClick(R.id.rb_mine_main)
    void clickMine() {
        // The last index is always MineFragment, in both the three-tab and four-tab layouts.
        showFragment(fragmentList.size() - 1);
    }

    @Override
    public void showFragment(int position) {

        if (fragmentList == null) {
            throw new NullPointerException("fragmentList变量未被初始化");
        }

        BaseFragment targetFragment = fragmentList.get(position);
        if (targetFragment == null) {
            throw new NullPointerException("目标选项卡内容fragment为空");
        }

        // 选项卡控件校验
        if (radioButtons == null) {
            throw new NullPointerException("radioButtons变量未被初始化");
        }
        if (radioButtons.get(position) == null) {
            throw new NullPointerException("目标选项卡控件未空");
        }
        // fragment状态的变化
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The first visit adds the fragment to the R.id.title container. Later visits only hide
        // and show it, so each tab keeps its view and state between switches.
        if (!targetFragment.isAdded()) {
            if (currentFragment != null) {
                fragmentTransaction.hide(currentFragment);
            }
            fragmentTransaction.add(R.id.title, targetFragment).commit();
        } else {
            fragmentTransaction.hide(currentFragment).show(targetFragment).commit();
        }

        int index = 0;
        // Every button is set explicitly, checked only at position and unchecked elsewhere. The
        // buttons are therefore kept in sync here, not by a RadioGroup.
        while (index < radioButtons.size()) {
            RadioButton radioButton = radioButtons.get(index);
            if (index == position) {
                radioButton.setChecked(true);
            } else {
                radioButton.setChecked(false);
            }
            index++;
        }
        currentFragment = targetFragment;


    }

    @Override
    public void getUserInfoSuccess(UserInfoResponse response) {
        UserManager.getInstance().saveUserInfo(response);

    }


    @Override
    protected void receiveEvent(Event event) {
        switch (event.getCode()) {
            case 146:
                // Opens the message tab and arms isShowMessage, so the next onNewIntent restores
                // the room bubble.
                isShowMessage = true;
                clickMessage();
                break;
            case ExtraConstant.CHARGE_CODE:

                // Makes the first-charge button visible and stores the combo that it will pass to
                // the dialog.
                imgFirstCharge.setVisibility(View.VISIBLE);
                data = (ComboBean) event.getData();
                break;
            case ExtraConstant.DESTROY:

                // Hides and resets the bubble locally, without calling the leave-room API.
                fraPop.setVisibility(View.GONE);
                fraPop.clearAnimation();
                roomId = null;
                isMinimize = false;
                break;
            case ExtraConstant.EVENT_DIALOG:
                // 询问是否重新进入上次的房间
                CommonChooseDialog dialog = new CommonChooseDialog(this);
                dialog.setTxtContent(getString(R.string.restart_room_tips));
                dialog.setClickCallback(new CommonChooseDialog.ConfirmCallBack() {
                    @Override
                    public void confirm() {
                        // Rejoins the room id saved under "room_id", or RoomBaseNew's current room
                        // id when none is saved. The saved key is then removed, so a later prompt
                        // will not reuse the saved id.
                        RoomBaseNew.getInstance().joinRoom(ConfigPreferenceUtil.getInstance().getString("room_id", RoomBaseNew.getInstance().getRoomId()));
                        ConfigPreferenceUtil.remove(MainActivity.this, "room_id");
                    }
                });
                dialog.show();
                break;
            case ExtraConstant.MINIMIZE_AUDIO:
                // roomId comes from RoomBaseNew, not from the event data, so it is set even when
                // the event carries no room response.
                roomId = RoomBaseNew.getInstance().getRoomId();
                event_code = ExtraConstant.MINIMIZE_AUDIO;
                enterRoomResponse = (EnterRoomResponse) event.getData();
                if (enterRoomResponse != null) {
                    // Falls back to the room background image when the host has no avatar.
                    if (enterRoomResponse.getRoom_host_user().getUser_avatar() != null) {
                        ImageLoader.loadCircleImageWithDefaulMic(imgMinmize, enterRoomResponse.getRoom_host_user().getUser_avatar());
                    } else {
                        ImageLoader.loadCircleImageWithDefaulMic(imgMinmize, enterRoomResponse.getRoom_detail().getRoom_background());
                    }


                }
                isMinimize = true;
                fraPop.setVisibility(View.VISIBLE);
                if (rotate != null) {
                    imgMinmize.startAnimation(rotate);
                }
                break;
            case ExtraConstant.MINIMIZE_ViDEO:
                // This is the same handling as the audio case, except that event_code makes the
                // bubble and leaveRoom use the single-player video activity.
                roomId = RoomBaseNew.getInstance().getRoomId();
                event_code = ExtraConstant.MINIMIZE_ViDEO;
                enterRoomResponse = (EnterRoomResponse) event.getData();
                if (enterRoomResponse != null) {
                    if (enterRoomResponse.getRoom_host_user().getUser_avatar() != null) {
                        ImageLoader.loadCircleImageWithDefaulMic(imgMinmize, enterRoomResponse.getRoom_host_user().getUser_avatar());
                    } else {
                        ImageLoader.loadCircleImageWithDefaulMic(imgMinmize, enterRoomResponse.getRoom_detail().getRoom_background());
                    }


                }

                fraPop.setVisibility(View.VISIBLE);
                if (rotate != null) {
                    imgMinmize.startAnimation(rotate);
                }
                isMinimize = true;
                break;

        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (isShowMessage) {
            clickMessage();
            roomId = intent.getStringExtra("room_id");
            roomType = intent.getStringExtra("room_type");
            roomCategory = intent.getStringExtra("room_category");
            // This is an unchecked cast of the serializable extra. A missing extra yields null,
            // which is handled below.
            List<ChatMultiMessage> msgList = (List<ChatMultiMessage>) intent.getSerializableExtra("chat_temp_list");

            enterRoomResponse = (EnterRoomResponse) intent.getSerializableExtra("0x025");
            // A fresh list is used, so chat buffered for an earlier room is not carried over.
            messageList = new ArrayList<>();
            if (msgList != null) {
                messageList.addAll(msgList);
            }

            String avatar = intent.getStringExtra("room_avatar");

            ImageLoader.loadCircleImageWithDefaulMic(imgMinmize, avatar);

            // Registered under the presenter as key. enterExistRoom removes them with the same key
            // when the room is reopened.
            ImManager.getInstance().addChatMessageCallback(presenter, this);
            ImManager.getInstance().addMessageCallback(presenter, this);
            fraPop.setVisibility(View.VISIBLE);
            isShowMessage = false;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    public void textMessage(ChatTextMessage chatTextMessage) {

        if (chatTextMessage.getType().equals("send_room_chat")) {

            ChatMultiMessage message = new ChatMultiMessage();
            ChatMultiMessage.DataBean data = new ChatMultiMessage.DataBean();
            data.setFrom_account(chatTextMessage.getData().getFrom_account());
            message.setType("send_room_chat");
            message.setMsg(chatTextMessage.getMsg());
            message.setData(data);
            messageList.add(message);

        }
    }

    @Override
    public void giftMessage(SendGiftMessage sendGiftMessage) {

    }

    @Override
    public void sessionMessage(SessionMessageEntity sessionMessageEntity) {

    }

    @Override
    public void systemMessage(SystemMessageEntity systemMessageEntity) {

    }
}
