/*
 * Pairs a one-to-one chat screen with its presenter. setUserId supplies the partner's id,
 * getSessionDetail and loadMore page through the history, and observeMessage delivers live
 * messages one at a time. The remaining calls send text, gifts, reports, blocks and video call
 * requests, and each success comes back through the matching View callback.
 */
package com.live.jk.message.contract;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.broadcaster.entity.ToUser;
import com.live.jk.message.presenter.MessageSessionPresenter;
import com.live.jk.net.response.CheckGiftResponse;
import com.live.jk.net.response.MessageSessionResponse;
import com.live.jk.single.entity.SingleConnect;

import java.util.List;

/**
 * 类描述:消息会话界面
 *
 */
public interface MessageSessionContract {

    interface View extends BaseView<MessageSessionPresenter> {

        void getSessionDetailSuccess(List<MessageSessionResponse> list);

        void finishLoadMore(List<MessageSessionResponse> list, boolean hasMore);

        void sendMessageSuccess(MessageSessionResponse response);

        void sendGiftSuccess(String coin);

        /**
         * Bag gift success carries the gift data and the count that was sent, rather than the coin
         * value that sendGiftSuccess receives.
         */
        void sendBagGiftSuccess(CheckGiftResponse data, String count);

        void reportSuccess();

        void clearUnreadSuccess();

        void receiveNewMessage(MessageSessionResponse response);

        void toVideoSuccess(SingleConnect singleConnect);
    }

    interface Presenter extends BasePresenter {

        void getSessionDetail();

        void loadMore();

        void sendMessage(String content);

        void sendGift(String giftId, String count, String toUserId);

        void sendBagGift(String giftId, String count, String toUserId);

        void report(String userId, String reason, String content);

        void black(String userId);

        void clearUnread();

        void setUserId(String userId);

        void observeMessage();

        /**
         * Takes a call category and the target user id, and a success reaches the view through
         * toVideoSuccess with the connection details.
         */
        void videoToUser(String category, String toUserId);

        /**
         * This sendGift overload takes a list of recipients and a CheckGiftResponse instead of a
         * gift id and a single user id.
         */
        void sendGift(boolean isGift, CheckGiftResponse checkGiftResponse, String count, List<ToUser> list);

    }

}
