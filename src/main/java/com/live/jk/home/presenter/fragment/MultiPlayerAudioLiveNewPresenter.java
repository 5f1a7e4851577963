/*
 * Drives the newer multi-player audio live room: messages, gifts, seats, host seat control, user
 * and room details, room entry, interactions, microphone control and clearing a user's sweet
 * value. Each method issues one ApiFactory request and forwards a successful result to the
 * matching view callback. Gift, message and batch requests read the current room ID from
 * RoomBaseNew, while seat, room and detail calls take it from the caller. Requests that show a
 * loading indicator show it when they start and hide it when they finish.
 */
package com.live.jk.home.presenter.fragment;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.broadcaster.entity.ToUser;
import com.live.jk.home.contract.fragment.MultiPlayerAudioNewLiveContract;
import com.live.jk.home.views.fragment.MultiPlayerAudioLiveNewFragment;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.CheckGiftResponse;
import com.live.jk.net.response.EnterRoomResponse;
import com.live.jk.net.response.InteractionBean;
import com.live.jk.net.response.InteractionResponse;
import com.live.jk.net.response.RoomDetailResponse;
import com.live.jk.net.response.RoomUserInfoResponse;
import com.live.jk.net.response.UserInfoResponse;
import com.live.jk.net.response.ValueResponse;

import java.util.List;

public class MultiPlayerAudioLiveNewPresenter extends BasePresenterImp<MultiPlayerAudioLiveNewFragment> implements MultiPlayerAudioNewLiveContract.Presenter {


    public MultiPlayerAudioLiveNewPresenter(MultiPlayerAudioLiveNewFragment view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();
    }


    @Override
    public void sendMsg(String msg) {
        // Success is ignored, so the view learns nothing from this presenter about a sent message.
        ApiFactory.getInstance().sendRoomMsg(RoomBaseNew.getInstance().getRoomId(), msg, new BaseObserver() {
            @Override
            protected void success() {
            }
        });
    }


    @Override
    public void sendGift(boolean isSelectedGift, CheckGiftResponse checkGiftResponse, String count, List<ToUser> toUsers) {
        // A null list returns with no feedback; an empty list shows a toast asking the user to
        // pick at least one recipient.
        if (toUsers == null) {
            return;
        }

        if (toUsers.size() <= 0) {
            ToastUtil.showMessage("请至少选择一个送礼用户");
            return;
        }
        // Joins all recipient IDs with commas and no trailing comma, so IDs 7, 9 and 12 become
        // "7,9,12". Every entry is included, whether or not its isAll is true.
        StringBuilder users = new StringBuilder();
        for (int i = 0; i < toUsers.size(); i++) {
            ToUser toUser = toUsers.get(i);
            if (i != toUsers.size() - 1) {
                users.append(toUser.getUserId()).append(",");
            } else {
                users.append(toUser.getUserId());
            }
        }
        // One batch request covers all recipients, so sendGiftSuccess fires at most once per send,
        // with the value the server returns.
        if (isSelectedGift) {
            sendBatchGift(checkGiftResponse, count, users.toString());
        } else {
            sendBatchBag(checkGiftResponse, count, users.toString());
        }
    }

    @Override
    public void sendGift(CheckGiftResponse checkGiftResponse, String num, ToUser toUser) {
        // Single-recipient gift call; unlike the batch and bag variants it shows no toast on
        // success.
        ApiFactory.getInstance().sendGift(checkGiftResponse.getId(), num, toUser.getUserId(), RoomBaseNew.getInstance().getRoomId(), new BaseEntityObserver<ValueResponse>() {
            @Override
            protected void success(ValueResponse data) {
                view.sendGiftSuccess(data.getValue());
            }
        });
    }

    @Override
    public void sendBatchGift(CheckGiftResponse checkGiftResponse, String num, String userId) {
        // userId holds the comma-joined recipient list built by sendGift, not a single ID.
        ApiFactory.getInstance().sendBatchGift(checkGiftResponse.getId(), num, userId, RoomBaseNew.getInstance().getRoomId(), new BaseEntityObserver<ValueResponse>() {
            @Override
            protected void success(ValueResponse data) {
                ToastUtil.showMessage("赠送礼物成功");
                view.sendGiftSuccess(data.getValue());
            }
        });
    }

    @Override
    public void sendBag(CheckGiftResponse checkGiftResponse, String num, ToUser toUser) {
        ApiFactory.getInstance().sendBagGift(checkGiftResponse.getId(), num, toUser.getUserId(), RoomBaseNew.getInstance().getRoomId(), new BaseEntityObserver<ValueResponse>() {
            @Override
            protected void success(ValueResponse data) {
                ToastUtil.showMessage("赠送礼物成功");
                view.sendGiftSuccess(data.getValue());
            }
        });
    }

