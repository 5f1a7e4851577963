package com.live.jk.message.presenter;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.im.ImManager;
import com.live.jk.im.SendGiftMessage;
import com.live.jk.im.SessionMessageEntity;
import com.live.jk.im.SystemMessageEntity;
import com.live.jk.im.iMessageCallback;
import com.live.jk.message.contract.MessageNotificationContract;
import com.live.jk.message.views.activity.MessageNotificationActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.MessageNotificationResponse;

import java.util.Collections;
import java.util.List;

public class MessageNotificationPresenter extends BasePresenterImp<MessageNotificationActivity> implements MessageNotificationContract.Presenter {

    public MessageNotificationPresenter(MessageNotificationActivity view) {
        super(view);
    }

    /**
     * Opening the screen loads the first page and then registers for live system messages.
     */
    @Override
    public void start() {
        super.start();
        getNotificationDetail();
        observeMessage();
    }

    @Override
    public void clearUnread() {
        ApiFactory.getInstance().clearNotificationUnread(new BaseObserver() {
            @Override
            protected void success() {
                view.clearUnreadSuccess();
            }
        });
    }

    @Override
    public void getNotificationDetail() {
        page = 1;
        ApiFactory.getInstance().getNotificationDetail(page, new BaseEntityListObserver<MessageNotificationResponse>() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success(List<MessageNotificationResponse> list, boolean hasMore) {
                // A null page is dropped: the view gets no callback and only the loading indicator
                // is dismissed.
                if (list == null){
                    return;
                }
                // Page order is flipped before display. For example, [a, b, c] becomes [c, b, a],
                // and only a, the first item received, gets its date from create_time.
                Collections.reverse(list);
                // The size check keeps an empty page from indexing position -1.
                if (list.size() > 0) {
                    list.get(list.size() - 1).setDate(list.get(list.size() - 1).getCreate_time());
                }
                view.getNotificationDetailSuccess(list);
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
        page++;
        ApiFactory.getInstance().getNotificationDetail(page, new BaseEntityListObserver<MessageNotificationResponse>() {
            @Override
            protected void success(List<MessageNotificationResponse> list, boolean hasMore) {
                // Same reversal and date rule as the first page.
                Collections.reverse(list);
                if (list.size() > 0) {
                    list.get(list.size() - 1).setDate(list.get(list.size() - 1).getCreate_time());
                }
                view.finishLoadMore(list, hasMore);
            }

            @Override
            protected void error() {
                super.error();
                page--;
                view.finishLoadMore(null, true);
            }
        });
    }

    @Override
    public void observeMessage() {
        ImManager.getInstance().addMessageCallback(this, new iMessageCallback() {
            @Override
            public void giftMessage(SendGiftMessage sendGiftMessage) {

            }

            @Override
            public void sessionMessage(SessionMessageEntity sessionMessageEntity) {

            }

            @Override
            public void systemMessage(SystemMessageEntity systemMessageEntity) {
                // A live message becomes a response carrying only its content. Unread is then
                // cleared, since this screen is showing it.
                MessageNotificationResponse response = new MessageNotificationResponse();
                response.setMessage_content(systemMessageEntity.getMsg());
                view.receiveNewMessage(response);
                clearUnread();
            }
        });
    }

}
