/*
 * Pairs the screen and the presenter of the egg-smashing feature: Presenter methods start
 * requests, and View callbacks receive their results, with a separate success callback for each of
 * the three smash counts.
 */
package com.live.jk.smashEgg.contract;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.smashEgg.entity.EggHomeBean;
import com.live.jk.smashEgg.entity.GiftBean;
import com.live.jk.smashEgg.entity.GiftRecordBean;
import com.live.jk.smashEgg.presenter.SmashEggPresenter;

import java.util.List;

public class SmashEggContract {

    public interface View extends BaseView<SmashEggPresenter> {
        void smashOneSuccess(GiftBean giftBean);
        void smashTenSuccess(GiftBean giftBean);
        void smashHundredsuccess(GiftBean giftBean);
        void showRecord(List<GiftRecordBean> recordBeanList);
        void setEggHomeBean(EggHomeBean eggHomeBean);
        void configSuccess();
        void purchaseSuccess();
    }


    public interface Presenter extends BasePresenter {
        /**
         * SmashEggPresenter handles 1, 10 or 100 here and routes the result to the matching smash
         * callback.
         */
        void smashEgg(int num);
        void eggRecord(int num);
        void eggConfig(int num);
        void purchaseEgg(int num, String where);
        void eggDetail();
    }
}
