/*
 * Summary screen shown after a live room closes. init reads a CloseRoomResponse from the intent
 * extra "0x001" and fills in the host's avatar, nickname, duration, viewer count, new fans and
 * gift coins. When the response has no user, it posts an EVENT_FINISH event and closes itself
 * instead. The backHome button opens MainActivity and finishes this screen.
 */
package com.live.jk.home.views.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.event.Event;
import com.live.jk.baselibrary.event.EventBusUtil;
import com.live.jk.baselibrary.utils.ImageLoader;
import com.live.jk.constant.ExtraConstant;
import com.live.jk.home.contract.activity.CloseRoomContract;
import com.live.jk.home.entity.CloseRoomResponse;
import com.live.jk.home.presenter.activity.CloseRoomPresenter;
import com.live.jk.main.views.activity.MainActivity;

public class CloseRoomActivity extends BaseActivity<CloseRoomPresenter> implements CloseRoomContract.View {
    @BindView(R.id.live_portrait)
    ImageView imgLivePortrait;
    @BindView(R.id.txt_people_name)
    TextView tvPeopleName;
    @BindView(R.id.live_duration)
    TextView tvLiveDuration;
    @BindView(R.id.watchNum)
    TextView tvWatchNum;
    @BindView(R.id.add_fans)
    TextView tvAddFans;
    @BindView(R.id.reward_coin)
    TextView tvRewradCoin;
    @BindView(R.id.ll0_share)
    LinearLayout linCircleShare;
    @BindView(R.id.ll1_share)
    LinearLayout linFriendShare;
    @BindView(R.id.ll2_share)
    LinearLayout linQQShare;

    @Override
    public int setLayoutRes() {
        return R.layout.activity_close_room;
    }

    @Override
    protected void init() {
        super.init();
        // The extra is cast directly, so the launching code must store a CloseRoomResponse under
        // this exact key.
        CloseRoomResponse data = (CloseRoomResponse) getIntent().getSerializableExtra("0x001");
        if (data.getUser() != null) {
            ImageLoader.loadCircleImage(imgLivePortrait, data.getUser().getUser_avatar());
            tvPeopleName.setText(data.getUser().getUser_nickname());
            tvLiveDuration.setText("本场时长：" + data.getLive().getTime());
            // Prefixing an empty string turns each value into a String. Passing an int straight to
            // setText would select the resource-id overload instead.
            tvWatchNum.setText("" + data.getLive().getRoom_online_count());
            tvAddFans.setText("" + data.getLive().getNew_fans());
            tvRewradCoin.setText("" + data.getLive().getGift_coin());
        } else {
            // The finish event is posted before finish() so that other subscribers can close as
            // well; the summary views are left unfilled.
            EventBusUtil.sendEvent(new Event(ExtraConstant.EVENT_FINISH));
            finish();
        }

        linCircleShare.setOnClickListener((View v) -> {
        });

    }

    @Override
    public CloseRoomPresenter initPresenter() {
        return new CloseRoomPresenter(this);
    }

    @OnClick(R.id.backHome)
    void backHome() {
        // MainActivity is opened first and this screen is then finished, so pressing back does not
        // return to the summary.
        launchActivity(MainActivity.class);
        finish();
    }

    @Override
    public void setPresenter(CloseRoomPresenter presenter) {

    }
}
