/*
 * Binds a room's seat data to a fixed set of AudioMicLayout views and pushes room events onto
 * them. loginRoom stores the seat and lock lists from the enter-room response. attachView must
 * come after it, because it reads those lists to fill the views and registers this manager as
 * their click listener. Most later updates find a view by user id or by the view's own getIndex()
 * value, while updateMicData and stopRipple(int) address views by list position. A seat click
 * either reports an empty seat to the callback or loads that user's room info, and showDialog then
 * opens the user dialog for the last clicked seat.
 */
package com.live.jk.manager.room;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.im.RoomRole;
import com.live.jk.im.SendGiftMessage;
import com.live.jk.manager.user.UserManager;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.EnterRoomResponse;
import com.live.jk.net.response.RoomUserInfoResponse;
import com.live.jk.room.VideoMicChangeEntity;
import com.live.jk.widget.AudioMicLayout;
import com.live.jk.widget.RoomUserInfoDialog;

import java.util.Arrays;
import java.util.List;

/**
 * 说明：麦位管理类
 */
public class MultiMicManager implements View.OnClickListener {

    /**
     * volatile for the same double-checked locking used in getInstance.
     */
    private volatile static MultiMicManager instance;

    public static MultiMicManager getInstance() {
        if (instance == null) {
            synchronized (MultiMicManager.class) {
                if (instance == null) {
                    instance = new MultiMicManager();
                }
            }
        }
        return instance;
    }

    /**
     * Seat occupants from the enter-room response; each entry's seat_num is 1-based.
     */
    private List<EnterRoomResponse.AnchorBean> micList;
    /**
     * Per-seat lock flags, applied to the views by list position.
     */
    private List<EnterRoomResponse.AnchorListBean> micBlockList;
    /**
     * Views in the order passed to attachView. It stays null until attachView runs, which is why
     * most methods check it first.
     */
    private List<AudioMicLayout> micLayoutList;
    /**
     * The last user info passed to showDialog.
     */
    private RoomUserInfoResponse response;
    private boolean isHost;
    private RoomUserInfoDialog roomUserInfoDialog;
    private RoomUserInfoDialog.UserInfoDialogCallback callback;
    private RoomUserInfoDialog.AudioDialogCallBack audioDialogCallBack;
    /**
     * The seat view clicked most recently; showDialog casts it to AudioMicLayout to read the seat
     * index.
     */
    private View currentView;
    private RoomRole role;

    public void loginRoom(EnterRoomResponse entity) {
        micList = entity.getAnchor();
        micBlockList = entity.getAnchorList();
    }

    public void setHost(boolean host) {
        this.isHost = host;
    }

    /**
     * 绑定麦位View
     */
    public void attachView(RoomRole role, RoomUserInfoDialog.UserInfoDialogCallback callback, RoomUserInfoDialog.AudioDialogCallBack audioDialogCallBack, AudioMicLayout... micLayout) {
        // Without an earlier loginRoom nothing is bound: the views keep their old data and get no
        // click listener.
        if (micList == null) {
            return;
        }
        this.callback = callback;
        this.audioDialogCallBack = audioDialogCallBack;
        this.role = role;
        // Arrays.asList is backed by the same array, so micLayoutList and micLayout hold the same
        // views in the same order.
        micLayoutList = Arrays.asList(micLayout);
        for (int i = 0; i < micLayout.length; i++) {
            // Every seat is cleared first, so views reused from an earlier room show no stale
            // occupant before the new data is applied.
            micLayout[i].dataNotify((EnterRoomResponse.AnchorBean) null);
        }
        // Lock state is applied by position: micBlockList entry j controls micLayout[j].
        for (int j = 0; j < micBlockList.size(); j++) {
            micLayout[j].setBlock(micBlockList.get(j).isLock());
        }
        for (int i = 0; i < micList.size(); i++) {
            // seat_num is 1-based, so an anchor with seat_num 3 goes into micLayout[2]. An anchor
            // with seat_num 0 or less is not placed on any seat.
            if (micList.get(i).getSeat_num() > 0) {
                micLayout[micList.get(i).getSeat_num() - 1].dataNotify(micList.get(i));
            }
        }
        for (int i = 0; i < micLayout.length; i++) {
            // Clicks on every seat are routed to onClick below.
            micLayout[i].setOnClickListener(this);
        }
    }

