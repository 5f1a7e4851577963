/*
 * Drives a one-to-one chat screen for the bound MessageSessionActivity. It loads the conversation
 * history page by page from the server, listens for live IM messages, and sends text, gifts, video
 * requests, reports and block requests, passing each result to the view. setUserId must be called
 * before start, because the history requests, the unread clearing and the incoming-message filter
 * all read userId, and the message callback calls userId.equals. The page counter is not declared
 * here and is shared by getSessionDetail and loadMore. Each history page is reversed before
 * display, and the element that ends up last gets its date set from its create time.
 */
package com.live.jk.message.presenter;

import android.text.TextUtils;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.broadcaster.entity.ToUser;
import com.live.jk.im.ImManager;
import com.live.jk.im.SendGiftMessage;
import com.live.jk.im.SessionMessageEntity;
import com.live.jk.im.SystemMessageEntity;
import com.live.jk.im.iMessageCallback;
import com.live.jk.manager.user.UserManager;
import com.live.jk.message.contract.MessageSessionContract;
import com.live.jk.message.views.activity.MessageSessionActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.CheckGiftResponse;
import com.live.jk.net.response.MessageSessionResponse;
import com.live.jk.net.response.ValueResponse;
import com.live.jk.single.entity.SingleConnect;

import java.util.Collections;
import java.util.List;

public class MessageSessionPresenter extends BasePresenterImp<MessageSessionActivity> implements MessageSessionContract.Presenter {
    /**
     * Peer of the open conversation; used by clearUnread, both history loads, incoming-message
     * matching, sendMessage and report.
     */
    private String userId;

