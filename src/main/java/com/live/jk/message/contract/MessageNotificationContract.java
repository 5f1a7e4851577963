/*
 * Pairs the notification detail screen with its presenter. getNotificationDetail loads the first
 * batch, loadMore pages further and clearUnread marks notifications read. After observeMessage
 * subscribes, live messages arrive one response at a time through receiveNewMessage.
 */
package com.live.jk.message.contract;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.message.presenter.MessageNotificationPresenter;
import com.live.jk.net.response.MessageNotificationResponse;

import java.util.List;

/**
 * 类描述:消息通知界面契约
 *
 */
public interface MessageNotificationContract {

    interface View extends BaseView<MessageNotificationPresenter> {

        void getNotificationDetailSuccess(List<MessageNotificationResponse> list);

        void finishLoadMore(List<MessageNotificationResponse> list, boolean hasMore);

        void clearUnreadSuccess();

        void receiveNewMessage(MessageNotificationResponse response);

    }

    interface Presenter extends BasePresenter {

        void clearUnread();

        void getNotificationDetail();

        void loadMore();

        void observeMessage();

    }

}
