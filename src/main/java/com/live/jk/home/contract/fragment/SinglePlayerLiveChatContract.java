/*
 * Pairs a single-player live chat view, which declares no callbacks, with a presenter whose only
 * own method sends a chat message.
 */
package com.live.jk.home.contract.fragment;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.home.presenter.fragment.SinglePlayerLiveChatPresenter;

public interface SinglePlayerLiveChatContract {

    interface View extends BaseView<SinglePlayerLiveChatPresenter> {

    }

    interface Presenter extends BasePresenter {

        void sendMsg(String msg);
    }
}