    /**
     * 观众端 是否在麦位上
     *
     * @return 是否在麦位上
     */
    public boolean audienceIsMicOn() {
        if (micLayoutList != null) {
            for (AudioMicLayout layout : micLayoutList) {
                // Calling equals on the current user's id tolerates seats whose user id is null.
                if (UserManager.getInstance().getUserId().equals(layout.getUserId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same check for any given user; userId must not be null, because equals is called on it.
     */
    public boolean audienceIsMicOn(String userId) {
        if (micLayoutList != null) {
            for (AudioMicLayout layout : micLayoutList) {
                if (userId.equals(layout.getUserId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 表情 更新view
     *
     * @param userId 用户id
     * @param value  表情类型
     */
    public void interactionFace(String userId, String value) {
        if (micLayoutList != null) {
            for (AudioMicLayout layout : micLayoutList) {
                // The whole list is scanned, so every seat that matches userId is refreshed.
                if (layout.getUserId() != null && layout.getUserId().equals(userId)) {
                    layout.refreshFace(value);
                }
            }
        }
    }

    /**
     * Returns the view's own index value, not its list position, and -1 when the current user
     * holds no seat. attachView must have run first, as there is no null check here.
     */
    public int getMicIndex() {
        for (AudioMicLayout layout : micLayoutList) {
            if (UserManager.getInstance().getUserId().equals(layout.getUserId())) {
                return layout.getIndex();
            }
        }
        return -1;
    }


    public void updateGift(SendGiftMessage.DataBean.ToAccountBean entity) {
        if (micLayoutList == null) {
            return;
        }
        for (AudioMicLayout layout : micLayoutList) {
            // The numeric user id and gift count are turned into strings by concatenating them
            // with "", so they can be compared with and shown as the view's string values.
            if (layout.getUserId() != null && layout.getUserId().equals(entity.getUser_id() + "")) {
                layout.updateGift(entity.getGift_num() + "");
            }
        }
    }

    /**
     * 麦位倒计时
     */
    public void countDown(int index, int second) {
        if (micLayoutList != null) {
            for (AudioMicLayout layout : micLayoutList) {
                // index is matched against each view's getIndex(), not against its position in the
                // list.
                if (layout.getIndex() == index) {
                    layout.countDown(second);
                }
            }
        }
    }

    /**
     * 取消麦位倒计时
     */
    public void cancelCountDown(int index) {
        if (micLayoutList != null) {
            for (AudioMicLayout layout : micLayoutList) {
                if (layout.getIndex() == index) {
                    layout.cancelCountDown();
                }
            }
        }
    }

    /**
     * 上麦
     *
     * @param index  麦位
     * @param anchor 用户信息
     */
    public void seatUp(int index, EnterRoomResponse.AnchorBean anchor) {
        if (micLayoutList != null) {
            for (AudioMicLayout layout : micLayoutList) {
                if (layout.getIndex() == index) {
                    layout.dataNotify(anchor);
                }
            }
        }
    }

    /**
     * 封麦位
     */
    public void lockSeat(int i) {
        if (micLayoutList != null) {
            for (AudioMicLayout layout : micLayoutList) {
                if (layout.getIndex() == i) {
                    layout.setBlock(true);
                }
            }
        }
    }

    /**
     * 解封麦位
     */
    public void unlockSeat(int i) {
        if (micLayoutList != null) {
            for (AudioMicLayout layout : micLayoutList) {
                if (layout.getIndex() == i) {
                    layout.setBlock(false);
                }
            }
        }
    }

    /**
     * 下麦
     *
     * @param index 麦位
     */
    public void seatDown(int index) {
        if (micLayoutList != null) {
            for (AudioMicLayout layout : micLayoutList) {
                if (layout.getIndex() == index) {
                    // The occupant is cleared and the ripple stopped together, so an empty seat
                    // keeps no voice animation.
                    layout.dataNotify((EnterRoomResponse.AnchorBean) null);
                    layout.stopRipple();
                }
            }
        }
    }

    /**
     * 下麦
     *
     * @param userId 用户id
     */
    public void seatDown(String userId) {
        // Same as the index version, but the seat is found by its occupant; seats with no user are
        // skipped.
        if (micLayoutList != null) {
            for (AudioMicLayout layout : micLayoutList) {
                if (layout.getUserId() != null && layout.getUserId().equals(userId)) {
                    layout.dataNotify((EnterRoomResponse.AnchorBean) null);
                    layout.stopRipple();
                }
            }
        }
    }

    /**
     * 自己开麦
     */
    public void micOn() {
        if (null != micLayoutList) {
            // Only seats held by the current user are switched on.
            String userId = UserManager.getInstance().getUserId();
            for (AudioMicLayout layout : micLayoutList) {
                if (userId.equals(layout.getUserId())) {
                    layout.micOn();
                }
            }
        }
    }

    /**
     * @param userId 用户id
     *               开麦
     */
    public void micOn(String userId) {
        if (null != micLayoutList) {
            for (AudioMicLayout layout : micLayoutList) {
                if (userId.equals(layout.getUserId())) {
                    layout.micOn();
                }
            }
        }
    }

    /**
     * 关麦
     */
    public void micClose(String userId) {
        if (null != micLayoutList) {
            for (AudioMicLayout layout : micLayoutList) {
                if (userId.equals(layout.getUserId())) {
                    layout.micClose();
                }
            }
        }
    }

    /**
     * 关麦
     */
    public void micClose() {
        if (null != micLayoutList) {
            String userId = UserManager.getInstance().getUserId();
            for (AudioMicLayout layout : micLayoutList) {
                if (userId.equals(layout.getUserId())) {
                    layout.micClose();
                }
            }
        }
    }

    /**
     * 清除麦位甜蜜值
     */
    public void clearSweet(String userId) {
        if (null != micLayoutList) {
            for (AudioMicLayout layout : micLayoutList) {
                if (userId.equals(layout.getUserId())) {
                    layout.clearSweet();
                }
            }
        }
    }

    /**
     * Change entries are applied by position: data[i] updates micLayoutList[i], so data must not
     * be longer than the view list.
     */
    public void updateMicData(List<VideoMicChangeEntity> data) {
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            VideoMicChangeEntity entity = data.get(i);
            // The check sits inside the loop, so an empty data list touches nothing even when no
            // views are bound.
            if (micLayoutList == null) {
                return;
            }
            AudioMicLayout layout = micLayoutList.get(i);
            layout.changeNotify(entity);
        }
    }

    /**
     * 开启声波扩散
     *
     * @param userId 用户id
     */
    public void startRipple(String userId) {
        if (micLayoutList != null) {
            for (AudioMicLayout layout : micLayoutList) {
                if (layout.getUserId() != null && layout.getUserId().equals(userId)) {
                    layout.startRipple();
                }
            }
        }
    }

    /**
     * 停止声波扩散
     *
     * @param userId 用户id
     */
    public void stopRipple(String userId) {
        if (micLayoutList != null) {
            for (AudioMicLayout layout : micLayoutList) {
                if (layout.getUserId() != null && layout.getUserId().equals(userId)) {
                    layout.stopRipple();
                }
            }
        }
    }

    /**
     * 停止声波扩散
     */
    public void stopRipple(int index) {
        // index is 1-based here: index 2 stops the layout at position 1; index 0 does nothing, and
        // index must not exceed the list size.
        if (micLayoutList != null && micLayoutList.size() >= index) {
            int position = index - 1;
            if (position >= 0) {
                micLayoutList.get(position).stopRipple();
            }
        }
    }

    //清空该用户所在麦位
    public void getIsLayoutIndex(String userId) {
        // Unlike seatDown(String), this clears the occupant without stopping the ripple, and it
        // expects attachView to have run.
        for (int i = 0; i < micLayoutList.size(); i++) {
            if (micLayoutList.get(i).getUserId() != null && micLayoutList.get(i).getUserId().equals(userId)) {
                micLayoutList.get(i).dataNotify((EnterRoomResponse.AnchorBean) null);
            }
        }
    }

    /**
     * 消除弹窗
     */
    public void dismissDialog() {
        Log.d("seatDownSuccess()", roomUserInfoDialog + "=roomUserInfoDialog");
        // Only a visible dialog is dismissed, but the reference is dropped in every case, so the
        // next showDialog builds a new dialog.
        if (roomUserInfoDialog != null && roomUserInfoDialog.isShowing()) {
            roomUserInfoDialog.dismiss();
        }
        roomUserInfoDialog = null;
    }


    /**
     * 显示弹窗
     *
     * @param response 设置用户信息
     * @param type     为1时显示
     */
    public void showDialog(RoomUserInfoResponse response, int type) {
        // The response is stored even when type is not 1 and no dialog is shown.
        this.response = response;
        if (type == 1) {
            // Uses the seat index of currentView, so a seat must have been clicked first. The
            // dialog is built on the top activity with the role and callbacks saved by attachView.
            roomUserInfoDialog = new RoomUserInfoDialog(ActivityUtils.getTopActivity(), this.response, role, callback, audioDialogCallBack, ((AudioMicLayout) currentView).getIndex(), "1");
            roomUserInfoDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        // Recorded before the type check so that showDialog can later read the clicked seat.
        currentView = v;
        if (v instanceof AudioMicLayout) {
            AudioMicLayout layout = ((AudioMicLayout) v);
            String userId = layout.getUserId();
            // A null or empty user id marks an empty seat. The callback gets code 0 and no user
            // info, and no network request is made.
            if (TextUtils.isEmpty(userId)) {
                callback.update(layout, 0, null);
            } else {
                // For an occupied seat, the user's info for the current room is fetched. The top
                // activity shows a loading indicator when the request starts and hides it in
                // completed.
                ApiFactory.getInstance().getRoomUserInfo(RoomBaseNew.getInstance().getRoomId(), userId, new BaseEntityObserver<RoomUserInfoResponse>() {
                    @Override
                    protected void start() {
                        super.start();
                        ((BaseActivity) ActivityUtils.getTopActivity()).showLoading();
                    }

                    @Override
                    protected void success(RoomUserInfoResponse response) {
                        // Code 1 together with the loaded info tells the callback that the seat is
                        // occupied.
                        callback.update((AudioMicLayout) v, 1, response);
                    }

                    @Override
                    protected void completed() {
                        super.completed();
                        ((BaseActivity) ActivityUtils.getTopActivity()).dismissLoading();

                    }
                });

            }
        }
    }
}
