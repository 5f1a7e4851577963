/*
 * Sends the four connection request actions to ApiFactory and reports each success to the
 * SingleConnectActivity view; failures are not handled here.
 */
package com.live.jk.single.presenter;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.net.ApiFactory;
import com.live.jk.single.contract.SingleConnectContract;
import com.live.jk.single.entity.ApplyConnect;
import com.live.jk.single.views.SingleConnectActivity;

public class SingleConnectPresenter extends BasePresenterImp<SingleConnectActivity> implements SingleConnectContract.Presenter {
    public SingleConnectPresenter(SingleConnectActivity mView) {
        super(mView);
    }

    @Override
    public void refuse(String to_user_id) {

        // The value, named to_user_id here but roomId in the contract, goes straight to
        // ApiFactory.refuse; success calls cancelSuccess, so the view gets the same callback for a
        // refusal as for its own cancel.
        ApiFactory.getInstance().refuse(to_user_id, new BaseObserver() {
            @Override
            protected void success() {
                view.cancelSuccess();

            }
        });
    }

    @Override
    public void apply(String room_id) {
        ApiFactory.getInstance().applyCamera(room_id, new BaseEntityObserver<ApplyConnect>() {
            @Override
            protected void success(ApplyConnect applyConnect) {
                // applySuccess gets the room id that the server returned in ApplyConnect, not the
                // id passed in.
                view.applySuccess(applyConnect.getRoom_id());

            }

        });

    }

    @Override
    public void timeout(String room_id) {
        // timeoutSuccess fires only once the server accepts the timeout report.
        ApiFactory.getInstance().timeout(room_id, new BaseObserver() {
            @Override
            protected void success() {
                view.timeoutSuccess();
            }

        });

    }

    @Override
    public void cancel(String room_id) {

        ApiFactory.getInstance().cancel(room_id, new BaseObserver() {
            @Override
            protected void success() {

                view.cancelSuccess();
            }

        });
    }


}
