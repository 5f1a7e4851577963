/*
 * Declares the presenter calls for a one-to-one connection request (apply, refuse, timeout,
 * cancel), each taking a room id, and the view callbacks they report to.
 */
package com.live.jk.single.contract;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.single.presenter.SingleConnectPresenter;

public class SingleConnectContract {
    public interface Presenter extends BasePresenter {
        /*
        * 拒绝*/

        void refuse(String roomId);
        /**
         * 申请连线*/
        void apply(String roomId);

        /**
         * 对方未接*/

        void timeout(String roomId);

        /**
         * 自己取消
         * */
        void cancel(String roomId);

    }

    /**
     * There is no refuse callback; SingleConnectPresenter reports a refusal through cancelSuccess.
     */
    public interface View extends BaseView<SingleConnectPresenter> {

    /**
     * 申请成功，返回房间号*/
           void applySuccess(String room_id);
           /*
           * 对方未接*/

           void timeoutSuccess();
           /*
           * 自己取消*/

           void cancelSuccess();

    }
}
