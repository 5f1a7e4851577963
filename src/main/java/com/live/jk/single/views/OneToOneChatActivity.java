/*
 * Runs one side of a one-to-one video call. It asks the presenter to join the room once
 * permissions are granted, logs into the media room, publishes the local camera into minePreview
 * and plays the remote stream into userPreview. IM callbacks drive the call itself: enter_camera
 * stores both accounts, the room and cameraId, then logs in again; finish_camera closes the screen
 * and opens the end screen. Publish and play state codes reported by the engine callbacks are
 * polled by two retry runnables on one Handler. zegoStreamInfo holds the last stream seen, and the
 * click handlers use it to swap the two video views.
 */
package com.live.jk.single.views;

import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.utils.HeightProvider;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.broadcaster.entity.ToUser;
import com.live.jk.constant.ExtraConstant;
import com.live.jk.file.HeartBeatUtil;
import com.live.jk.home.adapter.ChatMultiMessageAdapter;
import com.live.jk.im.ChatMultiMessage;
import com.live.jk.im.ChatTextMessage;
import com.live.jk.im.ImManager;
import com.live.jk.im.SendGiftMessage;
import com.live.jk.im.SessionMessageEntity;
import com.live.jk.im.SystemMessageEntity;
import com.live.jk.im.iChatMessageCallback;
import com.live.jk.im.iMessageCallback;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.manager.user.UserManager;
import com.live.jk.manager.zego.ZGConfigHelper;
import com.live.jk.manager.zego.ZGManager;
import com.live.jk.manager.zego.ZGPublishHelper;
import com.live.jk.mine.views.activity.SkinCareActivity;
import com.live.jk.net.response.CheckGiftResponse;
import com.live.jk.net.response.GiftResponse;
import com.live.jk.single.adapter.GiftRewardAdapter;
import com.live.jk.single.contract.OneToOneChatContract;
import com.live.jk.single.entity.SingleEnterRoomResponse;
import com.live.jk.single.presenter.OneToOneChatPresenter;
import com.live.jk.widget.CommonChooseDialog;
import com.live.jk.widget.GiftDialog;
import com.live.jk.widget.RechargeDialog;
import com.live.jk.widget.RoomMsgSendLayout;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback2;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import com.zhangyf.gift.RewardLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class OneToOneChatActivity extends BaseActivity<OneToOneChatPresenter> implements IZegoRoomCallback, OneToOneChatContract.View, iChatMessageCallback, iMessageCallback, RoomMsgSendLayout.MsgSendCallback, GiftDialog.GiftDialogCallback, IZegoLivePlayerCallback, IZegoLivePlayerCallback2, IZegoLivePublisherCallback {
    @BindView(R.id.msg_send)
    RoomMsgSendLayout msgSendLayout;
    @BindView(R.id.msg_list)
    RecyclerView recyclerView;
    @BindView(R.id.reward)
    RewardLayout rewardLayout;
    @BindView(R.id.user_preview)
    SurfaceView userPreview;
    @BindView(R.id.preview_mine)
    TextureView minePreview;
    @BindView(R.id.ic_switch)
    ImageView imgSwitch;
    @BindView(R.id.big_blur)
    ImageView imgBigBlur;
    @BindView(R.id.img_small_blur)
    ImageView imgBlur;
    @BindView(R.id.lin_coin)
    LinearLayout linCoin;
    @BindView(R.id.user_coin)
    TextView tvUserCoin;
    @BindView(R.id.blur_switch)
    LinearLayout linBlur;
    /**
     * True while the local camera is meant to be on; the camera switch flips it and remote stream
     * removal forces it to false.
     */
    private boolean isSwitch = true;
    private boolean isFront = false;
    /**
     * isMineBig and isUserBig are always set as a pair with opposite values, recording which view
     * currently shows the local preview.
     */
    private boolean isMineBig = false;
    private boolean isUserBig = true;
    /**
     * Taken from the launch intent, then replaced by the room id carried in an enter_camera
     * message.
     */
    private String roomId;
    ChatMultiMessageAdapter messageAdapter;

    /**
     * The last remote stream reported by login or onStreamUpdated; the view swap and PlayRunnable
     * both depend on it.
     */
    private ZegoStreamInfo zegoStreamInfo;

    /**
     * from_account and to_account stay null until an enter_camera message arrives, so gift() does
     * nothing and sendMsg() drops the text before then.
     */
    private ChatTextMessage.DataBean.FromAccountBean from_account;
    private SendGiftMessage.DataBean.ToAccountBean to_account;
    /**
     * Still null if the call ends before any enter_camera message, and finishCall then receives
     * null.
     */
    private String cameraId;//通话id
    private HeightProvider heightProvider;

    @BindView(R.id.timer)
    Chronometer timer;


    @Override
    protected void init() {
        super.init();
        // joinRoom runs only inside onGranted, but the media login below starts at once, whatever
        // the permission result.
        roomId = getIntent().getStringExtra("room_id");
        permission(new RoomBaseNew.PermissionCallback() {
            @Override
            public void onGranted() {
                presenter.joinRoom(roomId);
            }

            @Override
            public void onDenied() {
                ToastUtil.showMessage("缺少必要权限，进入房间失败");
                finish();
            }
        });
        // Registered before any login so that no call-control message can arrive without a
        // receiver.
        ImManager.getInstance().addChatMessageCallback(presenter, this);
        ImManager.getInstance().addMessageCallback(presenter, this);

        ZGManager.getInstance().getZegoLiveRoom().setZegoRoomCallback(this);
        msgSendLayout.attach(this, this);
        timer.setFormat("已通话: %s");
        setIgnoreTheInterceptView(msgSendLayout);
        heightProvider = new HeightProvider(this).init();
        heightProvider.setHeightListener(msgSendLayout);
        messageAdapter = new ChatMultiMessageAdapter(new ArrayList<>(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(messageAdapter);

        // Swaps the local preview and the remote stream between the two views. Nothing happens
        // until a remote stream is known, so the flags never change without the views moving with
        // them.
        minePreview.setOnClickListener(view -> {
            if (isMineBig) {
                if (zegoStreamInfo != null) {
                    isMineBig = false;
                    isUserBig = true;
                    ZGManager.getInstance().getZegoLiveRoom().setPreviewView(minePreview);
                    ZGManager.getInstance().getZegoLiveRoom().updatePlayView(zegoStreamInfo.streamID,userPreview);
                }
            } else {
                if (zegoStreamInfo != null) {
                    isMineBig = true;
                    isUserBig = false;
                    ZGManager.getInstance().getZegoLiveRoom().setPreviewView(userPreview);
                    ZGManager.getInstance().getZegoLiveRoom().updatePlayView(zegoStreamInfo.streamID,minePreview);
                }
            }
        });

        // isSwitch drives both the camera and publishing. It is also overwritten by remote stream
        // events, so a tap toggles from whatever value those left.
        imgSwitch.setOnClickListener(view -> {
            isSwitch = !isSwitch;
            Timber.e("isSwitch" + isSwitch);
            ZGManager.getInstance().getZegoLiveRoom().enableCamera(isSwitch);
            if (!isSwitch) {
                stopPublish();
            } else {
                publish();
            }
            // The blur goes over whichever view holds the local preview: when isMineBig, that is
            // the large view, so imgBigBlur is used.
            imgSwitch.setImageResource(isSwitch ? R.drawable.ic_switch_close : R.drawable.ic_switch_open);
            if (isMineBig) {
                imgBigBlur.setVisibility(isSwitch ? View.GONE : View.VISIBLE);
            } else {
                imgBlur.setVisibility(isSwitch ? View.GONE : View.VISIBLE);
            }
        });
        rewardLayout.setGiftAdapter(new GiftRewardAdapter(this));
        Timber.e("isAnchor" + UserManager.getInstance().isAnchor());
        // Only viewers see the blur toggle; anchors have it hidden.
        if (UserManager.getInstance().isAnchor()) {
            linBlur.setVisibility(View.GONE);
        } else {
            linBlur.setVisibility(View.VISIBLE);
        }
        // Login result 0 counts as success; publishing then starts through publishRunnable, which
        // retries, and every stream already in the room is played.
        ZGManager.getInstance().loginRoom(roomId, 2, new IZegoLoginCompletionCallback() {
            @Override
            public void onLoginCompletion(int i, ZegoStreamInfo[] zegoStreamInfos) {
                if (i == 0) {
                    handler.post(publishRunnable);
                    play(zegoStreamInfos);
                }else {
                    ToastUtil.showMessage("登录房间失败");
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (rewardLayout != null) {
            rewardLayout.onResume();
        }
    }

    /**
     * Every stream is played into the same userPreview, and zegoStreamInfo ends as the last
     * element; with two streams, the second one is kept. An empty array plays nothing and leaves
     * the timer stopped.
     */
    private void play(ZegoStreamInfo[] streamList) {
        Timber.e("开始拉流数组" + streamList.length);
        for (ZegoStreamInfo streamInfo : streamList) {
            zegoStreamInfo = streamInfo;
            //开始拉流
            ZGManager.getInstance().getZegoLiveRoom().startPlayingStream(streamInfo.streamID, userPreview);
            ZGManager.getInstance().getZegoLiveRoom().setViewMode(1, streamInfo.streamID);
            ZGManager.getInstance().getZegoLiveRoom().setZegoLivePlayerCallback(this);
            ZGManager.getInstance().getZegoLiveRoom().updatePlayView(streamInfo.streamID, userPreview);
        }
        // The call timer is reset and started only when at least one remote stream already exists
        // at login.
        if (streamList.length >= 1) {
            timer.setBase(SystemClock.elapsedRealtime());//计时器清零
            timer.start();    //开始
        }
    }

    /**
     * 播放视频流
     */
    public void play(ZegoStreamInfo streamInfo) {
        zegoStreamInfo = streamInfo;
        ZGManager.getInstance().getZegoLiveRoom().startPlayingStream(streamInfo.streamID, userPreview);
        ZGManager.getInstance().getZegoLiveRoom().setZegoLivePlayerCallback(this);
        ZGManager.getInstance().getZegoLiveRoom().setViewMode(1, streamInfo.streamID);
        ZGManager.getInstance().getZegoLiveRoom().updatePlayView(streamInfo.streamID, userPreview);
    }


    /**
     * 视频流分发
     */
    private void publish() {
        Timber.e("开始推流");
        // The preview starts before publishing, and the published stream id is the local user id;
        // a false return from startPublishing only shows a toast.
        ZGConfigHelper.sharedInstance().setPreviewViewMode(1);
        ZGPublishHelper.sharedInstance().startPreview(minePreview);
        //默认开启镜像
        ZGConfigHelper.sharedInstance().enablePreviewMirror(true);
        ZGConfigHelper.sharedInstance().enableCamera(true);
        ZGManager.getInstance().getZegoLiveRoom().setZegoLivePublisherCallback(this);
        boolean ret = ZGPublishHelper.sharedInstance().startPublishing(UserManager.getInstance().getUserId(), "", 0);
        if (!ret) {
            ToastUtil.showMessage("推流失败");
        }
    }

    /**
     * Does the same setup through the room object instead of the helpers, then binds the stream
     * named by the local user id to minePreview.
     */
    private void updatePublish() {
        Timber.e("开始推流");
        ZGManager.getInstance().getZegoLiveRoom().setPreviewViewMode(1);
        ZGManager.getInstance().getZegoLiveRoom().startPreview();
        //默认开启镜像
        ZGManager.getInstance().getZegoLiveRoom().enablePreviewMirror(true);
        ZGManager.getInstance().getZegoLiveRoom().enableCamera(true);
        ZGManager.getInstance().getZegoLiveRoom().setZegoLivePublisherCallback(this);
        boolean ret = ZGPublishHelper.sharedInstance().startPublishing(UserManager.getInstance().getUserId(), "", 0);
        if (!ret) {
            ToastUtil.showMessage("推流失败");
        }
        ZGManager.getInstance().getZegoLiveRoom().updatePlayView(UserManager.getInstance().getUserId(), minePreview);
    }

    /**
     * 停止推流
     */
    private void stopPublish() {
        Timber.e("停止推流");
        // Only publishing stops; the camera switch turns the camera off separately.
        ZGPublishHelper.sharedInstance().stopPublishing();
    }

    @OnClick(R.id.reward_finish)
    void finishCall() {
        // Set first so that onDestroy does not report the end of the call a second time.
        isFinishCall = true;
        presenter.finishCall(cameraId);
    }

    @OnClick(R.id.msg_input)
    void clickMsg() {
        msgSendLayout.show();
    }

    @OnClick(R.id.ic_turn)
    void switchCamera() {
        // Toggles the flag before use, so the first tap passes true.
        isFront = !isFront;
        ZGConfigHelper.sharedInstance().setFrontCam(isFront);
    }


    @OnClick(R.id.img_beauty)
    void beauty() {
        Intent intent = new Intent(this, SkinCareActivity.class);
        // onActivityResult reacts only to the result code, not to this request code.
        startActivityForResult(intent, 111);
    }

    @OnClick(R.id.ic_gift)
    void gift() {
        if (to_account != null) {
            // The recipient is whichever account is not the local user: if the local id equals
            // to_account's id, the gift goes to from_account, otherwise to to_account.
            // to_account's id is an int, so it is turned into a string for the comparison.
            if (UserManager.getInstance().getUserId().equals(to_account.getUser_id() + "")) {
                String user_id = from_account.getUser_id();
                GiftDialog giftDialog = new GiftDialog();
                giftDialog.setCallback(this);
                giftDialog.show(new ToUser(user_id + "", from_account.getUser_avatar(), from_account.getUser_nickname()));
                giftDialog.setOneToOneGiftPayCallBack(new GiftDialog.OneToOneGiftPayCallBack() {
                    @Override
                    public void showPay() {
                        // When the gift dialog asks for payment, a recharge popup opens at the
                        // bottom and the gift dialog closes.
                        RechargeDialog mRechargeDialog = new RechargeDialog(OneToOneChatActivity.this);
                        mRechargeDialog.setPopupGravity(Gravity.BOTTOM);
                        mRechargeDialog.showPopupWindow();
                        giftDialog.dismiss();

                    }
                });
            } else {
                int user_id = to_account.getUser_id();
                GiftDialog giftDialog = new GiftDialog();
                giftDialog.setCallback(this);
                giftDialog.show(new ToUser(user_id + "", to_account.getUser_avatar(), to_account.getUser_nickname()));
                giftDialog.setOneToOneGiftPayCallBack(new GiftDialog.OneToOneGiftPayCallBack() {
                    @Override
                    public void showPay() {
                        RechargeDialog mRechargeDialog = new RechargeDialog(OneToOneChatActivity.this);
                        mRechargeDialog.setPopupGravity(Gravity.BOTTOM);
                        mRechargeDialog.showPopupWindow();
                        giftDialog.dismiss();
                    }
                });
            }
        }
    }


    @Override
    public void onDisconnect(int i, String s) {

    }

    @Override
    public void onKickOut(int i, String s, String s1) {

    }

    @Override
    public void onStreamExtraInfoUpdated(ZegoStreamInfo[] zegoStreamInfos, String s) {

    }

    @Override
    public void onRecvCustomCommand(String s, String s1, String s2, String s3) {

    }

    @Override
    public void onVideoSizeChangedTo(String streamId, int i, int i1) {

    }

    @Override
    public void onCaptureVideoSizeChangedTo(int i, int i1) {

    }

    @Override
    public void onCaptureVideoFirstFrame() {

    }

    @Override
    public void onCaptureAudioFirstFrame() {

    }

    @Override
    public void onPublishQualityUpdate(String v, ZegoPublishStreamQuality zegoPublishStreamQuality) {

    }

    @Override
    public void onJoinLiveRequest(int i, String s, String s1, String s2) {

    }

    @Override
    public void onInviteJoinLiveRequest(int i, String s, String s1, String s2) {

    }

    @Override
    public void onRecvEndJoinLiveCommand(String s, String s1, String s2) {

    }

    @Override
    public void onRemoteMicStatusUpdate(String streamId, int i, int i1) {

    }

    @Override
    public void onRenderRemoteVideoFirstFrame(String streamId) {

    }

    @Override
    public void onStreamUpdated(int type, ZegoStreamInfo[] streamList, String roomId) {
        Timber.e("onStreamUpdated" + streamList.length);
        Timber.e("type" + type);
        // Each stream in the update overwrites zegoStreamInfo, so after the loop it refers to the
        // last stream in the list.
        for (ZegoStreamInfo streamInfo : streamList) {
            zegoStreamInfo = streamInfo;
            if (type == 2001) {
                //开始拉流
                play(zegoStreamInfo);
                // Starts the play retry loop; it keeps calling play until onPlayStateUpdate
                // reports code 0.
                handler.post(playRunnable);
                imgBigBlur.setVisibility(View.GONE);
                imgBlur.setVisibility(View.GONE);
            } else if (type == 2002) {
                ZGManager.getInstance().getZegoLiveRoom().stopPlayingStream(streamInfo.streamID);
                // A removed stream also clears isSwitch. The blur goes over the view that was
                // showing the remote stream: isUserBig means that is userPreview, so imgBigBlur.
                isSwitch = false;
                if (isUserBig) {
                    imgBigBlur.setVisibility(View.VISIBLE);
                } else {
                    imgBlur.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onPublishStateUpdate(int code, String msg, HashMap<String, Object> hashMap) {
        // Stored for PublishRunnable, which stops retrying once this is 0.
        publishCode = code;
        Timber.e("code"+code);
        Timber.e("onPublishStateUpdate" + msg);
        // For this one code, the room is logged into again and publish and play are repeated
        // directly, without the retry runnable.
        if (publishCode == 10000105){
            ZGManager.getInstance().loginRoom(roomId, 2, new IZegoLoginCompletionCallback() {
                @Override
                public void onLoginCompletion(int i, ZegoStreamInfo[] zegoStreamInfos) {
                    if (i == 0){
                        publish();
                        play(zegoStreamInfos);
                    }else {
                        ToastUtil.showMessage("登录房间失败");
                    }
                }
            });
        }
    }

    @Override
    public void onPlayStateUpdate(int code, String msg) {
        // Read by PlayRunnable; any value other than 0 keeps it retrying.
        playCode = code;
    }

    @Override
    public void onPlayQualityUpdate(String s, ZegoPlayStreamQuality zegoPlayStreamQuality) {

    }

    @Override
    public void onRecvRemoteAudioFirstFrame(String s) {

    }

    @Override
    public void onRecvRemoteVideoFirstFrame(String s) {

    }

    @Override
    public void onRemoteCameraStatusUpdate(String streamId, int i, int i1) {
        Timber.e("onRemoteCameraStatusUpdate" + i);
        // A status of 0 is taken as camera on. Only imgBigBlur changes here, whichever layout is
        // current.
        boolean isRemoteOn = i == 0;
        imgBigBlur.setVisibility(isRemoteOn ? View.GONE : View.VISIBLE);
    }


    @Override
    public void onTempBroken(int i, String s) {

    }

    @Override
    public void onReconnect(int i, String s) {

    }

    @Override
    public OneToOneChatPresenter initPresenter() {
        return new OneToOneChatPresenter(this);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_one_to_one_chat;
    }

    @Override
    public void joinRoomSuccess(SingleEnterRoomResponse response) {
        // For anchors, the coin row shows only when is_show_coin is present and not the string
        // "0"; otherwise it is INVISIBLE, which keeps its space. For viewers only the text is set
        // and visibility is left unchanged.
        if (UserManager.getInstance().isAnchor()) {
            if (response.getAuthor_config() != null) {
                if (response.getAuthor_config().getIs_show_coin() != null) {
                    if (!response.getAuthor_config().getIs_show_coin().equals("0")) {
                        linCoin.setVisibility(View.VISIBLE);
                        tvUserCoin.setText(response.getAuthor_config().getAnchor_coin() + "金币");
                    } else {
                        linCoin.setVisibility(View.INVISIBLE);
                    }
                } else {
                    linCoin.setVisibility(View.INVISIBLE);
                }
            } else {
                linCoin.setVisibility(View.INVISIBLE);
            }
        } else {
            if (response.getUser_config() != null) {
                tvUserCoin.setText(response.getUser_config().getCoin() + "金币");
            }
        }
    }

    @Override
    public void finishSuccess() {

    }

    @Override
    public void textMessage(ChatTextMessage chatTextMessage) {
        switch (chatTextMessage.getType()) {
            case "enter_camera":
                // These values replace whatever init stored; later gifts, messages and finishCall
                // all use them.
                from_account = chatTextMessage.getData().getFrom_account();
                to_account = chatTextMessage.getData().getTo_account();
                roomId = chatTextMessage.getData().getRoomId();
                cameraId = chatTextMessage.getData().getCamera_id() + "";
                ZGManager.getInstance().loginRoom(roomId, 2, new IZegoLoginCompletionCallback() {
                    @Override
                    public void onLoginCompletion(int i, ZegoStreamInfo[] zegoStreamInfos) {
                        if (i == 0){

                            handler.post(publishRunnable);
                            play(zegoStreamInfos);
                        }else {
                            ToastUtil.showMessage("登录房间失败");
                        }
                    }
                });
                // The timer restarts here at once, without waiting for the login below to
                // complete.
                timer.setBase(SystemClock.elapsedRealtime());//计时器清零
                timer.start();    //开始
                if (!UserManager.getInstance().isAnchor()) {
                    linCoin.setVisibility(View.VISIBLE);
                    tvUserCoin.setText(chatTextMessage.getData().getUser_config().getCoin() + "金币");
                } else {
                    // Here is_show_coin is compared as a number, unlike the string check in
                    // joinRoomSuccess.
                    if (chatTextMessage.getData().getAuthor_config().getIs_show_coin() == 0) {
                        linCoin.setVisibility(View.INVISIBLE);
                    } else {
                        linCoin.setVisibility(View.VISIBLE);
                        tvUserCoin.setText(chatTextMessage.getData().getAuthor_config().getAnchor_coin() + "金币");
                    }
                }
                break;
            case "finish_camera":
                // Marked first, so onDestroy does not call finishCall again for a call the server
                // already ended.
                isFinishCall = true;
                ToastUtil.showMessage("通话已结束");
                RoomBaseNew.getInstance().exitOneToOneRoom();
                // finish() only schedules the close, so the end screen can still be started
                // afterwards. No end screen opens when anchorInfo is missing.
                finish();
                if (chatTextMessage.getData().getAnchorInfo() != null) {
                    // AUTH_TAG is ANCHOR when the local user id equals the anchor's id and USER
                    // otherwise; both branches pass the same three extras.
                    if (String.valueOf(chatTextMessage.getData().getAnchorInfo().getUser_id()).equals(UserManager.getInstance().getUserId())) {
                        Intent intent = new Intent(OneToOneChatActivity.this, OneToOneEndActivity.class);
                        intent.putExtra("ANCHOR_INFO", chatTextMessage.getData().getAnchorInfo());
                        intent.putExtra("USER_INFO", chatTextMessage.getData().getUserInfo());
                        intent.putExtra("CALLSEC", chatTextMessage.getData().getCallsec());
                        intent.putExtra("AUTH_TAG", ExtraConstant.ANCHOR);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(OneToOneChatActivity.this, OneToOneEndActivity.class);
                        intent.putExtra("USER_INFO", chatTextMessage.getData().getUserInfo());
                        intent.putExtra("ANCHOR_INFO", chatTextMessage.getData().getAnchorInfo());
                        intent.putExtra("CALLSEC", chatTextMessage.getData().getCallsec());
                        intent.putExtra("AUTH_TAG", ExtraConstant.USER);
                        startActivity(intent);
                    }
                }

                break;
            case "surplus_camera":
                CommonChooseDialog commonChooseDialog = new CommonChooseDialog(this);
                commonChooseDialog.setTxtContent(chatTextMessage.getMsg());
                commonChooseDialog.setClickCallback(new CommonChooseDialog.ConfirmCallBack() {
                    @Override
                    public void confirm() {
                        commonChooseDialog.dismiss();
                    }
                });
                // Not shown if the activity is already finishing.
                if (!isFinishing()) {
                    commonChooseDialog.show();
                }
                break;
        }
    }


    @Override
    public void giftMessage(SendGiftMessage giftMessage) {

    }

    @Override
    public void systemMessage(SystemMessageEntity systemMessageEntity) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Two clicks swap the views and then swap them back, so the layout ends as it was
            // while the preview and play views are bound again. This does nothing if no remote
            // stream is known.
            minePreview.performClick();
            minePreview.performClick();
        }
    }


    private boolean isFinishCall = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        heightProvider.dismiss();
        // Removing both runnables stops retries from calling publish or play after the screen is
        // gone.
        handler.removeCallbacks(publishRunnable);
        handler.removeCallbacks(playRunnable);
        // If the call was not ended by the button or a finish_camera message, it is reported here
        // with cameraId. This happens before leaving the room and stopping the
        // heartbeat.
        if (!isFinishCall) {
            presenter.finishCall(cameraId);
        }
        if (rewardLayout != null) {
            rewardLayout.onDestroy();
        }
        ZGManager.getInstance().loginOutRoom();
        HeartBeatUtil.stopChatHeatBeat();
    }

    @Override
    public void sessionMessage(SessionMessageEntity entity) {
        // Types other than word and gift are ignored.
        switch (entity.getData().getType()) {
            case "word":
                ChatMultiMessage chatMultiMessage = new ChatMultiMessage();
                ChatMultiMessage.DataBean dataBean = new ChatMultiMessage.DataBean();
                ChatTextMessage.DataBean.FromAccountBean from_account = new ChatTextMessage.DataBean.FromAccountBean();
                from_account.setUser_id(entity.getData().getFrom_account().getUser_id());
                from_account.setUser_avatar(entity.getData().getFrom_account().getUser_avatar());
                from_account.setUser_nickname(entity.getData().getFrom_account().getUser_nickname());
                dataBean.setFrom_account(from_account);
                // Both text and gift entries use the send_room_chat type with only the sender
                // filled in, so the adapter shows each as a chat row.
                chatMultiMessage.setType("send_room_chat");
                chatMultiMessage.setMsg(entity.getMsg());
                chatMultiMessage.setData(dataBean);
                messageAdapter.addData(chatMultiMessage);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    // Scrolls to the newly added last item after every message.
                    layoutManager.scrollToPositionWithOffset(messageAdapter.getItemCount() - 1, Integer.MIN_VALUE);
                }
                break;
            case "gift":
                GiftResponse giftResponse = new GiftResponse();
                giftResponse.setGift_num(entity.getData().getExtra().getGift_num());
                giftResponse.setId(entity.getData().getExtra().getGift_id() + "");
                giftResponse.setLogo(entity.getData().getExtra().getGift_logo());
                giftResponse.setName(entity.getData().getExtra().getGift_name());
                // Integer.parseInt throws NumberFormatException if the sender id is not numeric,
                // before the gift animation or chat row is added.
                giftResponse.setTheUserId(Integer.parseInt(entity.getData().getFrom_account().getUser_id()));
                giftResponse.setSendUserName(entity.getData().getFrom_account().getUser_nickname());
                giftResponse.setSendUserAvatar(entity.getData().getFrom_account().getUser_avatar());
                // The gift is shown in the reward animation and also added to the chat list below.
                rewardLayout.put(giftResponse);
                ChatMultiMessage giftMultiMessage = new ChatMultiMessage();
                ChatMultiMessage.DataBean gdataBean = new ChatMultiMessage.DataBean();
                ChatTextMessage.DataBean.FromAccountBean gfrom_account = new ChatTextMessage.DataBean.FromAccountBean();
                gfrom_account.setUser_id(entity.getData().getFrom_account().getUser_id());
                gfrom_account.setUser_avatar(entity.getData().getFrom_account().getUser_avatar());
                gfrom_account.setUser_nickname(entity.getData().getFrom_account().getUser_nickname());
                gdataBean.setFrom_account(gfrom_account);
                giftMultiMessage.setType("send_room_chat");
                giftMultiMessage.setMsg(entity.getMsg());
                giftMultiMessage.setData(gdataBean);
                messageAdapter.addData(giftMultiMessage);
                LinearLayoutManager gLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (gLayoutManager != null) {
                    gLayoutManager.scrollToPositionWithOffset(messageAdapter.getItemCount() - 1, Integer.MIN_VALUE);
                }
                break;
        }
    }

    @Override
    public void sendMsg(String msg) {
        if (to_account != null) {
            // Same recipient rule as gift(): the message goes to the account that is not the local
            // user.
            if (UserManager.getInstance().getUserId().equals(to_account.getUser_id() + "")) {
                String user_id = from_account.getUser_id();
                presenter.sendMsg(user_id + "", msg);
            } else {
                int user_id = to_account.getUser_id();
                presenter.sendMsg(user_id + "", msg);
            }
        }
        // The input is cleared and hidden even when no message was sent.
        msgSendLayout.inputClean();
        msgSendLayout.dismiss();
    }

    @Override
    public void sendGiftClickCallback(boolean isGift, CheckGiftResponse giftResponse, String count, List<ToUser> toUsers) {
        // Only the first recipient is used; an empty list sends nothing.
        if (toUsers.size() > 0) {
            presenter.sendGift(giftResponse, count, toUsers.get(0), roomId);
        }
    }

    @Override
    public void sendGiftSuccess(GiftResponse gift, String value) {

    }

    /**
     * Both codes start at 1, so each retry loop treats the stream as failed until a callback
     * reports 0.
     */
    private int publishCode = 1;
    private int playCode = 1;
    /**
     * A single counter shared by PublishRunnable and PlayRunnable.
     */
    private int retryCount = 0;
    private int retryTotalCount = 5;

    class PublishRunnable implements Runnable {
        @Override
        public void run() {
            //推流未成功时定时重试
            if (publishCode != 0) {
                publish();
                handler.postDelayed(publishRunnable, 3000);
                retryCount++;
                if (retryCount > retryTotalCount) {
                    ToastUtil.showMessage("推流失败,请退出重试!");
                    handler.removeCallbacks(publishRunnable);
                }
            } else {
                handler.removeCallbacks(publishRunnable);
            }
        }
    }

    class PlayRunnable implements Runnable {

        @Override
        public void run() {
            // Same loop as PublishRunnable, driven by playCode and replaying zegoStreamInfo.
            if (playCode != 0) {
                play(zegoStreamInfo);
                handler.postDelayed(playRunnable, 3000);
                retryCount++;
                if (retryCount > retryTotalCount) {
                    ToastUtil.showMessage("拉流失败,请退出重试!");
                    handler.removeCallbacks(playRunnable);
                }
            } else {
                handler.removeCallbacks(playRunnable);
            }
        }
    }

    /**
     * Created when the activity is constructed, so it posts to the main thread's looper.
     */
    private Handler handler = new Handler();
    //推流、拉流重连
    private PublishRunnable publishRunnable = new PublishRunnable();
    private PlayRunnable playRunnable = new PlayRunnable();
}
