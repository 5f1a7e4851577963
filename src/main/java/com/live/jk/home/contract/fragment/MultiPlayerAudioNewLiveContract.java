/*
 * Pairs the newer multi-player audio live-room view with a presenter that covers room entry, room
 * details, gifts and bag items for one or several users, chat, interactions, reporting, sweet
 * clearing, seat and host-seat moves, and microphone changes. Many presenter actions have a
 * matching view callback named for success, such as enterRoom with enterRoomSuccess, clearSweet
 * with clearSweetSuccess and hostSeatUp with hostSeatUpSuccess. sendMsg and userMicPhone have no
 * matching callback in this contract.
 */
package com.live.jk.home.contract.fragment;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.broadcaster.entity.ToUser;
import com.live.jk.home.presenter.fragment.MultiPlayerAudioLiveNewPresenter;
import com.live.jk.net.response.CheckGiftResponse;
import com.live.jk.net.response.EnterRoomResponse;
import com.live.jk.net.response.InteractionBean;
import com.live.jk.net.response.InteractionResponse;
import com.live.jk.net.response.RoomDetailResponse;
import com.live.jk.net.response.RoomUserInfoResponse;
import com.live.jk.net.response.UserInfoResponse;

import java.util.List;

public interface MultiPlayerAudioNewLiveContract {

    interface View extends BaseView<MultiPlayerAudioLiveNewPresenter> {

        void enterRoomSuccess(EnterRoomResponse enterRoom);

        void clearSweetSuccess();

        /**
         * Shares its name with the presenter's getRoomDetail, but it receives the response rather
         * than a room id.
         */
        void getRoomDetail(RoomDetailResponse roomDetailResponse);

        void getInteractionSuccess(InteractionResponse interactionResponse);

        void interactionSuccess(InteractionBean interactionBean);

        void getUserInfoSuccess(RoomUserInfoResponse userInfoResponse);

        void sendGiftSuccess(String coin);

        void reportSuccess();

        /**
         * Separate success callbacks for seatDown and hostSeatDown let the view tell the two
         * outcomes apart. seatUp and hostSeatUp are split the same way.
         */
        void seatDownSuccess();

        void hostSeatDownSuccess();

        void seatUpSuccess();

        void hostSeatUpSuccess();

        void getShareUserInfo(UserInfoResponse userInfo);

    }

    interface Presenter extends BasePresenter {

        void enterRoom(String roomId);

        void sendGift(CheckGiftResponse giftResponse, String num, ToUser toUser);

        void sendBag(CheckGiftResponse giftResponse, String num, ToUser toUser);

        /**
         * The batch methods take the recipients as one userIds String. The isSelectedGift sendGift overload
         * takes them as a List of ToUser.
         */
        void sendBatchGift(CheckGiftResponse giftResponse, String num, String userIds);

        void sendBatchBag(CheckGiftResponse giftResponse, String num, String userIds);

        void sendMsg(String msg);

        void sendGift(boolean isSelectedGift, CheckGiftResponse giftResponse, String count, List<ToUser> toUser);

        void getRoomDetail(String roomId);

        void getInteraction();

        /**
         * interaction takes a room id and a user id, whereas getInteraction takes no arguments.
         */
        void interaction(String roomId, String userId);

        void getRoomUserInfo(String roomId, String userId);

        void clearSweet(String roomId, String userId);

        void report(String roomId, String userId,String content);

        void seatDown(String roomId, String seatNumber);

        void hostSeatDown(String roomId, String hostUserId);

        void seatUp(String roomId, String seatNumber);

        /**
         * hostSeatUp takes only the room id, while hostSeatDown also takes a host user id. Callers
         * must not assume the two are symmetric.
         */
        void hostSeatUp(String roomId);

        void getUserInfo();

        /**
         * The microphone change is passed as a String type rather than as a boolean or an enum.
         */
        void userMicPhone(String roomId, String userId, String type);
    }
}
