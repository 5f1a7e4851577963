/*
 * Pairs a multi-player audio chat view with a presenter that sends chat messages, gifts and bag
 * items, and takes a seat. The view's only callback reports a gift send together with a coin
 * value.
 */
package com.live.jk.home.contract.fragment;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.broadcaster.entity.ToUser;
import com.live.jk.home.presenter.fragment.MultiPlayerAudioChatPresenter;
import com.live.jk.net.response.CheckGiftResponse;

import java.util.List;

public interface MultiPlayerAudioChatContract {

    interface View extends BaseView<MultiPlayerAudioChatPresenter> {

        /**
         * The coin value arrives as a String, not as a number.
         */
        void sendGiftSuccess(String coin);

    }

    interface Presenter extends BasePresenter {

        void sendMsg(String msg);
        /**
         * The isSelectedGift overload sends to a list of recipients. The other sendGift, and sendBag, each
         * send to a single ToUser.
         */
        void sendGift(boolean isSelectedGift, CheckGiftResponse giftResponse, String count, List<ToUser> toUser);
        void sendGift(CheckGiftResponse giftResponse, String num, ToUser toUser);
        void sendBag(CheckGiftResponse giftResponse, String num, ToUser toUser);
        /**
         * The room id and the seat number are both passed as Strings.
         */
        void seatDown(String roomId, String seatNum);
    }
}
