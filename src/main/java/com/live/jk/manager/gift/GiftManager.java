/*
 * Caches the gift list, the bag gift list and the user's coin and dot balances in one process-wide
 * instance, so screens can read them without waiting on the network. initGiftList starts three
 * independent asynchronous requests, and their observers fill the fields as each answer arrives.
 * Until then every getter returns null or the value from an earlier load. The overloads that take
 * an observer call the same endpoints but leave the cache untouched.
 */
package com.live.jk.manager.gift;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseListObserver;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.GiftResponse;
import com.live.jk.net.response.MyCoinDotResponse;

import java.util.List;

public class GiftManager {
    /**
     * volatile so that the double-checked lock in getInstance publishes a fully built instance to
     * other threads. The second null check inside the lock stops two threads that both saw null
     * from each creating a manager.
     */
    private volatile static GiftManager instance;

    public static GiftManager getInstance() {
        if (instance == null) {
            synchronized (GiftManager.class) {
                if (instance == null) {
                    instance = new GiftManager();
                }
            }
        }
        return instance;
    }

    private List<GiftResponse> giftList;
    private List<GiftResponse> bagGiftList;
    private String coin;
    private String live_dot;
    private String invite_dot;

    /**
     * The three requests start in sequence but can finish in any order, so one field being set
     * says nothing about the others.
     */
    public void initGiftList() {
        getGiftListApi();
        getBagGiftListApi();
        getCoinDot();
    }

    public void getGiftListApi() {
        ApiFactory.getInstance().getGiftList(new BaseListObserver<GiftResponse>() {
            @Override
            protected void success(List<GiftResponse> list) {
                // A null list from the server leaves the previously cached list in place rather
                // than clearing it.
                if (list != null) {
                    giftList = list;
                }
            }
        });
    }

    public void getBagGiftListApi() {
        ApiFactory.getInstance().getBagGiftList(new BaseListObserver<GiftResponse>() {
            @Override
            protected void success(List<GiftResponse> list) {
                if (list != null) {
                    bagGiftList = list;
                }
            }
        });
    }

    public List<GiftResponse> getGiftList() {
        return giftList;
    }

    public List<GiftResponse> getBagGiftList() {
        return bagGiftList;
    }

    /**
     * A fresh fetch delivered straight to the caller's observer; the cached bagGiftList is not
     * updated on this path.
     */
    public void getNetBagGiftList(BaseListObserver<GiftResponse> observer) {
        ApiFactory.getInstance().getBagGiftList(observer);
    }

    public void getCoinDot() {
        ApiFactory.getInstance().getMyCoinDot(new BaseEntityObserver<MyCoinDotResponse>() {
            @Override
            protected void success(MyCoinDotResponse response) {
                // All three balances are replaced together from one response.
                coin = response.getCoin();
                live_dot = response.getLive_dot();
                invite_dot = response.getInvite_dot();
            }
        });
    }

    public void getCoinDot(BaseEntityObserver<MyCoinDotResponse> observer) {
        ApiFactory.getInstance().getMyCoinDot(observer);
    }

    /**
     * Changes only the local cached value; the next getCoinDot response overwrites it.
     */
    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getCoin() {
        return coin;
    }

    public String getLive_dot() {
        return live_dot;
    }

    public String getInvite_dot() {
        return invite_dot;
    }
}
