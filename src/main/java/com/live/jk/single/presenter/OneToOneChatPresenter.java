/*
 * Turns one-to-one chat actions into ApiFactory requests and, on success, passes the results to
 * the OneToOneChatActivity held as view. Only the success callbacks are handled here, so a failed
 * request never reaches the view through this class. sendMsg and sendBag report nothing to the
 * view even on success.
 */
package com.live.jk.single.presenter;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.broadcaster.entity.ToUser;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.CheckGiftResponse;
import com.live.jk.net.response.ValueResponse;
import com.live.jk.single.contract.OneToOneChatContract;
import com.live.jk.single.entity.SingleEnterRoomResponse;
import com.live.jk.single.views.OneToOneChatActivity;

public class OneToOneChatPresenter extends BasePresenterImp<OneToOneChatActivity> implements OneToOneChatContract.Presenter {
    public OneToOneChatPresenter(OneToOneChatActivity mView) {
        super(mView);
    }


    @Override
    public void sendGift(CheckGiftResponse bean, String count, ToUser toUser, String roomId) {

        // The gift id comes from the CheckGiftResponse and the recipient from toUser; on success
        // the view gets bean.getGiftResponse() for display, not the CheckGiftResponse itself.
        ApiFactory.getInstance().sendGift(bean.getId(), count, toUser.getUserId()
                , roomId
                , new BaseEntityObserver<ValueResponse>() {
                    @Override
                    protected void success(ValueResponse baseEntity) {
                        view.sendGiftSuccess(bean.getGiftResponse(), baseEntity.getValue());
                    }
                });
    }

    @Override
    public void sendBag(CheckGiftResponse bean, String count, ToUser toUser) {
        // Sends the count argument and the room id held by RoomBaseNew. Success only shows
        // a toast, and the view is not notified.
        ApiFactory.getInstance().sendBagGift(bean.getId(), count, toUser.getUserId(), RoomBaseNew.getInstance().getRoomId()
                , new BaseEntityObserver<ValueResponse>() {
                    @Override
                    protected void success(ValueResponse baseEntity) {
                        ToastUtil.showMessage("赠送礼物成功");
                    }

                });
    }

    @Override
    public void finishCall(String room_id) {

        // finishSuccess is called only after the server accepts the finish request, so the view
        // hears nothing if it fails.
        ApiFactory.getInstance().finishCall(room_id, new BaseObserver() {
            @Override
            protected void success() {
                view.finishSuccess();
            }
        });
    }

    @Override
    public void sendMsg(String peerUserId, String text) {
        // The text goes first and the peer id second in sendOneToOneMsg, the reverse of this
        // method's parameters; the empty success means nothing reaches the view.
        ApiFactory.getInstance().sendOneToOneMsg(text, peerUserId, new BaseObserver() {
            @Override
            protected void success() {

            }
        });
    }

    @Override
    public void joinRoom(String room_id) {
        // The room data returned by the server is handed to joinRoomSuccess unchanged.
        ApiFactory.getInstance().enterOneToOneRoom(room_id, new BaseEntityObserver<SingleEnterRoomResponse>() {
            @Override
            protected void success(SingleEnterRoomResponse singleEnterRoomResponse) {
                view.joinRoomSuccess(singleEnterRoomResponse);
            }
        });

    }
}
