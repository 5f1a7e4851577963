/*
 * Drives a user profile screen for one target user id. setUserId stores the id and tells the view
 * whether it is the signed-in user's own page; start then loads the profile. The blacklist,
 * report, attention and cancel requests all send that stored id, so setUserId must come first.
 * Those requests show loading from start to completed and report success by toast or view
 * callback. Gift, bag and message sends show no loading and only call back on success.
 */
package com.live.jk.broadcaster.presenter.activity;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.broadcaster.contract.activity.PersonalContract;
import com.live.jk.broadcaster.entity.ToUser;
import com.live.jk.broadcaster.views.activity.PersonalActivity;
import com.live.jk.manager.user.UserManager;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.CheckGiftResponse;
import com.live.jk.net.response.PersonalResponse;
import com.live.jk.net.response.ValueResponse;

import java.util.List;

public class PersonalPresenter extends BasePresenterImp<PersonalActivity> implements PersonalContract.Presenter {

    /**
     * The target user for the profile, blacklist, report and attention requests. It is null until
     * setUserId runs, and gift sends use the ToUser id instead.
     */
    private String userId;

    public PersonalPresenter(PersonalActivity view) {
        super(view);
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
        // userId must not be null here, because equals is called on it. Comparing it with
        // UserManager's current id only decides the boolean passed to checkIsMe.
        if (userId.equals(UserManager.getInstance().getUserId())) {
            view.checkIsMe(true);//自己
        } else {
            view.checkIsMe(false);//是别人
        }
    }

    @Override
    public void start() {
        super.start();
        // The profile loads automatically on start, which depends on setUserId having run earlier.
        getPersonalData();
    }

    @Override
    public void getPersonalData() {
        ApiFactory.getInstance().getPersonalData(userId, new BaseEntityObserver<PersonalResponse>() {

            @Override
            protected void start() {
                super.start();
                // showLoading here and dismissLoading in completed bracket the request; the same
                // pattern repeats in the methods below.
                view.showLoading();
            }

            @Override
            protected void success(PersonalResponse response) {
                view.getPersonalDataSuccess(response);
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    @Override
    public void addToBlackList() {
        ApiFactory.getInstance().addToBlackList(userId, new BaseObserver() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success() {
                // Success only shows a toast. The view gets no callback, so no screen state
                // changes here.
                ToastUtil.showMessage("添加黑名单成功");
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    @Override
    public void report(String value, String msg) {
        // value and msg are passed through unchanged, together with the stored userId. As with
        // blacklisting, success only shows a toast.
        ApiFactory.getInstance().personalReport(userId, value, msg, new BaseObserver() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success() {
                ToastUtil.showMessage("举报成功");
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    @Override
    public void attention() {
        ApiFactory.getInstance().attention(userId, new BaseObserver() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success() {
                // The view updates its follow state only after the server accepts the request. On
                // failure this observer makes no view callback.
                view.attentionSuccess();
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    @Override
    public void cancelAttention() {
        ApiFactory.getInstance().cancelAttention(userId, new BaseObserver() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success() {
                // Mirrors attention: the view is told only on success, through its own
                // cancelAttentionSuccess callback.
                view.cancelAttentionSuccess();
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    @Override
    public void sendGift(boolean isGift, CheckGiftResponse response, String num, List<ToUser> checkedUsers) {
        // A null or empty selection is a silent no-op, and no request is sent.
        if (checkedUsers == null || checkedUsers.size() <= 0) {
            return;
        }
        // Only the first checked user receives the gift. For example, with three users checked,
        // one request goes to the first user and the other two are ignored.
        ToUser toUser = checkedUsers.get(0);//只有一个人
        if (isGift) {
            sendGift(response, num, toUser);
        } else {
            sendBag(response, num, toUser);
        }
    }

    /**
     * 发送礼物
     */
    @Override
    public void sendGift(CheckGiftResponse response, String num, ToUser toUser) {
        // The receiver is toUser's id, not the stored userId. The gift id comes from response, and
        // num is sent as the caller's string without parsing.
        ApiFactory.getInstance().sendBatchGift(response.getId(),
                num,
                toUser.getUserId(),
                null, new BaseEntityObserver<ValueResponse>() {


                    @Override
                    protected void success(ValueResponse valueResponse) {
                        // The server's value string goes straight to sendGiftSuccess, whose
                        // parameter is named bagPrice.
                        view.sendGiftSuccess(valueResponse.getValue());
                    }
                });
    }

    /**
     * 发送背包礼物
     */
    @Override
    public void sendBag(CheckGiftResponse response, String num, ToUser toUser) {
        // Same shape as sendGift but calls the bag endpoint. Both paths report through the single
        // sendGiftSuccess callback.
        ApiFactory.getInstance().sendBatchBagGift(response.getId(),
                num,
                toUser.getUserId(),
                null, new BaseEntityObserver<ValueResponse>() {


                    @Override
                    protected void success(ValueResponse valueResponse) {
                        view.sendGiftSuccess(valueResponse.getValue());
                    }
                });
    }

    @Override
    public void anchorSendMsg(String msg) {
        // Sends msg without a loading indicator; success does nothing and gives no view callback.
        ApiFactory.getInstance().anchorSendMsg(msg, new BaseObserver() {
            @Override
            protected void success() {

            }
        });
    }


}
