/*
 * Pairs the message list fragment with a presenter that loads conversation pages, deletes messages
 * and listens for live instant messages. The view also exposes its current list through
 * getMessageList, so the presenter can patch entries in place and then call messageListUpdate.
 */
package com.live.jk.message.contract;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.message.entity.message.Message;
import com.live.jk.message.presenter.MessagePresenter;

import java.util.List;

/**
 * 类描述:消息界面契约
 *
 */
public interface MessageContract {

    interface View extends BaseView<MessagePresenter> {

        void finishRefresh(List<Message> list);

        void finishLoadMore(List<Message> list, boolean hasMore);

        void deleteMsgSuccess();

        List<Message> getMessageList();

        void toNotificationActivity(Message message);

        void toSessionActivity(Message message);

        void toGiftRecordActivity();

        void messageListUpdate();

    }

    interface Presenter extends BasePresenter {

        void refresh();

        void loadMore();

        void deleteMsg(String msgId);

        void observeMessage();

    }
}
