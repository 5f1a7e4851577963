/*
 * Presents the multi-player audio chat screen: sending room messages, sending gifts or bag items,
 * and taking a seat. Every request targets the current room from RoomBaseNew. Gifts go out as one
 * request per recipient, and each success passes the returned value to the view. Message and seat
 * requests do nothing with a successful result.
 */
package com.live.jk.home.presenter.fragment;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.broadcaster.entity.ToUser;
import com.live.jk.home.contract.fragment.MultiPlayerAudioChatContract;
import com.live.jk.home.views.fragment.MultiPlayerAudioChatFragment;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.CheckGiftResponse;
import com.live.jk.net.response.ValueResponse;

import java.util.List;

public class MultiPlayerAudioChatPresenter extends BasePresenterImp<MultiPlayerAudioChatFragment> implements MultiPlayerAudioChatContract.Presenter {

    public MultiPlayerAudioChatPresenter(MultiPlayerAudioChatFragment view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();
    }


    @Override
    public void sendMsg(String msg) {
        // The room ID comes from RoomBaseNew at call time; the success callback is empty, so
        // nothing in the view changes after a message is sent.
        ApiFactory.getInstance().sendRoomMsg(RoomBaseNew.getInstance().getRoomId(), msg, new BaseObserver() {
            @Override
            protected void success() {

            }
        });
    }

    @Override
    public void sendGift(boolean isSelectedGift, CheckGiftResponse checkGiftResponse, String count, List<ToUser> toUsers) {
        // A null recipient list returns silently, while an empty list shows a toast asking for at
        // least one recipient.
        if (toUsers == null) {
            return;
        }

        if (toUsers.size() <= 0) {
            ToastUtil.showMessage("请至少选择一个送礼用户");
            return;
        }

        // Each recipient gets a separate request, so three selected users mean three calls and up
        // to three sendGiftSuccess callbacks. Entries whose isAll is true are skipped and send
        // nothing.
        for (ToUser toUser : toUsers) {
            if (!toUser.isAll()) {
                // isSelectedGift picks the gift endpoint when true and the bag endpoint when
                // false.
                if (isSelectedGift) {
                    sendGift(checkGiftResponse, count, toUser);
                } else {
                    sendBag(checkGiftResponse, count, toUser);
                }
            }
        }
    }

    @Override
    public void sendGift(CheckGiftResponse checkGiftResponse, String num, ToUser toUser) {
        ApiFactory.getInstance().sendGift(checkGiftResponse.getId(), num, toUser.getUserId(), RoomBaseNew.getInstance().getRoomId(), new BaseEntityObserver<ValueResponse>() {
            @Override
            protected void success(ValueResponse data) {
                view.sendGiftSuccess(data.getValue());
            }
        });
    }

    @Override
    public void sendBag(CheckGiftResponse checkGiftResponse, String num, ToUser toUser) {
        // Same request shape as sendGift but on the bag endpoint, and it also shows a success
        // toast before updating the view.
        ApiFactory.getInstance().sendBagGift(checkGiftResponse.getId(), num, toUser.getUserId(), RoomBaseNew.getInstance().getRoomId(), new BaseEntityObserver<ValueResponse>() {
            @Override
            protected void success(ValueResponse data) {
                ToastUtil.showMessage("赠送礼物成功");
                view.sendGiftSuccess(data.getValue());
            }
        });
    }

    @Override
    public void seatDown(String roomId, String seatNumber) {
        // The caller supplies the room ID, not RoomBaseNew; success is ignored.
        ApiFactory.getInstance().seatDown(roomId, seatNumber, new BaseObserver() {
            @Override
            protected void success() {

            }
        });
    }
}
