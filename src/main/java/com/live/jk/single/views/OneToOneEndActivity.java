/*
 * Shows the summary screen after a one-to-one call, with labels and figures chosen by the role
 * passed in the intent. onCreate reads the role tag, the serialized user and anchor info and the
 * call length in seconds. For an anchor it shows earnings; for anyone else it shows spending. In
 * both cases it also shows the other party's avatar, name and follow icon. The follow state read
 * there is kept in isAttention, which attention() toggles through the follow and unfollow requests
 * and updates only on success. The review button opens wallet details on the diamond or coin tab
 * for the same role.
 */
package com.live.jk.single.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.baselibrary.utils.ImageLoader;
import com.live.jk.constant.ExtraConstant;
import com.live.jk.im.ChatTextMessage;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.mine.views.activity.WalletDetailActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.utils.TimeUtils;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 一对一结束页面
 */
public class OneToOneEndActivity extends AppCompatActivity {

    private TextView tvLeftView, tvMidView, tvRightView,  liveTime, tvCurrent, tvGift, tvCall;
    private RoundedImageView imgAvatar;
    private TextView tvUserName;
    private ImageView imgAttention;
    private Button btnReview;
    /**
     * Role tag from the intent, 0 when absent; compared with ExtraConstant.ANCHOR to pick every
     * role-dependent branch on this screen.
     */
    private int authTag;
    private ChatTextMessage.DataBean.UserInfo userInfo;
    private ChatTextMessage.DataBean.AnchorInfo anchorInfo;
    private String callStr;
    /**
     * Follow state of the other party, set from follower_status in onCreate and flipped only after
     * a follow or unfollow request succeeds.
     */
    private boolean isAttention = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_to_one_end);
        ImmersionBar.with(this).statusBarDarkFont(true,0.2f).init();
        authTag = getIntent().getIntExtra("AUTH_TAG", 0);
        tvLeftView = findViewById(R.id.left_str);
        tvMidView = findViewById(R.id.mid_str);
        tvRightView = findViewById(R.id.right_str);
        imgAvatar = findViewById(R.id.iv_user_avatar);
        liveTime = findViewById(R.id.live_time);
        tvUserName = findViewById(R.id.user_name);
        imgAttention = findViewById(R.id.img_attention);
        liveTime = findViewById(R.id.live_time);
        tvCurrent = findViewById(R.id.current_earn);
        tvGift = findViewById(R.id.gift_earn);
        tvCall = findViewById(R.id.phone_earn);
        btnReview = findViewById(R.id.btn_review);

        // Either info may be null; figures and profile below are filled only when both are
        // present, otherwise only the role labels are set.
        userInfo = (ChatTextMessage.DataBean.UserInfo) getIntent().getSerializableExtra("USER_INFO");
        anchorInfo = (ChatTextMessage.DataBean.AnchorInfo) getIntent().getSerializableExtra("ANCHOR_INFO");
        callStr = getIntent().getStringExtra("CALLSEC");
        // Placeholder listener; the one set at the end of onCreate replaces it, since a view keeps
        // a single click listener.
        imgAttention.setOnClickListener(v -> {
        });

        // An anchor sees what they earned and the caller's profile; any other tag sees what the
        // user spent and the anchor's profile.
        if (authTag == ExtraConstant.ANCHOR) {
            tvLeftView.setText("本次收益");
            tvMidView.setText("通话收益");
            tvRightView.setText("礼物收益");
            btnReview.setText("查看钻石明细");
            if (userInfo != null && anchorInfo != null) {
                // CALLSEC must hold a whole number of seconds here; Long.parseLong throws on null
                // or non-numeric text.
                liveTime.setText("通话时长:" + TimeUtils.secondsToStr(Long.parseLong(callStr)));
                tvCall.setText(anchorInfo.getTotal_live_dot() + "");
                tvGift.setText(anchorInfo.getGift_dot() + "");
                // The total is built from the same gift and call figures shown in the two separate
                // columns.
                tvCurrent.setText((anchorInfo.getGift_dot() + anchorInfo.getTotal_live_dot()) + "");
                ImageLoader.loadCenterCrop(this, imgAvatar, userInfo.getUser_avatar());
                tvUserName.setText(userInfo.getUser_nickname());
                // Icon and flag come from separate tests: status 1 picks ic_unattention and any
                // other value picks ic_attention, while isAttention is true only for status 0.
                imgAttention.setImageResource(userInfo.getFollower_status() != 1 ? R.drawable.ic_attention: R.drawable.ic_unattention);
                isAttention = userInfo.getFollower_status() == 0;
            }
        } else {
            tvLeftView.setText("本次消费");
            tvMidView.setText("通话消费");
            tvRightView.setText("礼物消费");
            btnReview.setText("查看金币明细");
            if (anchorInfo != null && userInfo != null) {
                liveTime.setText("通话时长:" + TimeUtils.secondsToStr(Long.parseLong(callStr)));
                tvCall.setText(userInfo.getTotal_coin() + "");
                tvGift.setText(userInfo.getGift_coin() + "");
                tvCurrent.setText((userInfo.getGift_coin() + userInfo.getTotal_coin()) + "");
                ImageLoader.loadCenterCrop(this, imgAvatar, anchorInfo.getUser_avatar());
                tvUserName.setText(anchorInfo.getUser_nickname());
                imgAttention.setImageResource(anchorInfo.getFollower_status() != 1 ? R.drawable.ic_attention: R.drawable.ic_unattention);
                isAttention = anchorInfo.getFollower_status() == 0;
            }
        }

        // The wallet details page picks its tab from ITEM_CHECK: diamonds for the anchor, coins
        // otherwise.
        btnReview.setOnClickListener(v -> {
            if (authTag == ExtraConstant.ANCHOR) {
                //使用intent 跳转 传参数
                Intent intent = new Intent(this,WalletDetailActivity.class);
                intent.putExtra("ITEM_CHECK", ExtraConstant.DIAMONDS);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this,WalletDetailActivity.class);
                intent.putExtra("ITEM_CHECK", ExtraConstant.COIN);
                startActivity(intent);
            }
        });
        imgAttention.setOnClickListener(v -> attention());

    }

    /**
     * Click handler taking the clicked view; starts MainActivity without finishing this screen.
     */
    public void toMain(View v) {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * Only the anchor role acts, so for other tags a tap does nothing. It reads userInfo, which in
     * the anchor branch is the caller, and throws if that extra was missing.
     */
    public void attention(){
        if(authTag==ExtraConstant.ANCHOR){
            if(isAttention){
                // When already following, the tap unfollows; flag and icon change only in the
                // success callback, so a failed request leaves both as they were.
                ApiFactory.getInstance().cancelAttention(userInfo.getUser_id() + "", new BaseObserver() {
                    @Override
                    protected void success() {
                        isAttention = false;
                        imgAttention.setImageResource(R.drawable.ic_unattention);
                    }
                });
            }else {
                ApiFactory.getInstance().attention(userInfo.getUser_id() + "", new BaseObserver() {
                    @Override
                    protected void success() {
                        isAttention = true;
                        imgAttention.setImageResource(R.drawable.ic_attention);
                    }
                });
            }
        }
    }
}