    @Override
    public void sendBatchBag(CheckGiftResponse checkGiftResponse, String num, String userId) {
        // Batch form of sendBag: it takes the same comma-joined userId string and goes to the
        // batch bag endpoint.
        ApiFactory.getInstance().sendBatchBagGift(checkGiftResponse.getId(), num, userId, RoomBaseNew.getInstance().getRoomId(), new BaseEntityObserver<ValueResponse>() {
            @Override
            protected void success(ValueResponse data) {
                ToastUtil.showMessage("赠送礼物成功");
                view.sendGiftSuccess(data.getValue());
            }
        });
    }

    @Override
    public void report(String userId, String reason, String content) {
        // The reported user, reason and content are sent as given; only success is reported back
        // to the view.
        ApiFactory.getInstance().personalReport(userId, reason, content, new BaseObserver() {
            @Override
            protected void success() {
                view.reportSuccess();
            }
        });
    }

    @Override
    public void seatUp(String roomId, String seatNumber) {
        ApiFactory.getInstance().seatUp(roomId, seatNumber, new BaseObserver() {
            // The loading indicator is shown when the request starts and hidden in onComplete, not
            // in completed as in the other requests here.
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success() {
                view.seatUpSuccess();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.dismissLoading();
            }
        });
    }

    @Override
    public void seatDown(String roomId, String seatNumber) {
        // Only success reaches the view; failure leaves seat state in the view unchanged.
        ApiFactory.getInstance().seatDown(roomId, seatNumber, new BaseObserver() {
            @Override
            protected void success() {
                view.seatDownSuccess();
            }
        });
    }

    @Override
    public void hostSeatUp(String roomId) {
        // Takes only the room ID; the view is notified on success.
        ApiFactory.getInstance().hostSeatUp(roomId, new BaseObserver() {
            @Override
            protected void success() {
                view.hostSeatUpSuccess();
            }
        });
    }

    /**
     * An empty hostUserId calls the overload without a user; otherwise that user is targeted. hostUserId
     * must not be null, because isEmpty is called on it.
     */
    @Override
    public void hostSeatDown(String roomId, String hostUserId) {
        if (hostUserId.isEmpty()) {
            ApiFactory.getInstance().hostSeatDown(roomId, new BaseObserver() {
                @Override
                protected void success() {
                    view.hostSeatDownSuccess();
                }
            });
        } else {
            // Both branches report success through the same view callback, so the view cannot tell
            // which request ran.
            ApiFactory.getInstance().hostSeatDown(roomId, hostUserId, new BaseObserver() {
                @Override
                protected void success() {
                    view.hostSeatDownSuccess();
                }
            });
        }

    }

    @Override
    public void getRoomUserInfo(String roomId, String userId) {
        // Wraps the request in the loading indicator: start shows it and completed hides it before
        // or after the view receives the user info.
        ApiFactory.getInstance().getRoomUserInfo(roomId, userId, new BaseEntityObserver<RoomUserInfoResponse>() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success(RoomUserInfoResponse data) {
                view.getUserInfoSuccess(data);
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    @Override
    public void getUserInfo() {
        // Fetches the current user's profile and hands it to the view's share callback.
        ApiFactory.getInstance().getUserInfo(new BaseEntityObserver<UserInfoResponse>() {
            @Override
            protected void success(UserInfoResponse data) {
                view.getShareUserInfo(data);
            }
        });
    }

    @Override
    public void getRoomDetail(String roomId) {
        ApiFactory.getInstance().getRoomDetail(roomId, new BaseEntityObserver<RoomDetailResponse>() {
            @Override
            protected void success(RoomDetailResponse data) {
                view.getRoomDetail(data);
            }
        });
    }

    @Override
    public void enterRoom(String roomId) {
        // Room entry is bracketed by the loading indicator; the view receives the entry response
        // only on success.
        ApiFactory.getInstance().enterRoom(roomId, new BaseEntityObserver<EnterRoomResponse>() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success(EnterRoomResponse data) {
                view.enterRoomSuccess(data);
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
        // Loads the list of available interactions; interaction then performs one of them by type
        // in a given room.
        ApiFactory.getInstance().getInteration(new BaseEntityObserver<InteractionResponse>() {
            @Override
            protected void success(InteractionResponse data) {
                view.getInteractionSuccess(data);
            }
        });
    }

    @Override
    public void interaction(String roomId, String type) {
        ApiFactory.getInstance().interaction(roomId, type, new BaseEntityObserver<InteractionBean>() {
            @Override
            protected void success(InteractionBean data) {
                view.interactionSuccess(data);
            }
        });
    }

    @Override
    public void userMicPhone(String roomId, String userId, String status) {
        // Sends only userId and status to the microphone control endpoint; a successful result is
        // ignored.
        ApiFactory.getInstance().micControl(userId, status, new BaseObserver() {
            @Override
            protected void success() {

            }
        });
    }

    @Override
    public void clearSweet(String roomId, String userId) {
        // The view is told only on success, so a failed clear leaves its display as it was.
        ApiFactory.getInstance().clearSweet(roomId, userId, new BaseObserver() {
            @Override
            protected void success() {
                view.clearSweetSuccess();
            }
        });
    }
}
