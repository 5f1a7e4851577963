/*
 * Presenter for the single-player live video screen. It turns user actions into ApiFactory
 * requests: room messages, gifts, reports, follow and unfollow, interactions, and room and user
 * lookups. Each successful result is handed back to the fragment view. start() registers a room
 * callback and a publisher callback on the ZGManager room object, so stream changes and the local
 * publish state reach the view. The role field, set through setRole, only decides whether a
 * successful publish is reported to the view.
 */
package com.live.jk.home.presenter.fragment;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.broadcaster.entity.ToUser;
import com.live.jk.home.contract.fragment.SinglePlayerLiveVideoContract;
import com.live.jk.home.views.fragment.SinglePlayerLiveVideoFragment;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.manager.zego.ZGManager;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.CheckGiftResponse;
import com.live.jk.net.response.InteractionBean;
import com.live.jk.net.response.InteractionResponse;
import com.live.jk.net.response.RoomDetailResponse;
import com.live.jk.net.response.UserInfoResponse;
import com.live.jk.net.response.ValueResponse;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.util.HashMap;
import java.util.List;

public class SinglePlayerLiveVideoPresenter extends BasePresenterImp<SinglePlayerLiveVideoFragment> implements SinglePlayerLiveVideoContract.Presenter {
    /**
     * Role code stored by setRole; it is 0 until set. Only the value 1 suppresses the
     * audiencePublishSuccess call in onPublishStateUpdate.
     */
    private int role;

    public SinglePlayerLiveVideoPresenter(SinglePlayerLiveVideoFragment view) {
        super(view);
    }

    @Override
    public void start() {
        // The base start runs first, then both Zego callbacks are installed, so stream and publish
        // events from then on are routed to this presenter's view.
        super.start();
        setZegoRoomCallback();
        setZegoLivePublisherCallback();
    }

    @Override
    public void sendMsg(String msg) {
        // The message goes to whatever room id RoomBaseNew holds at call time. The success
        // callback is empty, so this presenter gives no feedback to the view when the send
        // succeeds.
        ApiFactory.getInstance().sendRoomMsg(RoomBaseNew.getInstance().getRoomId(), msg, new BaseObserver() {
            @Override
            protected void success() {
            }
        });
    }

    @Override
    public void setZegoRoomCallback() {
        // Of all the room events, only stream updates are acted on; they are passed to the view
        // unchanged, with their type, stream array and room string.
        ZGManager.getInstance().getZegoLiveRoom().setZegoRoomCallback(new IZegoRoomCallback() {
            @Override
            public void onDisconnect(int i, String s) {

            }

            @Override
            public void onKickOut(int i, String s, String s1) {

            }

            @Override
            public void onReconnect(int i, String s) {

            }

            @Override
            public void onStreamExtraInfoUpdated(ZegoStreamInfo[] zegoStreamInfos, String s) {

            }

            @Override
            public void onStreamUpdated(int type, ZegoStreamInfo[] zegoStreamInfos, String s) {
                view.onStreamUpdated(type, zegoStreamInfos, s);
            }

            @Override
            public void onTempBroken(int i, String s) {

            }

            @Override
            public void onRecvCustomCommand(String s, String s1, String s2, String s3) {

            }
        });
    }

    @Override
    public void setRole(int role) {
        // Should be called before publishing starts, otherwise onPublishStateUpdate sees the
        // default 0 and treats the user as non-1.
        this.role = role;
    }

    @Override
    public void setZegoLivePublisherCallback() {
        // Watches the local publish state. A state code of 0 counts as success; any other code
        // shows a failure toast.
        ZGManager.getInstance().getZegoLiveRoom().setZegoLivePublisherCallback(new IZegoLivePublisherCallback() {
            @Override
            public void onCaptureVideoFirstFrame() {

            }

            @Override
            public void onCaptureVideoSizeChangedTo(int i, int i1) {

            }

            @Override
            public void onPublishStateUpdate(int stateCode, String s, HashMap<String, Object> hashMap) {
                // Example: stateCode 0 with role 2 calls audiencePublishSuccess, stateCode 0 with
                // role 1 does nothing, and stateCode 3 shows the toast whatever the role.
                if (stateCode == 0) {
                    if (role != 1)
                        view.audiencePublishSuccess();
                } else {
                    ToastUtil.showMessage("推流失败");
                }
            }

            @Override
            public void onPublishQualityUpdate(String s, ZegoPublishStreamQuality zegoPublishStreamQuality) {

            }

            @Override
            public void onJoinLiveRequest(int i, String s, String s1, String s2) {

            }

            @Override
            public void onCaptureAudioFirstFrame() {

            }
        });
    }


