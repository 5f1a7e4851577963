/*
 * Pairs a single-player live video view with a presenter that wires Zego room and publisher
 * callbacks, sends chat, gifts and bag items, calls attention and unAttention on a user, reports,
 * handles interactions and sets the user's role. Zego stream changes reach the view through
 * onStreamUpdated, which carries the Zego stream array and the room id.
 */
package com.live.jk.home.contract.fragment;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.broadcaster.entity.ToUser;
import com.live.jk.home.presenter.fragment.SinglePlayerLiveVideoPresenter;
import com.live.jk.net.response.CheckGiftResponse;
import com.live.jk.net.response.InteractionBean;
import com.live.jk.net.response.InteractionResponse;
import com.live.jk.net.response.RoomDetailResponse;
import com.live.jk.net.response.UserInfoResponse;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.util.List;

public interface SinglePlayerLiveVideoContract {

    interface View extends BaseView<SinglePlayerLiveVideoPresenter> {

        void sendGiftSuccess(String coin);

        void getRoomDetail(RoomDetailResponse roomDetailResponse);

        void attentionSuccess();

        void unAttentionSuccess();

        void reportSuccess();

        void interactionSuccess(InteractionBean interactionBean);

        void getInteractionSuccess(InteractionResponse interactionResponse);

        void getShareUserInfo(UserInfoResponse userInfo);

        void audiencePublishSuccess();

        /**
         * The view receives the update type as a bare int, along with Zego's stream array and the
         * room id.
         */
        void onStreamUpdated(int type, ZegoStreamInfo[] streamList, String roomID);

    }

    interface Presenter extends BasePresenter {

        void setZegoRoomCallback();

        void setZegoLivePublisherCallback();

        void sendMsg(String msg);

        /**
         * The list overload's flag is named isGift here, where the multi-player contracts name it
         * isSelectedGift.
         */
        void sendGift(boolean isGift, CheckGiftResponse giftResponse, String num, List<ToUser> toUser);

        void sendGift(CheckGiftResponse giftResponse, String num, ToUser toUser);

        void sendBag(CheckGiftResponse giftResponse, String num, ToUser toUser);

        /**
         * Takes a user id, whereas the multi-player contract's getRoomDetail takes a room id.
         */
        void getRoomDetail(String userId);

        void attention(String userId);

        void unAttention(String userId);

        void report(String roomId, String userId,String content);

        void interaction(String roomId, String userId);

        void getInteraction();

        void getUserInfo();

        void setRole(int role);
    }
}
