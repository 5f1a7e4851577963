/*
 * Singleton that keeps the mic-seat views of a room in step with its seat data. loginRoom stores
 * the seat list from the enter response, and attachView then binds the views to those seats by
 * position. The update methods find a view by its list position, seat index or seated user id and
 * refresh it. Clicking a seat view fetches the seated user's info for the current room and opens
 * an info dialog, using the role and callback saved by attachView.
 */
package com.live.jk.manager.room;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.im.ApplyMicrophone;
import com.live.jk.im.OpenMicrophone;
import com.live.jk.im.RoomRole;
import com.live.jk.manager.user.UserManager;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.EnterRoomResponse;
import com.live.jk.net.response.RoomUserInfoResponse;
import com.live.jk.room.VideoMicChangeEntity;
import com.live.jk.widget.RoomUserInfoDialog;
import com.live.jk.widget.VideoMicLayout;

import java.util.Arrays;
import java.util.List;

public class VideoMicManager implements View.OnClickListener {
    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile VideoMicManager instance = null;

    public static VideoMicManager getInstance() {
        if (instance == null) {
            synchronized (VideoMicManager.class) {
                if (instance == null) {
                    instance = new VideoMicManager();
                }
            }
        }
        return instance;
    }

    /**
     * Seat list from the last enter response; attachView returns without doing anything until
     * loginRoom has set it.
     */
    private List<EnterRoomResponse.MicrophoneBean> micList;

    public void loginRoom(EnterRoomResponse roomInfo) {
        micList = roomInfo.getMicrophone();
    }

    private List<VideoMicLayout> micLayoutList;
    private RoomUserInfoDialog.UserInfoDialogCallback callback;
    private RoomRole role;

    /**
     * Views are matched to seats by array position, and views beyond the seat list are cleared.
     * For example, with 3 seats and 5 views, views 0 to 2 show seats 0 to 2, and views 3 and 4 get
     * null. The role and callback are saved here for onClick.
     */
    public void attachView(RoomRole roomRole, RoomUserInfoDialog.UserInfoDialogCallback callback, VideoMicLayout... views) {
        if (micList == null) return;
        this.callback = callback;
        this.role = roomRole;
        micLayoutList = Arrays.asList(views);
        for (int i = 0; i < views.length; i++) {
            views[i].setOnClickListener(this);

            if (i >= micList.size()) {
                views[i].dataNotify((EnterRoomResponse.MicrophoneBean) null);
            } else {
                EnterRoomResponse.MicrophoneBean micBean = micList.get(i);
                views[i].dataNotify(micBean);
            }
        }
    }

    /**
     * Returns false for the room owner and before attachView. Otherwise it returns true when any
     * view holds the current user's id, which must not be null because equals is called on it.
     */
    public boolean audienceIsMicOn() {
        if (micLayoutList == null || role == RoomRole.ROOM_OWNER) {
            return false;
        }
        for (VideoMicLayout micLayout : micLayoutList) {
            if (UserManager.getInstance().getUserId().equals(micLayout.getUserId())){
                return true;
            }
        }
        return false;
    }

    /**
     * Change i is applied to view i, so the list must be no longer than the number of attached
     * views; a longer list makes get(i) throw IndexOutOfBoundsException.
     */
    public void updateMicData(List<VideoMicChangeEntity> micChanges) {
        if (micChanges != null && micLayoutList != null) {
            for (int i = 0; i < micChanges.size(); i++) {
                VideoMicChangeEntity data = micChanges.get(i);
                micLayoutList.get(i).changeNotify(data);
            }
        }
    }

    /**
     * Every view seating the applicant from from_account calls showLianmai; openMicrophone below
     * does the reverse with hideLianmai for the to_account user.
     */
    public void applyMicrophone(ApplyMicrophone applyMicrophone) {
        if (micLayoutList != null) {
            for (VideoMicLayout layout : micLayoutList) {
                if (applyMicrophone.getData().getFrom_account().getUser_id().equals(layout.getUserId())) {
                    layout.showLianmai();
                }
            }
        }
    }

    public void openMicrophone(OpenMicrophone openMicrophone) {
        if (micLayoutList != null) {
            for (VideoMicLayout layout : micLayoutList) {
                if (openMicrophone.getData().getTo_account().getUser_id().equals(layout.getUserId())) {
                    layout.hideLianmai();
                }
            }
        }
    }

    public void interactionFace(String user_id, String interface_id) {
        if (micLayoutList != null) {
            for (VideoMicLayout layout : micLayoutList) {
                // Empty seats may have a null user id, so it is checked before equals is called.
                if (layout.getUserId() != null && layout.getUserId().equals(user_id)) {
                    layout.refreshFace(interface_id);
                }
            }
        }
    }

    /**
     * Matches by the view's seat index rather than its list position, and clears it with a null
     * AnchorBean.
     */
    public void seatDown(int index) {
        if (micLayoutList != null) {
            for (VideoMicLayout layout : micLayoutList) {
                if (layout.getIndex() == index) {
                    layout.dataNotify((EnterRoomResponse.AnchorBean) null);
                }
            }
        }
    }

    /**
     * An empty seat never calls the server: it only shows a toast, and only when the current user
     * is not already seated. An occupied seat requests that user's info for the room id held by
     * RoomBaseNew and opens RoomUserInfoDialog with the saved role, the callback and the seat's
     * index.
     */
    @Override
    public void onClick(View v) {
        if (v instanceof VideoMicLayout) {
            String userID = ((VideoMicLayout) v).getUserId();
            if (TextUtils.isEmpty(userID)) {
                if (!audienceIsMicOn()){
                    ToastUtil.showMessage("消费靠前的用户才会登上麦位栏");
                }
                return;
            }
            ApiFactory.getInstance()
                    .getRoomUserInfo(RoomBaseNew.getInstance().getRoomId(),
                            userID,
                            new BaseEntityObserver<RoomUserInfoResponse>() {
                                @Override
                                protected void start() {
                                    super.start();
                                    ((BaseActivity) ActivityUtils.getTopActivity()).showLoading();
                                }

                                @Override
                                protected void success(RoomUserInfoResponse response) {
                                    new RoomUserInfoDialog(ActivityUtils.getTopActivity(),
                                            response,
                                            role,
                                            callback,
                                            null,
                                            ((VideoMicLayout) v).getIndex(),
                                            "").show();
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