    /**
     * Sends one request per target, and a null or empty list sends nothing. Entries whose own
     * isAll() is true are skipped. The isGift argument picks a direct gift when true and a backpack
     * gift when false. Each request is independent, so some targets may succeed while others fail.
     */
    @Override
    public void sendGift(boolean isGift, CheckGiftResponse bean, String num, List<ToUser> users) {
        if (users != null && users.size() > 0) {
            for (ToUser toUser : users) {
                if (!toUser.isAll()) {
                    if (isGift) {
                        //发送
                        sendGift(bean, num, toUser);
                    } else {
                        //发背包
                        sendBag(bean, num, toUser);
                    }
                }
            }
        }
    }

    @Override
    public void sendGift(CheckGiftResponse bean, String num, ToUser toUser) {
        // The gift id and the count string are sent unparsed, together with the target user and
        // the current room id. The view receives the returned value once for every target whose
        // request succeeds.
        ApiFactory.getInstance().sendGift(bean.getId(), num, toUser.getUserId(), RoomBaseNew.getInstance().getRoomId(),
                new BaseEntityObserver<ValueResponse>() {
                    @Override
                    protected void success(ValueResponse baseEntity) {
                        view.sendGiftSuccess(baseEntity.getValue());
                    }
                });
    }

    @Override
    public void sendBag(CheckGiftResponse bean, String num, ToUser toUser) {
        // Same request shape as sendGift but for the backpack request. On success this also shows
        // a toast, so a backpack send to three targets can show three toasts.
        ApiFactory.getInstance().sendBagGift(bean.getId(), num, toUser.getUserId(), RoomBaseNew.getInstance().getRoomId(),
                new BaseEntityObserver<ValueResponse>() {
                    @Override
                    protected void success(ValueResponse baseEntity) {
                        view.sendGiftSuccess(baseEntity.getValue());
                        ToastUtil.showMessage("赠送礼物成功");
                    }
                });
    }

    @Override
    public void report(String userId, String key, String s) {
        // The view is told only when the report request succeeds; nothing here reacts to a
        // failure.
        ApiFactory.getInstance().personalReport(userId, key, s, new BaseObserver() {
            @Override
            protected void success() {
                view.reportSuccess();
            }
        });
    }

    @Override
    public void attention(String id) {
        // Follow and unfollow use separate requests and separate view callbacks, and no follow
        // state is kept here, so the view decides what to display.
        ApiFactory.getInstance().attention(id, new BaseObserver() {
            @Override
            protected void success() {
                view.attentionSuccess();
            }
        });
    }

    @Override
    public void unAttention(String id) {
        ApiFactory.getInstance().cancelAttention(id, new BaseObserver() {
            @Override
            protected void success() {
                view.unAttentionSuccess();
            }
        });
    }

    @Override
    public void getRoomDetail(String signal) {
        // signal is passed through unchanged as the lookup key, and the whole RoomDetailResponse
        // goes to the view.
        ApiFactory.getInstance().getRoomDetail(signal, new BaseEntityObserver<RoomDetailResponse>() {
            @Override
            protected void success(RoomDetailResponse baseEntity) {
                view.getRoomDetail(baseEntity);
            }
        });
    }

    @Override
    public void getUserInfo() {
        ApiFactory.getInstance().getUserInfo(new BaseEntityObserver<UserInfoResponse>() {
            @Override
            protected void start() {
                super.start();
                // Loading is shown when the request starts and hidden in completed rather than in
                // success, so hiding it does not depend on a result being delivered.
                view.showLoading();
            }

            @Override
            protected void success(UserInfoResponse baseEntity) {
                view.getShareUserInfo(baseEntity);
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    @Override
    public void getInteraction() {
        ApiFactory.getInstance().getInteration(new BaseEntityObserver<InteractionResponse>() {
            @Override
            protected void success(InteractionResponse baseEntity) {
                view.getInteractionSuccess(baseEntity);
            }
        });
    }

    @Override
    public void interaction(String key, String id) {
        // The key and target id are sent as given, and the returned InteractionBean is handed
        // straight to the view.
        ApiFactory.getInstance().interaction(key, id, new BaseEntityObserver<InteractionBean>() {
            @Override
            protected void success(InteractionBean baseEntity) {
                view.interactionSuccess(baseEntity);
            }
        });
    }
}