    public MessageSessionPresenter(MessageSessionActivity view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();
        getSessionDetail();
        observeMessage();
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void clearUnread() {
        // Asks the server to clear the unread count for userId; the view hears about it only on
        // success, and a failure is not reported to it.
        ApiFactory.getInstance().clearSessionUnread(userId, new BaseObserver() {
            @Override
            protected void success() {
                view.clearUnreadSuccess();
            }
        });
    }

    @Override
    public void getSessionDetail() {
        // Resets to page 1 so that a later loadMore continues from page 2, even after earlier
        // paging.
        page = 1;
        ApiFactory.getInstance().getSessionDetail(userId, page, new BaseEntityListObserver<MessageSessionResponse>() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success(List<MessageSessionResponse> data, boolean hasMore) {
                // A null list ends here without updating the view; the loading indicator is still
                // dismissed in completed.
                if (data == null) return;
                // The reversal is in place, e.g. server order [m3, m2, m1] becomes [m1, m2, m3],
                // and m3, which was first from the server, is the only item whose date is set from
                // create_time.
                Collections.reverse(data);
                if (data.size() > 0) {
                    MessageSessionResponse firstMessage = data.get(data.size() - 1);
                    firstMessage.setDate(firstMessage.getCreate_time());
                }
                view.getSessionDetailSuccess(data);
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    @Override
    public void loadMore() {
        // The page advances before the request; on error it is decremented back, e.g. page 2 goes
        // to 3, the request fails, and page returns to 2, so the next attempt asks for page 3
        // again.
        page++;
        ApiFactory.getInstance().getSessionDetail(userId, page, new BaseEntityListObserver<MessageSessionResponse>() {
            @Override
            protected void success(List<MessageSessionResponse> data, boolean hasMore) {
                Collections.reverse(data);
                if (data.size() > 0) {
                    MessageSessionResponse firstMessage = data.get(data.size() - 1);
                    firstMessage.setDate(firstMessage.getCreate_time());
                }
                view.finishLoadMore(data, hasMore);
            }

            @Override
            protected void error() {
                super.error();
                page--;
                // A null list tells the view the load failed, and hasMore true leaves further
                // loading possible.
                view.finishLoadMore(null, true);
            }
        });
    }

    @Override
    public void observeMessage() {
        // The callback is registered under this presenter instance, which is the key needed to
        // remove it later.
        ImManager.getInstance().addMessageCallback(MessageSessionPresenter.this, new iMessageCallback() {
            @Override
            public void sessionMessage(SessionMessageEntity message) {
                //判断收到的消息是不是当前开启会话的消息
                if (userId.equals(message.getData().getFrom_account().getUser_id())) {       //当前消息来自当前开启会话的用户
                    // Message from the peer: shown with the peer as sender, then the server unread
                    // count is cleared because the user is looking at this conversation.
                    MessageSessionResponse response = new MessageSessionResponse();
                    response.setSend_user_id(userId);
                    response.setContent(message.getMsg());
                    response.setType(message.getData().getType());
                    response.setExtra(message.getData().getExtra());
                    view.receiveNewMessage(response);
                    clearUnread();
                } else if (userId.equals(message.getData().getTo_account().getUser_id())) {      //自己发给当前开启会话的用户的消息
                    // Message addressed to the peer, so it is shown as sent by the current user;
                    // no unread clearing. Messages that match neither branch belong to other
                    // conversations and are ignored.
                    MessageSessionResponse response = new MessageSessionResponse();
                    response.setSend_user_id(UserManager.getInstance().getUserId());
                    response.setContent(message.getMsg());
                    response.setType(message.getData().getType());
                    response.setExtra(message.getData().getExtra());
                    view.receiveNewMessage(response);
                }
            }

            // System and gift events are received but not handled on this screen.
            @Override
            public void systemMessage(SystemMessageEntity message) {
            }

            @Override
            public void giftMessage(SendGiftMessage message) {
            }
        });
    }

    @Override
    public void sendMessage(String message) {
        // Null or empty text shows a toast and sends no request.
        if (TextUtils.isEmpty(message)) {
            ToastUtil.showMessage("请添加消息内容");
            return;
        }
        ApiFactory.getInstance().sendTextMsg(userId, message, new BaseObserver() {
            @Override
            protected void success() {
                // The local echo is built from the sent text with the current user as sender;
                // unlike incoming messages, it sets no type or extra.
                MessageSessionResponse response = new MessageSessionResponse();
                response.setSend_user_id(UserManager.getInstance().getUserId());
                response.setContent(message);
                view.sendMessageSuccess(response);
            }
        });
    }

    @Override
    public void sendGift(boolean isGift, CheckGiftResponse gift, String count, List<ToUser> toUser) {
        // isGift chooses between a paid gift and a bag gift; only the first entry of toUser is
        // used, so the list must not be empty.
        if (isGift) {
            sendGift(gift.getId(), count, toUser.get(0).getUserId());
        } else {
            sendBagGift(gift.getId(), count, toUser.get(0).getUserId());
        }
    }

    @Override
    public void sendGift(String giftId, String count, String toUserId) {
        // Both gift paths end in view.sendGiftSuccess with the value returned by the server.
        ApiFactory.getInstance().sendGift(giftId, count, toUserId, null, new BaseEntityObserver<ValueResponse>() {
            @Override
            protected void success(ValueResponse data) {
                view.sendGiftSuccess(data.getValue());
            }
        });
    }

    @Override
    public void sendBagGift(String giftId, String count, String toUserId) {
        ApiFactory.getInstance().sendBagGift(giftId, count, toUserId, null, new BaseEntityObserver<ValueResponse>() {
            @Override
            protected void success(ValueResponse data) {
                view.sendGiftSuccess(data.getValue());
            }
        });
    }

    @Override
    public void videoToUser(String category, String toUserId) {
        // Requests a video session of the given category with toUserId and hands the returned
        // SingleConnect to the view.
        ApiFactory.getInstance().videoToUser(category, toUserId, new BaseEntityObserver<SingleConnect>() {
            @Override
            protected void success(SingleConnect data) {
                view.toVideoSuccess(data);
            }
        });
    }

    @Override
    public void report(String id, String issueType, String content) {
        // The report is filed against userId with the given issue type and content; the view is
        // told only on success.
        ApiFactory.getInstance().personalReport(userId, issueType, content, new BaseObserver() {
            @Override
            protected void success() {
                view.reportSuccess();
            }
        });
    }

    @Override
    public void black(String id) {
        // On success it only shows a toast; the view is not notified.
        ApiFactory.getInstance().addToBlackList(id, new BaseObserver() {
            @Override
            protected void success() {
                ToastUtil.showMessage("拉黑成功!");
            }
        });
    }
}
