/*
 * Wraps the Tencent IM SDK as a process-wide singleton: init configures the SDK and registers this
 * object as its listener, and login signs in and joins group "999". Each incoming text element
 * goes to parseSessionMessage, which reads the JSON "type" field. Depending on that type it hands
 * the parsed message to presenter callbacks, updates the mic and room managers, shows a float
 * window, or starts and finishes call activities. Presenters register callbacks keyed by their
 * class's simple name and remove them the same way. Activities are started from the context stored
 * by login, so login must run before those messages arrive.
 */
package com.live.jk.im;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;
import com.live.jk.App;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.broadcaster.entity.FloatWindowBean;
import com.live.jk.constant.ExtraConstant;
import com.live.jk.file.HeartBeatUtil;
import com.live.jk.manager.float_window.FloatWindowManager;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.manager.room.VideoMicManager;
import com.live.jk.manager.user.UserManager;
import com.live.jk.single.views.OneToOneChatActivity;
import com.live.jk.single.views.SingleConnectActivity;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMGroupEventListener;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.session.SessionWrapper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class ImManager implements TIMUserStatusListener, TIMConnListener, TIMGroupEventListener, TIMRefreshListener, TIMMessageListener {

    /**
     * Prefix for Log output: the class's simple name followed by "-->".
     */
    private String logTag = getClass().getSimpleName() + "-->";


    /**
     * volatile so that, with the double-checked locking in getInstance, other threads see a fully
     * constructed instance.
     */
    private static volatile ImManager instance;

    /**
     * Set to true as soon as a login is requested, before its result is known; no code here sets
     * it back to false, logout included.
     */
    private boolean isInTheLogin;

    /**
     * Callbacks for system, session and gift messages, keyed by the registering presenter's simple
     * class name. Two presenters of one class share a single slot, and the later registration
     * replaces the earlier one.
     */
    private Map<String, iMessageCallback> messageCallbackMap = new HashMap<>();

    /**
     * Callbacks for chat text messages, keyed by presenter class name in the same way as
     * messageCallbackMap.
     */
    private Map<String, iChatMessageCallback> chatCallbackMap = new HashMap<>();

    /**
     * Context saved by login and used by parseSessionMessage to start activities and show float
     * windows; it is null until login has run.
     */
    private Context mContext;

    /**
     * Holds one receiver at a time: a new call replaces the previous one, and passing null stops
     * micOpen notifications.
     */
    public void setSinglePlayerLiveVideoCallback(SinglePlayerLiveVideoCallback singlePlayerLiveVideoCallback) {
        this.singlePlayerLiveVideoCallback = singlePlayerLiveVideoCallback;
    }

    /**
     * Notified only from the open_microphone case, when the microphone is opened for the logged-in
     * user.
     */
    private SinglePlayerLiveVideoCallback singlePlayerLiveVideoCallback;

    public static ImManager getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from each building one.
        if (instance == null) {
            synchronized (ImManager.class) {
                if (instance == null) {
                    instance = new ImManager();
                }
            }
        }
        return instance;
    }


    /**
     * 初始化ImSdk
     */
    public void init(int sdkAppId) {
        // Only the main process sets up the SDK; in any other process this method does nothing, so
        // no listeners are registered there.
        if (SessionWrapper.isMainProcess(App.getInstance())) {
            TIMSdkConfig config = new TIMSdkConfig(sdkAppId)
                    .enableLogPrint(true) //输出控制台日志
                    .setLogLevel(3) //控制台日志级别
                    .setLogPath(Environment.getExternalStorageDirectory().getPath() + "/justfortest/"); //本地日志存储路径
            /**
             * 初始化SDK基本配置
             */
            TIMManager timManager = TIMManager.getInstance();
            // The SDK is initialized before the user config and message listener are attached to
            // it.
            timManager.init(App.getInstance(), config);
            // Through this config the instance receives user status, connection, group and refresh
            // events; setUserConfig below attaches it.
            TIMUserConfig userConfig = new TIMUserConfig();
            //设置用户状态变化的监听器
            userConfig.setUserStatusListener(this);

            userConfig.setConnectionListener(this);
            //设置群组资料变更监听
            userConfig.setGroupEventListener(this);
            //设置刷新监听
            userConfig.setRefreshListener(this);
            //禁用本地存储
            userConfig.disableStorage();
            //启用消息已读回执功能
            userConfig.setReadReceiptEnabled(true);
            timManager.setUserConfig(userConfig);

            // Makes onNewMessages the entry point for every incoming message batch.
            timManager.addMessageListener(this);

        }
    }


    /**
     * 登录im
     * 登录成功后才可以接收消息
     *
     * @param context 当前上下文
     */
    public void login(Context context) {
        // Stored first so that messages handled after login can start activities and float windows
        // with it.
        mContext = context;
        TIMManager timManager = TIMManager.getInstance();
        UserManager userManager = UserManager.getInstance();
        //没初始化im 就初始化
        if (!timManager.isInited()) {
            // login may be the first call, so an uninitialized SDK is set up here with the app id
            // held by UserManager.
            init(userManager.getImAppId());
        }
        isInTheLogin = true;

        Timber.e("login");
        // The account and signature come from UserManager; a failure is only logged and is not
        // retried.
        timManager.login(
                //用户帐号
                userManager.getUserId(),
                //用户签名
                userManager.getImSig(),
                //登录回调
                new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        Log.i(logTag, "im登录失败:" + i + ":" + s);
                    }

                    @Override
                    public void onSuccess() {

                        // On success the user joins group "999"; parseSessionMessage treats
                        // send_gift messages from that peer as float windows rather than room
                        // gifts.
                        Timber.e("loginUser" + TIMManager.getInstance().getLoginUser());
                        // 加入系统消息群
                        TIMGroupManager.getInstance().applyJoinGroup("999", "systemMsg", new TIMCallBack() {

                            @Override

                            public void onError(int code, String desc) {

                                //接口返回了错误码code和错误描述desc，可用于定位请求失败原因
                                Log.e("im加群---->", code + desc);

                            }

                            @Override public void onSuccess() {

                                Log.i("im加群---->", "成功");

                            }

                        });
                    }
                });
    }


    /**
     * Reports whether a login was requested, not whether it succeeded.
     */
    public boolean getIsInTheLogin() {
        return isInTheLogin;
    }

    /**
     * A null callback is rejected with an exception, whereas addChatMessageCallback ignores it.
     * basePresenter must be non-null because its class name is the key.
     */
    public void addMessageCallback(BasePresenter basePresenter, iMessageCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("传入消息监听接口为空");
        }
        messageCallbackMap.put(basePresenter.getClass().getSimpleName(), callback);
    }

    /**
     * A null callback is skipped silently, which leaves any existing entry for the presenter's
     * class in place.
     */
    public void addChatMessageCallback(BasePresenter basePresenter, iChatMessageCallback callback) {
        if (callback != null) {
            chatCallbackMap.put(basePresenter.getClass().getSimpleName(), callback);
        }
    }

    /**
     * Removes the entry keyed by the presenter's simple class name. Keys are unique, so at most
     * one entry goes, and it may have been registered by another instance of the same class.
     */
    public void removeMessageCallback(BasePresenter basePresenter) {

        // Removal goes through the iterator so the map can change while it is walked without a
        // ConcurrentModificationException.
        Iterator<Map.Entry<String, iMessageCallback>> iterator = messageCallbackMap.entrySet().iterator();
        while (iterator.hasNext()) {
            String next = iterator.next().getKey();
            if (basePresenter.getClass().getSimpleName().equals(next)) {
                iterator.remove();
            }
        }
    }

    /**
     * Same removal as removeMessageCallback, applied to the chat map.
     */
    public void removeChatCallback(BasePresenter basePresenter) {
        Iterator<Map.Entry<String, iChatMessageCallback>> iterator = chatCallbackMap.entrySet().iterator();
        while (iterator.hasNext()) {
            String next = iterator.next().getKey();
            if (basePresenter.getClass().getSimpleName().equals(next)) {
                iterator.remove();
            }
        }
    }


    /**
     * SDK status events are only logged; being forced offline or an expired signature triggers no
     * re-login here.
     */
    @Override
    public void onForceOffline() {
        Log.i(logTag, "onForceOffline");
    }

    @Override
    public void onUserSigExpired() {
        Log.i(logTag, "onUserSigExpired");
    }

    @Override
    public void onConnected() {
        Log.i(logTag, "onConnected");
    }

    @Override
    public void onDisconnected(int i, String s) {
        Log.i(logTag, "onDisconnected");
    }

    @Override
    public void onWifiNeedAuth(String s) {
        Log.i(logTag, "onWifiNeedAuth");
    }

    /**
     * Conversation refreshes are ignored.
     */
    @Override
    public void onRefreshConversation(List<TIMConversation> list) {
    }

    @Override
    public void onGroupTipsEvent(TIMGroupTipsElem timGroupTipsElem) {
        Log.i(logTag, "onGroupTipsEvent");
    }

    @Override
    public void onRefresh() {
        Log.i(logTag, "onRefresh");
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        // Only text elements are parsed, one at a time, so a message with several text elements is
        // dispatched once for each.
        for (TIMMessage msg : msgs) {
            for (int i = 0; i < msg.getElementCount(); i++) {
                // The conversation peer serves as the group id that the cases compare with the
                // current room id or with "999".
                String groupId = msg.getConversation().getPeer();
                final TIMElem timElem = msg.getElement(i);
                if (timElem.getType() == TIMElemType.Text) {
                    parseSessionMessage(timElem, groupId);
                }

            }
        }
        // Returning false leaves the messages available to any other message listeners registered
        // with the SDK.
        return false;
    }

    /**
     * Parses the text twice: first into ObserveBaseMessage just to read type, then into the class
     * that type needs. JSON that fails either parse is dropped after a stack trace, as is a
     * message with no type.
     */
    private void parseSessionMessage(TIMElem timElem, String groupId) {
        TIMTextElem timTextElem = (TIMTextElem) timElem;
        String chatMsg = timTextElem.getText();
        Log.i(logTag, chatMsg);
        //对内容进行解析，根据type字段分发

        Gson gson = GsonUtils.getGson();
        //获取字段类型
        String typeValue;
        try {
            typeValue = gson.fromJson(chatMsg, ObserveBaseMessage.class).getType();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (typeValue == null) return;
        Log.d("parseSessionMessage()", chatMsg + "=typeValue");
        ChatTextMessage chatTextMessage;
        switch (typeValue) {
            case "system_msg":
                SystemMessageEntity systemMessageEntity;
                try {
                    systemMessageEntity = gson.fromJson(chatMsg, SystemMessageEntity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                //调用系统消息回调接口
                for (String s : messageCallbackMap.keySet()) {
                    // Every registered message callback receives the same parsed entity, in
                    // HashMap order, which is unspecified.
                    iMessageCallback temp = messageCallbackMap.get(s);
                    if (temp != null) {
                        temp.systemMessage(systemMessageEntity);
                    }
                }

                break;

            // send_chat goes to the message callbacks, not to the chat callbacks that the default
            // case uses.
            case "send_chat":
                SessionMessageEntity sessionMessageEntity;
                try {
                    sessionMessageEntity = gson.fromJson(chatMsg, SessionMessageEntity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                //调用文本消息回调接口
                for (String s : messageCallbackMap.keySet()) {
                    iMessageCallback temp = messageCallbackMap.get(s);
                    if (temp != null) {
                        temp.sessionMessage(sessionMessageEntity);
                    }
                }

                break;
            case "microphone_change":
                //收到回调需要验证是否是当前房间
                if (!groupId.equals(RoomBaseNew.getInstance().getRoomId())) return;
                VideoMicChangeMessage videoMicChangeMessage;
                try {
                    videoMicChangeMessage = gson.fromJson(chatMsg, VideoMicChangeMessage.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // Only the microphone data from the message is passed on; no callbacks run for
                // this type.
                VideoMicManager.getInstance().updateMicData(videoMicChangeMessage.getData().getMicrophone());
                break;
            // Recharge shows float type 1 with the sender's avatar and nickname; for a coin value
            // of 100 the text reads "成功充值了100金币".
            case "recharge":
                ChatTextMessage chatRechargeMessage;
                try {
                    chatRechargeMessage = gson.fromJson(chatMsg, ChatTextMessage.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // A fresh FloatWindowBean is built for each message and handed to
                // FloatWindowManager with the stored context.
                FloatWindowBean rechargeFloatWindowBean = new FloatWindowBean();
                rechargeFloatWindowBean.floatType = 1;
                rechargeFloatWindowBean.fromUserAvatarUrl = chatRechargeMessage.getData().getFrom_account().getUser_avatar();
                rechargeFloatWindowBean.fromUserNickName = chatRechargeMessage.getData().getFrom_account().getUser_nickname();
                rechargeFloatWindowBean.content = "成功充值了" + chatRechargeMessage.getData().getDetail().getCoin() + "金币";
                FloatWindowManager.getInstance().sendFloat(mContext, rechargeFloatWindowBean);
                break;
            // Egg results show float type 2; a gift named Rose with num 3 yields "砸出了Rosex3", with
            // no spaces around the x.
            case "egg":
                SendGiftMessage eggGiftMessage;
                try {
                    eggGiftMessage = gson.fromJson(chatMsg, SendGiftMessage.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                FloatWindowBean eggFloatWindowBean = new FloatWindowBean();
                eggFloatWindowBean.floatType = 2;
                eggFloatWindowBean.fromUserAvatarUrl = eggGiftMessage.getData().getFrom_account().getUser_avatar();
                eggFloatWindowBean.fromUserNickName = eggGiftMessage.getData().getFrom_account().getUser_nickname();
                eggFloatWindowBean.content = "砸出了" + eggGiftMessage.getData().getGift().getName() + "x" + eggGiftMessage.getData().getGift().getNum();
                FloatWindowManager.getInstance().sendFloat(mContext, eggFloatWindowBean);
                break;
            case "send_gift":
                SendGiftMessage giftMessage;
                try {
                    giftMessage = gson.fromJson(chatMsg, SendGiftMessage.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // Gifts from peer "999" become a float window that uses only the first entry of
                // to_account; for num 5 the content is "x5". Gifts from any other peer reach the
                // gift callbacks only when that peer is the current room.
                if (groupId.equals("999")) {
                    FloatWindowBean floatWindowBean = new FloatWindowBean();
                    floatWindowBean.floatType = 3;
                    floatWindowBean.fromUserAvatarUrl = giftMessage.getData().getFrom_account().getUser_avatar();
                    floatWindowBean.fromUserNickName = giftMessage.getData().getFrom_account().getUser_nickname();
                    floatWindowBean.toUserAvatarUrl = giftMessage.getData().getTo_account().get(0).getUser_avatar();
                    floatWindowBean.toUserNickName = "送给" + giftMessage.getData().getTo_account().get(0).getUser_nickname();
                    floatWindowBean.giftLog = giftMessage.getData().getGift().getLogo();
                    floatWindowBean.content = "x" + giftMessage.getData().getGift().getNum();
                    floatWindowBean.giftSvg = giftMessage.getData().getGift().getSvga();
                    FloatWindowManager.getInstance().sendFloat(mContext, floatWindowBean);
                } else {
                    //获取本地存储的房间号 如果不等于房间号就不是本消息
                    String roomId = RoomBaseNew.getInstance().getRoomId();
                    if (!groupId.equals(roomId)) return;
                    //调用礼物消息回调接口
                    for (String s : messageCallbackMap.keySet()) {
                        iMessageCallback temp = messageCallbackMap.get(s);
                        if (temp != null) {
                            temp.giftMessage(giftMessage);
                        }
                    }
                }
                break;
            case "open_microphone":
                //收到回调需要验证是否是当前房间
                if (!groupId.equals(RoomBaseNew.getInstance().getRoomId())) return;
                OpenMicrophone openMicrophone;
                try {
                    openMicrophone = gson.fromJson(chatMsg, OpenMicrophone.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // VideoMicManager is updated first, then the chat callbacks run, and the
                // single-player callback runs last.
                VideoMicManager.getInstance().openMicrophone(openMicrophone);
                chatTextMessage = gson.fromJson(chatMsg, ChatTextMessage.class); // the audio room's seats too
                for (iChatMessageCallback temp : chatCallbackMap.values()) temp.textMessage(chatTextMessage);
                // to_account is checked for null before its user id is read, so a message with no
                // target skips micOpen.
                if (singlePlayerLiveVideoCallback != null
                        && openMicrophone.getData().getTo_account() != null
                        && openMicrophone.getData().getTo_account().getUser_id()
                        .equals(UserManager.getInstance().getUserId())) {
                    singlePlayerLiveVideoCallback.micOpen(openMicrophone);
                }
                break;
            case "apply_microphone":
                ApplyMicrophone applyMicrophone;
                //收到回调需要验证是否是当前房间
                if (!groupId.equals(RoomBaseNew.getInstance().getRoomId())) return;
                try {
                    applyMicrophone = gson.fromJson(chatMsg, ApplyMicrophone.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // This type only updates VideoMicManager; no callback is called.
                VideoMicManager.getInstance().applyMicrophone(applyMicrophone);

                break;
            // Call request. With a stored room id, the call screen opens only when the room is
            // minimized (exiting the room first), and the chat callbacks always get the message.
            // Without a room id, the call screen opens directly in a new task.
            case "apply_camera":
                try {
                    chatTextMessage = gson.fromJson(chatMsg, ChatTextMessage.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                Intent intent;
                //获取本地存储的房间号 有房间时交给回调处理
                String roomId = RoomBaseNew.getInstance().getRoomId();
                if (roomId != null) {


                    if (RoomBaseNew.getInstance().isMini()) {

                        //来电中 如果是小窗口 就直接退出房间
                        RoomBaseNew.getInstance().setMinimize(false);
                        RoomBaseNew.getInstance().exitRoom();

                        intent = new Intent(mContext, SingleConnectActivity.class);
                        intent.putExtra("CAMERA_ID", "" + chatTextMessage.getData().getCamera_id());

                        final int CONNECT_TYPE_CALL = ExtraConstant.CONNECT_CALL;
                        final int CONNECT_TYPE_BE_CALELD = ExtraConstant.CONNECT_ANSWER;
                        // If the sender is the logged-in user, conectType is CONNECT_CALL and the
                        // screen shows the recipient's nickname and avatar; otherwise it is
                        // CONNECT_ANSWER and shows the sender's. For example, user "42" sending to
                        // "7" gets CONNECT_CALL with 7's details. In both branches room_id comes
                        // from to_account's enter-room id.
                        int conectType = (UserManager.getInstance().getUserId()
                                .equals(chatTextMessage.getData().getFrom_account().getUser_id()))
                                ? CONNECT_TYPE_CALL : CONNECT_TYPE_BE_CALELD;

                        intent.putExtra("CONNECT_TYPE", conectType);
                        if (conectType == CONNECT_TYPE_CALL) {
                            intent.putExtra("0x023", chatTextMessage.getData().getTo_account().getUser_nickname());
                            intent.putExtra("0x024", chatTextMessage.getData().getTo_account().getUser_avatar());
                            intent.putExtra("room_id", chatTextMessage.getData().getTo_account().getUser_enter_room_id());
                        } else {
                            intent.putExtra("0x023", chatTextMessage.getData().getFrom_account().getUser_nickname());
                            intent.putExtra("0x024", chatTextMessage.getData().getFrom_account().getUser_avatar());
                            intent.putExtra("room_id", chatTextMessage.getData().getTo_account().getUser_enter_room_id());
                        }
                        intent.putExtra("TIME_OUT", chatTextMessage.getData().getTimeout());
                        mContext.startActivity(intent);
                    }

                    //调用文本消息回调接口
                    for (String s : chatCallbackMap.keySet()) {
                        iChatMessageCallback temp = chatCallbackMap.get(s);
                        if (temp != null) {
                            temp.textMessage(chatTextMessage);
                        }
                    }
                    // This break sits inside the roomId check, so the code after it runs only when
                    // no room id is stored.
                    break;
                }

                // Same intent as in the minimized-room branch, built again for the no-room path.
                intent = new Intent(mContext, SingleConnectActivity.class);
                intent.putExtra("CAMERA_ID", "" + chatTextMessage.getData().getCamera_id());

                final int CONNECT_TYPE_CALL = ExtraConstant.CONNECT_CALL;
                final int CONNECT_TYPE_BE_CALELD = ExtraConstant.CONNECT_ANSWER;
                int conectType = (UserManager.getInstance().getUserId()
                        .equals(chatTextMessage.getData().getFrom_account().getUser_id()))
                        ? CONNECT_TYPE_CALL : CONNECT_TYPE_BE_CALELD;

                intent.putExtra("CONNECT_TYPE", conectType);
                if (conectType == CONNECT_TYPE_CALL) {
                    intent.putExtra("0x023", chatTextMessage.getData().getTo_account().getUser_nickname());
                    intent.putExtra("0x024", chatTextMessage.getData().getTo_account().getUser_avatar());
                    intent.putExtra("room_id", chatTextMessage.getData().getTo_account().getUser_enter_room_id());
                } else {
                    intent.putExtra("0x023", chatTextMessage.getData().getFrom_account().getUser_nickname());
                    intent.putExtra("0x024", chatTextMessage.getData().getFrom_account().getUser_avatar());
                    intent.putExtra("room_id", chatTextMessage.getData().getTo_account().getUser_enter_room_id());
                }
                intent.putExtra("TIME_OUT", chatTextMessage.getData().getTimeout());
                // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity when the stored
                // context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);

                break;
            case "refuse_camera":
                // Refusal and cancellation both close SingleConnectActivity if it is in the back
                // stack, without parsing the message.
                if (ActivityUtils.isActivityExistsInStack(SingleConnectActivity.class)) {
                    ActivityUtils.finishActivity(SingleConnectActivity.class);
                }
                break;
            case "cancel_camera":
                if (ActivityUtils.isActivityExistsInStack(SingleConnectActivity.class)) {
                    ActivityUtils.finishActivity(SingleConnectActivity.class);

                }
                break;
            case "receive_camera":
                try {
                    chatTextMessage = gson.fromJson(chatMsg, ChatTextMessage.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                // When the call screen is in the stack it is started again with CONNECT_CANCEL.
                // OneToOneChatActivity then opens for the message's room_id, and the chat
                // heartbeat starts with that room and the message's heartbeat value.
                if (ActivityUtils.isActivityExistsInStack(SingleConnectActivity.class)) {
                    Intent intentPk = new Intent(mContext, SingleConnectActivity.class);
                    intentPk.putExtra("CONNECT_TYPE", ExtraConstant.CONNECT_CANCEL);
                    mContext.startActivity(intentPk);
                } else {
                    ActivityUtils.finishActivity(SingleConnectActivity.class);
                }

                Intent intentO = new Intent(mContext, OneToOneChatActivity.class);
                intentO.putExtra("room_id", chatTextMessage.getData().getRoom_id());
                mContext.startActivity(intentO);

                HeartBeatUtil.startChatHeatBeat(chatTextMessage.getData().getRoom_id(), chatTextMessage.getData().getHeartbeat());
                break;

            case "screen":
                ChatGiftMessage chatGiftMessage;
                try {
                    chatGiftMessage = gson.fromJson(chatMsg, ChatGiftMessage.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // The float window is chosen by data.type: gift uses type 3 like send_gift;
                // egg_gift uses type 2 with the message's content and gift logo; recharge uses
                // type 1 with the content; any other value uses type 4.
                switch (chatGiftMessage.getData().getType()) {
                    case "gift":
                        FloatWindowBean floatWindowBean = new FloatWindowBean();
                        floatWindowBean.floatType = 3;
                        floatWindowBean.fromUserAvatarUrl = chatGiftMessage.getData().getFrom_account().getUser_avatar();
                        floatWindowBean.fromUserNickName = chatGiftMessage.getData().getFrom_account().getUser_nickname();
                        floatWindowBean.toUserAvatarUrl = chatGiftMessage.getData().getTo_account().get(0).getUser_avatar();
                        floatWindowBean.toUserNickName = "送给" + chatGiftMessage.getData().getTo_account().get(0).getUser_nickname();
                        floatWindowBean.giftLog = chatGiftMessage.getData().getGift().getLogo();
                        floatWindowBean.content = "x" + chatGiftMessage.getData().getGift().getNum();
                        floatWindowBean.giftSvg = chatGiftMessage.getData().getGift().getSvga();
                        FloatWindowManager.getInstance().sendFloat(mContext, floatWindowBean);
                        break;
                    case "egg_gift":
                        FloatWindowBean screenEggFloatWindowBean = new FloatWindowBean();
                        screenEggFloatWindowBean.floatType = 2;
                        screenEggFloatWindowBean.fromUserAvatarUrl = chatGiftMessage.getData().getFrom_account().getUser_avatar();
                        screenEggFloatWindowBean.fromUserNickName = chatGiftMessage.getData().getFrom_account().getUser_nickname();
                        screenEggFloatWindowBean.content = chatGiftMessage.getData().getContent();
                        screenEggFloatWindowBean.giftLog = chatGiftMessage.getData().getGift().getLogo();
                        FloatWindowManager.getInstance().sendFloat(mContext, screenEggFloatWindowBean);
                        break;
                    case "recharge":
                        FloatWindowBean screenRechargeFloatWindowBean = new FloatWindowBean();
                        screenRechargeFloatWindowBean.floatType = 1;
                        screenRechargeFloatWindowBean.fromUserAvatarUrl = chatGiftMessage.getData().getFrom_account().getUser_avatar();
                        screenRechargeFloatWindowBean.fromUserNickName = chatGiftMessage.getData().getFrom_account().getUser_nickname();
                        screenRechargeFloatWindowBean.content = chatGiftMessage.getData().getContent();
                        FloatWindowManager.getInstance().sendFloat(mContext, screenRechargeFloatWindowBean);
                        break;
                    default:
                        FloatWindowBean dFloatWindowBean = new FloatWindowBean();
                        dFloatWindowBean.floatType = 4;
                        dFloatWindowBean.fromUserAvatarUrl = chatGiftMessage.getData().getFrom_account().getUser_avatar();
                        dFloatWindowBean.fromUserNickName = chatGiftMessage.getData().getFrom_account().getUser_nickname();
                        dFloatWindowBean.content = chatGiftMessage.getData().getContent();
                        FloatWindowManager.getInstance().sendFloat(mContext, dFloatWindowBean);
                        break;
                }
                break;

            // Any type not listed above is parsed as ChatTextMessage and passed to every chat
            // callback.
            default:

                try {
                    chatTextMessage = gson.fromJson(chatMsg, ChatTextMessage.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                //调用文本消息回调接口
                for (String s : chatCallbackMap.keySet()) {
                    iChatMessageCallback temp = chatCallbackMap.get(s);
                    if (temp != null) {
                        temp.textMessage(chatTextMessage);
                    }
                }
                break;


        }

    }

    /**
     * Sends the SDK logout and ignores its result; registered callbacks, mContext and isInTheLogin
     * stay as they are.
     */
    public void logout() {
        TIMManager timManager = TIMManager.getInstance();
        timManager.logout(new TIMCallBack() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }

    /**
     * Receiver for microphone-open events aimed at the logged-in user, set through
     * setSinglePlayerLiveVideoCallback.
     */
    public interface SinglePlayerLiveVideoCallback {
        void micOpen(OpenMicrophone openMicrophone);
    }
}
