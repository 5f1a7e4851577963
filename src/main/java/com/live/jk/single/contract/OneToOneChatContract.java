package com.live.jk.single.contract;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.broadcaster.entity.ToUser;
import com.live.jk.net.response.CheckGiftResponse;
import com.live.jk.net.response.GiftResponse;
import com.live.jk.single.entity.SingleEnterRoomResponse;
import com.live.jk.single.presenter.OneToOneChatPresenter;

/**
 * MVP contract for the one-to-one chat screen. The presenter makes the server calls and reports
 * results to the view.
 */
public class OneToOneChatContract {


    /**
     * Every call is asynchronous. Results come back through View callbacks, and only successes are
     * reported.
     */
    public interface Presenter extends BasePresenter {


        /**
         * 向指定用户赠送指定礼物
         */

        void sendGift(CheckGiftResponse bean, String count, ToUser toUser, String roomId);

        /**
         * 向指定的用户赠送礼物包
         *
         * @param bean    礼物对象
         * @param count   礼物数量
         * @param toUser  指定用户
         */
        void sendBag(CheckGiftResponse bean, String count, ToUser toUser);

        /**
         * 结束聊天
         * @param room_id 房间号
         */
        void finishCall(String room_id);


        /**
         * 发送消息
         * @param peerUserId 对方用户id
         * @param text 聊天内容
         */
        void sendMsg(String peerUserId, String text);

        /**
         * 进房间
         * @param room_id
         */
        void  joinRoom(String room_id);


    }


    /**
     * In sendGiftSuccess, value is the value string returned by the server, not the count that was
     * requested.
     */
    public interface View extends BaseView<OneToOneChatPresenter> {
        /**
         * 赠送礼物成功
         */
        void sendGiftSuccess(GiftResponse bean, String value);
        /**
         * 结束一对一聊天
         */
        void finishSuccess();
        /**
         * 进房间成功
         * @param singleEnterRoomResponse
         */
        void joinRoomSuccess(SingleEnterRoomResponse singleEnterRoomResponse);


    }
}
