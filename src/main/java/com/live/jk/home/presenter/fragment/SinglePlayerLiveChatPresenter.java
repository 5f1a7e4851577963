/*
 * Presenter for the single-player live chat screen; its only request posts a chat message to the
 * room held by RoomBaseNew.
 */
package com.live.jk.home.presenter.fragment;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.home.contract.fragment.SinglePlayerLiveChatContract;
import com.live.jk.home.views.fragment.SinglePlayerLiveChatFragment;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.net.ApiFactory;

public class SinglePlayerLiveChatPresenter extends BasePresenterImp<SinglePlayerLiveChatFragment> implements SinglePlayerLiveChatContract.Presenter {

    private int role;

    public SinglePlayerLiveChatPresenter(SinglePlayerLiveChatFragment view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();
    }


    @Override
    public void sendMsg(String msg) {
        // Uses the room ID RoomBaseNew holds at call time; the empty success callback means the
        // view gets no confirmation.
        ApiFactory.getInstance().sendRoomMsg(RoomBaseNew.getInstance().getRoomId(), msg, new BaseObserver() {
            @Override
            protected void success() {

            }
        });
    }

}
