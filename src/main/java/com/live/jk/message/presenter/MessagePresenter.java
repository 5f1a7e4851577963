/*
 * Feeds the message list fragment with server pages and live instant messages. A refresh builds a
 * list that starts with three fixed entries (a phone entry, a gift entry and the notification
 * summary), followed by conversations; later pages append conversations only. Callbacks registered
 * with ImManager edit the list the view returns from getMessageList in place and then ask it to
 * redraw, so presenter and view share that one list.
 */
package com.live.jk.message.presenter;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.im.ImManager;
import com.live.jk.im.SendGiftMessage;
import com.live.jk.im.SessionMessageEntity;
import com.live.jk.im.SystemMessageEntity;
import com.live.jk.im.iMessageCallback;
import com.live.jk.message.contract.MessageContract;
import com.live.jk.message.entity.GiftMessage;
import com.live.jk.message.entity.PhoneMessage;
import com.live.jk.message.entity.SessionMessage;
import com.live.jk.message.entity.message.EMessageType;
import com.live.jk.message.entity.message.Message;
import com.live.jk.message.views.fragment.MessageFragment;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.MessageResponse;
import com.live.jk.net.response.NotificationResponse;

import java.util.ArrayList;
import java.util.List;

public class MessagePresenter extends BasePresenterImp<MessageFragment> implements MessageContract.Presenter {

    public MessagePresenter(MessageFragment view) {
        super(view);
    }

    /**
     * Live message handling begins when start runs, because this is where observeMessage is
     * called.
     */
    @Override
    public void start() {
        super.start();
        observeMessage();
    }

    @Override
    public void observeMessage() {
        ImManager.getInstance()
                .addMessageCallback(this, new iMessageCallback() {

                    @Override
                    public void sessionMessage(SessionMessageEntity sessionMessageEntity) {
                        for (Message message : view.getMessageList()) {
                            if (message.getMessageType() != EMessageType.SESSION_MESSAGE) {
                                continue;
                            }
                            SessionMessage sessionMessage = (SessionMessage) message;
                            if (sessionMessage.getReceive_user_id().equals(sessionMessageEntity.getData().getFrom_account().getUser_id())
                                    || sessionMessage.getReceive_user_id().equals(sessionMessageEntity.getData().getTo_account().getUser_id())) {
                                sessionMessage.setContent(sessionMessageEntity.getMsg());
                                // Only a message sent by the partner raises the unread count; one
                                // addressed to the partner just updates the preview text and the
                                // time.
                                if (sessionMessage.getReceive_user_id().equals(sessionMessageEntity.getData().getFrom_account().getUser_id())) {
                                    sessionMessage.addUnread();
                                }
                                // The row keeps its place in the list and only its time is set to
                                // now. The early return means at most one row is updated per
                                // message.
                                sessionMessage.setUpdate_time(System.currentTimeMillis());
                                view.messageListUpdate();
                                return;
                            }
                        }
                        // No row matched, so a new conversation row is built from the sender's
                        // details with one unread message.
                        SessionMessage sessionMessage = new SessionMessage();
                        sessionMessage.setUser_nickname(sessionMessageEntity.getData().getFrom_account().getUser_nickname());
                        sessionMessage.setUser_avatar(sessionMessageEntity.getData().getFrom_account().getUser_avatar());
                        sessionMessage.setUpdate_time(System.currentTimeMillis());
                        sessionMessage.setUnread(1);
                        sessionMessage.setContent(sessionMessageEntity.getMsg());
                        sessionMessage.setReceive_user_id(sessionMessageEntity.getData().getFrom_account().getUser_id());
                        List<Message> messages = view.getMessageList();
                        // Index 3 is the first slot after the three fixed entries that refresh
                        // puts at the top. With those three plus five conversations (size 8), the
                        // new row goes to index 3, ahead of the older conversations. With only the
                        // three fixed entries (size 3), it is appended, which also lands at index
                        // 3.
                        if (messages.size() > 3) {
                            messages.add(3, sessionMessage);
                        } else {
                            messages.add(sessionMessage);
                        }
                        view.messageListUpdate();
                    }

                    @Override
                    public void systemMessage(SystemMessageEntity systemMessageEntity) {
                        // Only the first notification entry found gets the new text and one more
                        // unread; if the list holds no such entry, the message changes nothing.
                        for (Message message : view.getMessageList()) {
                            if (message.getMessageType() != EMessageType.NOTIFICATION_MESSAGE) {
                                continue;
                            }
                            NotificationResponse notificationResponse = (NotificationResponse) message;
                            notificationResponse.setMessage_content(systemMessageEntity.getMsg());
                            notificationResponse.addUnread();
                            view.messageListUpdate();
                            return;
                        }
                    }

                    @Override
                    public void giftMessage(SendGiftMessage sendGiftMessage) {

                    }

                });
    }

    @Override
    public void refresh() {
        page = 1;
        ApiFactory.getInstance().getMessageList(page, new BaseEntityObserver<MessageResponse>() {
            @Override
            protected void success(MessageResponse messageResponse) {
                // The first three entries are fixed: phone, gift, and the notification summary
                // from the response, which is itself a Message. The server's conversations follow
                // them, which is why sessionMessage inserts new rows at index 3.
                List<Message> list = new ArrayList<>();
                list.add(new PhoneMessage());
                list.add(new GiftMessage());
                list.add(messageResponse.getNotificationResponse());
                list.addAll(messageResponse.getData());
                view.finishRefresh(list);
            }

            @Override
            protected void error() {
                super.error();
                view.finishRefresh(null);
            }
        });
    }

    @Override
    public void loadMore() {
        page++;
        ApiFactory.getInstance().getMessageList(page, new BaseEntityObserver<MessageResponse>() {
            @Override
            protected void success(MessageResponse messageResponse) {
                // Later pages carry only conversations, and the response's hasMoreData is passed
                // on as the has-more flag.
                List<Message> list = new ArrayList<>(messageResponse.getData());
                view.finishLoadMore(list, messageResponse.hasMoreData());
            }

            @Override
            protected void error() {
                super.error();
                // Steps the page back so the next loadMore requests the failed page again.
                page--;
                view.finishLoadMore(null, true);
            }
        });
    }

    @Override
    public void deleteMsg(final String message_id) {
        // No failure hook is overridden here, so the view is only told when a delete succeeds.
        ApiFactory.getInstance().deleteMsg(message_id, new BaseObserver() {
            @Override
            protected void success() {
                view.deleteMsgSuccess();
            }
        });
    }

}
