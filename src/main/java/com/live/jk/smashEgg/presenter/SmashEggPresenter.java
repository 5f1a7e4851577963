/*
 * Implements the egg feature's presenter. Each action calls one ApiFactory endpoint and, through
 * an observer subclass, forwards the result to the SmashEggActivity held in the inherited view
 * field. The class keeps no fields of its own, so its requests share nothing beyond that view and
 * can be called in any order.
 */
package com.live.jk.smashEgg.presenter;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.net.ApiFactory;
import com.live.jk.smashEgg.contract.SmashEggContract;
import com.live.jk.smashEgg.entity.EggHomeBean;
import com.live.jk.smashEgg.entity.GiftBean;
import com.live.jk.smashEgg.entity.GiftRecordBean;
import com.live.jk.smashEgg.views.SmashEggActivity;

import java.util.List;

import timber.log.Timber;

public class SmashEggPresenter extends BasePresenterImp<SmashEggActivity> implements SmashEggContract.Presenter {

    public SmashEggPresenter(SmashEggActivity view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void smashEgg(int num) {
        // The num argument is sent to the server and also picks the callback: 1, 10 and 100 go to
        // the one, ten and hundred smash callbacks, and any other value delivers no result.
        ApiFactory.getInstance().smashEgg(num,new BaseEntityObserver<GiftBean>() {

            @Override
            protected void success(GiftBean giftBean) {
               switch (num){
                   case 1:
                       view.smashOneSuccess(giftBean);
                       break;
                   case 10:
                       view.smashTenSuccess(giftBean);
                       break;
                   case 100:
                       view.smashHundredsuccess(giftBean);
                       break;
               }
            }

            @Override
            protected void error() {
                // Keeps the base observer's error handling, then logs a fixed message with Timber.
                super.error();
                Timber.e("error");
            }
        });
    }

    @Override
    public void eggRecord(int num) {
        ApiFactory.getInstance().eggRecord(num, new BaseEntityListObserver<GiftRecordBean>() {
            @Override
            protected void success(List<GiftRecordBean> data, boolean success) {
                // Records reach the view only when the observer reports success, and otherwise
                // nothing is shown.
                if(success) {
                    view.showRecord(data);
                }
            }
        });
    }

    @Override
    public void eggConfig(int num) {
        // Success carries no data, so the view is only told that the config call completed.
        ApiFactory.getInstance().eggConfig(num, new BaseObserver() {
            @Override
            protected void success() {
                view.configSuccess();
            }
        });
    }

    @Override
    public void purchaseEgg(int num, String where) {
        // Calls the purchaseHammer endpoint, passing num and where unchanged.
        ApiFactory.getInstance().purchaseHammer(num,where, new BaseObserver() {
            @Override
            protected void success() {
                view.purchaseSuccess();
            }
        });
    }

    @Override
    public void eggDetail() {
        // The detail result is forwarded unread to setEggHomeBean.
        ApiFactory.getInstance().eggDetail(new BaseEntityObserver<EggHomeBean>() {
            @Override
            protected void success(EggHomeBean eggHomeBean) {
                view.setEggHomeBean(eggHomeBean);
            }
        });
    }
}
