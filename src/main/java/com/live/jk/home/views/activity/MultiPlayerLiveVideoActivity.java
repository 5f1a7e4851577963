/*
 * On init it adds the video fragment, wires the back icon and asks the API to enter the room whose
 * id RoomBaseNew already holds. On success the response goes to RoomBaseNew.login, and a non-zero
 * error code shows a toast. Leaving calls exitRoom, and the heartbeat restart, RESULT_CANCELED and
 * finish happen only in that request's completed callback. The back icon and the system back key
 * therefore both wait on that call.
 */
package com.live.jk.home.views.activity;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.file.HeartBeatUtil;
import com.live.jk.home.contract.activity.MultiPlayerLiveVideoContract;
import com.live.jk.home.presenter.activity.MultiPlayerLiveVideoPresenter;
import com.live.jk.home.views.fragment.MultiPlayerLiveVideoFragment;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.EnterRoomResponse;

/**
 * Multi-player video room: hosts MultiPlayerLiveVideoFragment. It gets no extras, so it fetches
 * the room itself and logs in to the media room; back leaves the room (there is no minimised
 * state for this room type).
 */
public class MultiPlayerLiveVideoActivity extends BaseActivity<MultiPlayerLiveVideoPresenter> implements MultiPlayerLiveVideoContract.View {

    @Override
    public MultiPlayerLiveVideoPresenter initPresenter() {
        return new MultiPlayerLiveVideoPresenter(this);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_multi_player_live_video;
    }

    @Override
    protected void init() {
        super.init();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_multi_player_live_video, new MultiPlayerLiveVideoFragment()).commit();
        findViewById(R.id.iv_back_multi_player_live_video).setOnClickListener(v -> leaveRoom());
        // This relies on the RoomBaseNew singleton already holding the room id when the activity
        // starts.
        ApiFactory.getInstance().enterRoom(RoomBaseNew.getInstance().getRoomId(), new BaseEntityObserver<EnterRoomResponse>() {
            @Override
            protected void success(EnterRoomResponse response) {
                RoomBaseNew.getInstance().login(response, (errorCode, streams) -> {
                    // Only failure is reported: an error code of 0 means the login went through,
                    // and nothing else happens.
                    if (errorCode != 0) ToastUtil.showMessage("进入房间失败");
                });
            }
        });
    }

    private void leaveRoom() {
        RoomBaseNew.getInstance().exitRoom(RoomBaseNew.getInstance().getRoomId(), new BaseObserver() {
            @Override
            protected void success() {
            }

            @Override
            protected void completed() {
                // Keeps the base observer's completion handling before the local cleanup.
                super.completed();
                // The current heartbeat is stopped before the one with "0" is started.
                HeartBeatUtil.stopHeart();
                HeartBeatUtil.startHeart("0");
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity closes only when exitRoom's completed
        // callback runs finish.
        leaveRoom();
    }
}
