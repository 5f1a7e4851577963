/*
 * Declares the contract between a user profile screen and its presenter. The presenter keeps a
 * target user id, loads the profile, and sends attention, blacklist, report, gift and message
 * requests. The view gets the results through its callbacks.
 */
package com.live.jk.broadcaster.contract.activity;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.broadcaster.entity.ToUser;
import com.live.jk.broadcaster.presenter.activity.PersonalPresenter;
import com.live.jk.net.response.CheckGiftResponse;
import com.live.jk.net.response.PersonalResponse;

import java.util.List;

public interface PersonalContract {

    interface Presenter extends BasePresenter {
        /**
         * Call this first. The implementation sends this id with every other request and also
         * reports through checkIsMe whether it is the current user's own id.
         */
        void setUserId(String userId);

        void getPersonalData();

        void addToBlackList();

        void report(String value, String msg);

        void attention();

        void cancelAttention();

        /**
         * The implementation uses only the first checked user and routes to sendGift or sendBag
         * according to isGift.
         */
        void sendGift(boolean isGift, CheckGiftResponse response, String num, List<ToUser> checkedUsers);

        void sendGift(CheckGiftResponse response, String num, ToUser toUser);

        void sendBag(CheckGiftResponse response, String num, ToUser toUser);

        void anchorSendMsg(String msg);

    }

    interface View extends BaseView<PersonalPresenter> {

        void checkIsMe(boolean selfPage);

        void getPersonalDataSuccess(PersonalResponse response);

        void attentionSuccess();

        void cancelAttentionSuccess();

        void message();

        /**
         * Receives the value string that the server returns for both gift and bag sends.
         */
        void sendGiftSuccess(String bagPrice);

    }
}
