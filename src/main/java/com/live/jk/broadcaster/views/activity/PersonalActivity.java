/*
 * Shows another user's profile card and the actions on it. init reads the target user id and room
 * type from the intent, passes the id to PersonalPresenter and sets up empty banner and tag
 * adapters. The presenter later calls getPersonalDataSuccess, which fills the views and stores the
 * response, name and avatar that the click handlers read. Follow, gift, report and blacklist
 * actions go to the presenter, and its success callbacks update the screen. Leaving by the back
 * icon or the back key either clears a stored exit_type flag or reopens the room activity that
 * matches the room type. Dialogs are created on first use and reused afterwards.
 */
package com.live.jk.broadcaster.views.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.baselibrary.utils.ViewControlUtil;
import com.live.jk.broadcaster.adapter.ContributionPersonAdapter;
import com.live.jk.broadcaster.adapter.GiftWallPersonAdapter;
import com.live.jk.broadcaster.contract.activity.PersonalContract;
import com.live.jk.broadcaster.entity.ToUser;
import com.live.jk.broadcaster.presenter.activity.PersonalPresenter;
import com.live.jk.home.adapter.PersonBannerAdapter;
import com.live.jk.home.views.activity.MultiPlayerAudioLiveActivity;
import com.live.jk.home.views.activity.SinglePlayerLiveVideoActivity;
import com.live.jk.manager.gift.GiftManager;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.manager.user.EAttentionStatus;
import com.live.jk.message.views.activity.MessageSessionActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.CheckGiftResponse;
import com.live.jk.net.response.PersonalResponse;
import com.live.jk.single.entity.SingleConnect;
import com.live.jk.utils.ConfigPreferenceUtil;
import com.live.jk.widget.CommonChooseDialog;
import com.live.jk.widget.GiftDialog;
import com.live.jk.widget.LevelLayout;
import com.live.jk.widget.PersonalAddToBlacklistDialog;
import com.live.jk.widget.PersonalBottomMenuDialog;
import com.live.jk.widget.PersonalReportMenuDialog;
import com.live.jk.widget.PersonalReportOtherDialog;
import com.live.jk.widget.callback.IAddToBlackListCallback;
import com.live.jk.widget.callback.IBottomMenuClickCallback;
import com.live.jk.widget.callback.IReportMenuClickCallback;
import com.live.jk.widget.callback.IReportOtherClickCallback;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 个人资料卡
 */
public class PersonalActivity extends BaseActivity<PersonalPresenter> implements PersonalContract.View, GiftDialog.GiftDialogCallback {

    @BindView(R.id.banner_head_personal)
    Banner banner;
    @BindView(R.id.iv_sex_personal)
    ImageView ivSex;
    @BindView(R.id.tv_level_personal)
    LevelLayout tvLevel;
    @BindView(R.id.tv_name_personal)
    TextView tvName;
    @BindView(R.id.tv_id_personal)
    TextView tvId;
    @BindView(R.id.tfl_personal_label_personal)
    TagFlowLayout tflLabel;
    @BindView(R.id.tv_attention_personal)
    TextView tvAttention;
    @BindView(R.id.tv_fans_personal)
    TextView tvFans;
    @BindView(R.id.tv_send_personal)
    TextView tvSend;
    @BindView(R.id.tfl_personal_description_personal)
    TagFlowLayout tflDescription;
    @BindView(R.id.rv_close_list_personal)
    RecyclerView rvCloseList;
    @BindView(R.id.rv_gift_list_personal)
    RecyclerView rvGift;
    @BindView(R.id.ll_attention_personal)
    ImageView imgPersonal;
    @BindView(R.id.more)
    ImageView ivMore;
    @BindView(R.id.ll_bottom_menu_personal)
    LinearLayout llBottomMenu;

    @BindView(R.id.tv_birthday_personal)
    TextView tvBirthday;
    @BindView(R.id.tv_constellation_personal)
    TextView tvConstellation;
    @BindView(R.id.tv_city_personal)
    TextView tvCity;
    @BindView(R.id.tv_signature_personal)
    TextView tvSignature;
    @BindView(R.id.lin_coin)
    LinearLayout linCoin;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.tv_room_name_personal)
    TextView tvRoomName;
    @BindView(R.id.iv_room_avatar_personal)
    ImageView ivRoomAvatar;
    @BindView(R.id.rl_in_room_personal)
    RelativeLayout reInRoom;

    @BindView(R.id.ic_to_video)
    ImageView imgToVideo;

    /**
     * Null until getPersonalDataSuccess stores it. The video-call and in-room click handlers read
     * the target's room id from it.
     */
    PersonalResponse response;
    /**
     * Follow state of the target user. It is set from the detail status on load and from the
     * attention callbacks, and clickAttention uses it to choose follow or unfollow.
     */
    private boolean isAttention = false;
    private ContributionPersonAdapter contributionPersonAdapter;
    private GiftWallPersonAdapter adapter;
    private PersonBannerAdapter bannerAdapter;
    private TagAdapter<String> labelAdapter;
    private TagAdapter<String> descriptionAdapter;
    /**
     * labelAdapter is built over this list in init, so it is refilled in place and never replaced.
     * A new list object would leave the adapter showing the old entries.
     */
    private List<String> labelList = new ArrayList<>();
    private List<String> descriptionList = new ArrayList<>();

    /**
     * Stays 0 until the profile loads. It is passed with giftWalls to PersonalGiftListActivity.
     */
    private int giftTotalCount;
    /**
     * Null until the profile loads. clickGiftList sends it as a Serializable extra, so a tap
     * before loading passes null.
     */
    private List<PersonalResponse.BelowDetailBean.GiftWall.Gift> giftWalls;
    private PersonalReportMenuDialog reportMenuDialog;
    private PersonalReportOtherDialog reportOtherDialog;

    private GiftDialog giftDialog;
    /**
     * Stays empty until the profile loads. more() and clickBlack treat an empty value as "profile
     * not loaded" and only show a toast.
     */
    private String userName;
    private String userAvatar;

    private PersonalAddToBlacklistDialog addToBlacklistDialog;

    /**
     * Delay in milliseconds before presenter.anchorSendMsg runs after a profile load. For example,
     * 4000 means four seconds.
     */
    private int SEND_MSG_TIME = 4000;
    /**
     * Read from the "room_type" extra. "solo" returns to SinglePlayerLiveVideoActivity, any other
     * non-null value returns to MultiPlayerAudioLiveActivity, and null opens no room on exit.
     */
    String roomType;

    String userId;

    @Override
    public PersonalPresenter initPresenter() {
        // The presenter receives this activity as its view and reports results through the
        // PersonalContract.View callbacks.
        return new PersonalPresenter(this);
    }

    @Override
    protected void init() {
        super.init();
        // Both values can be null if the starting intent lacks the extra. userId is handed to the
        // presenter before any profile request uses it.
        userId = getIntent().getStringExtra("0x001");
        roomType = getIntent().getStringExtra("room_type");

        presenter.setUserId(userId);

        // The banner starts with no pages. getPersonalDataSuccess supplies the avatar and images
        // through updateData.
        bannerAdapter = new PersonBannerAdapter(new ArrayList<>());
        banner.setAdapter(bannerAdapter);

        LayoutInflater inflater = LayoutInflater.from(PersonalActivity.this);

        // Label tags use the plain item layout with dark 14sp text.
        labelAdapter = new TagAdapter<String>(labelList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) inflater.inflate(R.layout.layout_tag_flow_item, tflLabel, false);
                tv.setTextColor(Color.parseColor("#050505"));
                tv.setTextSize(14f);
                tv.setText(s);
                return tv;
            }
        };
        tflLabel.setAdapter(labelAdapter);

        // Converted once here and captured by getView below: 15dp of horizontal padding and 3dp of
        // vertical padding per tag.
        int padding = ConvertUtils.dp2px(15);
        int paddingTop = ConvertUtils.dp2px(3);
        // Description tags reuse the item layout but use white text on the bg_personal_label
        // background.
        descriptionAdapter = new TagAdapter<String>(labelList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) inflater.inflate(R.layout.layout_tag_flow_item, tflDescription, false);
                tv.setTextColor(Color.WHITE);
                tv.setTextSize(14f);
                tv.setPadding(padding, paddingTop, padding, paddingTop);
                tv.setBackgroundResource(R.drawable.bg_personal_label);
                tv.setText(s);
                return tv;
            }
        };
        tflDescription.setAdapter(descriptionAdapter);

        // Kept so the anonymous dialog callbacks below can refer to the activity, because inside
        // them this means the listener.
        PersonalActivity activity = this;

        imgToVideo.setOnClickListener(view -> {

            // A user_enter_room_id of "0" means the user is in no room, and the call starts at
            // once. Any other value first asks whether to call anyway or go to that room. This
            // reads response, which only getPersonalDataSuccess sets, so a tap before the profile
            // has loaded only shows a message.
            if (response == null) {
                ToastUtil.showMessage("未获取到用户信息");
                return;
            }
            if(!response.getDetail().getUser_enter_room_id().equals("0")){

                // Shown only when the target is in a room. Confirm places the video call anyway,
                // and the left button leaves for the target's room.
                CommonChooseDialog dialog = new CommonChooseDialog(activity);
                dialog.setTxtContent("ta正在房间中互动,继续呼叫吗?");
                dialog.setClickCallback(new CommonChooseDialog.ConfirmCallBack() {
                    @Override
                    public void confirm() {

                        // Requests a video call to userId with the "video" type. Nothing on this
                        // screen changes when it succeeds.
                        ApiFactory.getInstance().videoToUser("video", userId, new BaseEntityObserver<SingleConnect>() {
                            @Override
                            protected void success(SingleConnect singleConnect) {

                            }
                        });
                    }
                });
                dialog.leftText("去房间找他");
                dialog.setLeftOnclick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog is dismissed before navigating so it does not outlive the
                        // activity that finish closes.
                        dialog.dismiss();
                        //同一房间则回到当前房间
                        //不是的话 加入对方所在房间
                        String roomid = ConfigPreferenceUtil.getInstance().getString("audio_room_id","");
                        String enterRoomId = response.getDetail().getUser_enter_room_id();

                        // If the stored audio_room_id equals the target's room, the room activity
                        // matching roomType is reopened. Otherwise RoomBaseNew joins the target's
                        // room. For example, stored "12" and target "12" with roomType "solo"
                        // opens SinglePlayerLiveVideoActivity, while target "34" calls
                        // joinRoom("34"). Both paths finish this screen.
                        if(roomid != null && enterRoomId != null){
                            if(roomid.equals(enterRoomId)){
                                if(roomType != null){
                                    if(roomType.equals("solo")){
                                        startActivity(new Intent(activity, SinglePlayerLiveVideoActivity.class));
                                    }else{
                                        startActivity(new Intent(activity, MultiPlayerAudioLiveActivity.class));
                                    }
                                }
                                finish();
                            }else{
                                RoomBaseNew.getInstance().joinRoom(response.getDetail().getUser_enter_room_id());
                                finish();
                            }
                        }else{
                            RoomBaseNew.getInstance().joinRoom(response.getDetail().getUser_enter_room_id());
                            finish();
                        }

                    }
                });
                dialog.show();
            }else {
                // The target is in no room, so the video call is requested at once with no dialog.
                ApiFactory.getInstance().videoToUser("video", userId, new BaseEntityObserver<SingleConnect>() {
                    @Override
                    protected void success(SingleConnect singleConnect) {

                    }
                });
            }

        });
    }

    @OnClick(R.id.ic_back)
    void back(){

        // A non-empty exit_type entry is consumed here: it is removed and no room is reopened.
        // With no entry, a non-null roomType reopens the solo or multi-player room. The screen
        // finishes in every branch.
        if (!TextUtils.isEmpty(ConfigPreferenceUtil.getInstance().getString("exit_type", "")))
        {
            ConfigPreferenceUtil.getInstance().remove(PersonalActivity.this, "exit_type");
        }else {
            if (roomType != null)
            {
                if (roomType.equals("solo"))
                {
                    startActivity(new Intent(PersonalActivity.this, SinglePlayerLiveVideoActivity.class));
                } else
                {
                    startActivity(new Intent(PersonalActivity.this, MultiPlayerAudioLiveActivity.class));
                }
            }
        }
        finish();
    }

    @OnClick(R.id.more)
    void more() {
        if (TextUtils.isEmpty(userName)) {
            ToastUtil.showMessage("未获取到用户信息");
            return;
        }
        // Created once, with its callback wired to the report and blacklist handlers, and reused
        // on later taps.
        if (bottomMenuDialog == null) {
            bottomMenuDialog = new PersonalBottomMenuDialog(this);
            bottomMenuDialog.setClickCallback(bottomMenuClickCallback);
        }
        bottomMenuDialog.show();
    }

    @OnClick(R.id.ll_attention_personal)
    void clickAttention() {
        // No local state changes here. isAttention and the icon are updated only when
        // attentionSuccess or cancelAttentionSuccess reports the result.
        if (isAttention) {
            presenter.cancelAttention();
        } else {
            presenter.attention();
        }
    }

    @OnClick(R.id.rv_close_list_personal)
    void clickCloseList() {
        // Passes the id and the current userName, which is still null if the profile has not
        // loaded.
        startActivity(new Intent(this, CloseListActivity.class)
                .putExtra("0x001", userId)
                .putExtra("0x025", userName));
    }

    @OnClick(R.id.rv_gift_list_personal)
    void clickGiftList() {
        Intent intent = new Intent(this, PersonalGiftListActivity.class);
        intent.putExtra("0x002", (Serializable) giftWalls);
        intent.putExtra("0x004", giftTotalCount);
        startActivity(intent);
    }

    @OnClick(R.id.tv_attention_personal)
    void clickTalk() {
        // Tapping the attention count opens the chat screen through message(), the same path the
        // view contract exposes.
        message();
    }

    @OnClick(R.id.tv_send_personal)
    void clickSendGift() {
        // Created once with this activity as callback, so the gift choices reach
        // sendGiftClickCallback.
        if (giftDialog == null) {
            giftDialog = new GiftDialog();
            giftDialog.setCallback(this);
        }
        // Built fresh on each tap, so it carries the avatar and name known at that moment. Both
        // are null before the profile loads.
        giftDialog.show(new ToUser(userId, userAvatar, userName));
    }

    @OnClick(R.id.rl_in_room_personal)
    void clickInRoom(){
    }



    @Override
    public void sendGiftClickCallback(boolean isGift, CheckGiftResponse checkGiftResponse, String sendGiftNum, List<ToUser> list) {
        // The gift dialog's selection goes to the presenter unchanged, and the result returns
        // through sendGiftSuccess.
        presenter.sendGift(isGift, checkGiftResponse, sendGiftNum, list);
    }

    @Override
    public void sendGiftSuccess(String coin) {
        // The new balance is stored in GiftManager and shown in the open dialog. giftDialog exists
        // here because a send can only start from that dialog.
        GiftManager.getInstance().setCoin(coin);
        ToastUtil.showLongMessage("赠送礼物成功");
        giftDialog.updateMoney(coin);
    }

    @Override
    public void checkIsMe(boolean isMe) {
        // On your own profile the more button, follow icon and bottom action bar are hidden.
        // Otherwise they are shown.
        if (isMe) {
            ViewControlUtil.setGone(ivMore, imgPersonal, llBottomMenu);
        } else {
            ViewControlUtil.setVisible(ivMore, imgPersonal, llBottomMenu);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Banner autoplay follows the visible lifecycle: it starts in onStart and stops in onStop.
        banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stop();
    }

    @Override
    public void getPersonalDataSuccess(PersonalResponse response) {
        this.response = response;

        PersonalResponse.DetailBean detail = response.getDetail();

        // The affinity list is shown as a horizontal row, and it is rebuilt with a new adapter on
        // each load.
        contributionPersonAdapter = new ContributionPersonAdapter(response.getBelow_detail().getAffinity());
        rvCloseList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvCloseList.setAdapter(contributionPersonAdapter);

        PersonalResponse.BelowDetailBean belowDetailBean = response.getBelow_detail();
        rvGift.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new GiftWallPersonAdapter(R.layout.gift_personal_wall_item, response.getBelow_detail().getGift_wall().getList());
        rvGift.setAdapter(adapter);
        // Only USER_ATTENTION_STATUS counts as followed. Any other status shows the unfollowed
        // icon.
        if (detail.getStatus() == EAttentionStatus.USER_ATTENTION_STATUS) {
            ViewControlUtil.setVisible(imgPersonal);
            isAttention = true;
            imgPersonal.setImageResource(R.drawable.ic_attention);
        } else {
            ViewControlUtil.setVisible(imgPersonal);
            isAttention = false;
            imgPersonal.setImageResource(R.drawable.ic_unattention);
        }
        ViewControlUtil.setVisible(ivSex, tvLevel);
        userAvatar = response.getDetail().getUser_avatar();
        // The avatar always comes first, followed by any extra images. For example, images
        // {"a","b"} give [avatar, a, b], and null or empty images give [avatar].
        List<String> imageList = new ArrayList<>();
        if(response.getDetail().getImages()!=null) {
            imageList.add(userAvatar);
            if (response.getDetail().getImages().length > 0) {
                imageList.addAll(Arrays.asList(response.getDetail().getImages()));
            }
        }else {
            imageList.add(userAvatar);
        }
        bannerAdapter.updateData(imageList);

        if(imageList.size()>0){
            banner.setIndicatorGravity(1);
            banner.setIndicator(new CircleIndicator(this));
            banner.setIndicatorNormalColor(Color.parseColor("#d885c9"));
            banner.setIndicatorSelectedColor(Color.parseColor("#ffffff"));
            banner.start();
        }

        userName = detail.getUser_nickname();

        tvName.setText(detail.getUser_nickname());
        // The level arrives as a string and is parsed to an int. A non-numeric value throws
        // NumberFormatException.
        tvLevel.setLevel(Integer.parseInt(detail.getIntLevel()));
        tvId.setText(detail.getUser_number());
        // Both tag lists are cleared before refilling, so a second load replaces the tags instead
        // of appending to them.
        labelList.clear();
        labelList.addAll(belowDetailBean.getAnchor_label());
        labelAdapter.notifyDataChanged();
        tvAttention.setText(detail.getAttention());
        tvFans.setText(detail.getFans());
        tvSend.setText(detail.getConsume());
        descriptionList.clear();
        descriptionList.addAll(belowDetailBean.getAnchor_label());
        descriptionAdapter.notifyDataChanged();

        tvBirthday.setText(detail.getUser_birth());
        tvConstellation.setText(detail.getUser_constellation());
        tvCity.setText(detail.getUser_city());
        tvSignature.setText(detail.getUser_intro());

        // Saved for clickGiftList, which forwards the list and the total count.
        giftWalls = response.getBelow_detail().getGift_wall().getList();
        giftTotalCount = response.getBelow_detail().getGift_wall().getTotal_number();

        //获取发消息
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if(!isFinishing()){

                    presenter.anchorSendMsg(userId);
                }
            }
        },SEND_MSG_TIME);
        // The in-room panel is made visible only when the room id is not "0". Otherwise it keeps
        // its layout visibility.
        if(!response.getDetail().getUser_enter_room_id().equals("0")){

            reInRoom.setVisibility(View.VISIBLE);
            // This replaces the listener bound to clickInRoom, since a view keeps only one click
            // listener. It runs the same same-room-or-join logic as the call dialog's left button.
            reInRoom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String roomid = ConfigPreferenceUtil.getInstance().getString("audio_room_id","");
                    String enterRoomId = response.getDetail().getUser_enter_room_id();

                    if(roomid != null && enterRoomId != null){
                        if(roomid.equals(enterRoomId)){
                            if(roomType != null){
                                if(roomType.equals("solo")){
                                    startActivity(new Intent(PersonalActivity.this, SinglePlayerLiveVideoActivity.class));
                                }else{
                                    startActivity(new Intent(PersonalActivity.this, MultiPlayerAudioLiveActivity.class));
                                }
                            }
                            finish();
                        }else{
                            RoomBaseNew.getInstance().joinRoom(response.getDetail().getUser_enter_room_id());
                            finish();
                        }
                    }else{
                        RoomBaseNew.getInstance().joinRoom(response.getDetail().getUser_enter_room_id());
                        finish();
                    }

                }
            });
        }
        // A flag of "Y" shows anchor_coin from the camera block when present. Any other non-null
        // flag hides the coin row, and a null flag leaves it unchanged.
        if(response.getDetail().getAnchor_certification_flg()!=null){

            if(response.getDetail().getAnchor_certification_flg().equals("Y")){

                if(response.getCamera()!=null){
                    tvCoin.setText(""+response.getCamera().getAnchor_coin());
                }
            }else {

                linCoin.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void attentionSuccess() {
        // Runs only after the presenter reports success, so the icon never shows a follow the
        // server rejected.
        isAttention = true;
        imgPersonal.setImageResource(R.drawable.ic_attention);
    }

    @Override
    public void cancelAttentionSuccess() {
        isAttention = false;
        imgPersonal.setImageResource(R.drawable.ic_unattention);
    }

    @Override
    public void onBackPressed() {

        // Same exit logic as back(): a stored exit_type is removed, otherwise the matching room
        // activity is reopened.
        if (!TextUtils.isEmpty(ConfigPreferenceUtil.getInstance().getString("exit_type", "")))
        {
            ConfigPreferenceUtil.getInstance().remove(PersonalActivity.this, "exit_type");
        }else {
            if (roomType != null)
            {
                if (roomType.equals("solo"))
                {
                    startActivity(new Intent(PersonalActivity.this, SinglePlayerLiveVideoActivity.class));
                } else
                {
                    startActivity(new Intent(PersonalActivity.this, MultiPlayerAudioLiveActivity.class));
                }
            }
        }
        finish();

        super.onBackPressed();


    }

    @Override
    public void message() {
        // Sends the chat target's id, name and avatar. Name and avatar are null before the profile
        // loads.
        Intent intent = new Intent(this, MessageSessionActivity.class);
        intent.putExtra("0x001", userId);
        intent.putExtra("0x023", userName);
        intent.putExtra("0x024", userAvatar);
        startActivity(intent);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_personal;
    }


    /**
     * Created lazily by more() and reused afterwards.
     */
    private PersonalBottomMenuDialog bottomMenuDialog;

    /**
     * The bottom menu offers report, which opens the report menu, and blacklist, which opens the
     * confirm dialog.
     */
    private IBottomMenuClickCallback bottomMenuClickCallback = new IBottomMenuClickCallback() {

        @Override
        public void clickReport() {
            if (reportMenuDialog == null) {
                reportMenuDialog = new PersonalReportMenuDialog(PersonalActivity.this);
                reportMenuDialog.setClickCallback(reportMenuClickCallback);
            }
            reportMenuDialog.show();
        }

        @Override
        public void clickBlack() {
            // Requires a loaded profile, because the blacklist dialog displays userName.
            if (TextUtils.isEmpty(userName)) {
                ToastUtil.showMessage("未获取到用户信息");
                return;
            }

            if (addToBlacklistDialog == null) {
                addToBlacklistDialog = new PersonalAddToBlacklistDialog(PersonalActivity.this, userId, userName);
                addToBlacklistDialog.setClickCallback(addToBlackListCallback);
            } else {
                // The dialog is reused, but it is given the current id and name in case they
                // changed since it was created.
                addToBlacklistDialog.setUser(userId, userName);
            }
            addToBlacklistDialog.show();
        }
    };


    private IReportMenuClickCallback reportMenuClickCallback = new IReportMenuClickCallback() {
        @Override
        public void clickType(String type) {
            // A preset report type is sent as both the title and the content.
            presenter.report(type, type);
        }

        @Override
        public void clickOther() {
            // "Other" opens a free-text dialog, whose title and content go to the presenter.
            if (reportOtherDialog == null) {
                reportOtherDialog = new PersonalReportOtherDialog(PersonalActivity.this);
                reportOtherDialog.setClickCallback(reportOtherClickCallback);
            }
            reportOtherDialog.show();
        }
    };

    private IReportOtherClickCallback reportOtherClickCallback = new IReportOtherClickCallback() {
        @Override
        public void reportOther(String title, String content) {
            presenter.report(title, content);
        }
    };

    private IAddToBlackListCallback addToBlackListCallback = new IAddToBlackListCallback() {
        @Override
        public void addToBlackListConfirm(String s) {
            // Confirming adds the user to the blacklist through the presenter, which already holds
            // userId.
            presenter.addToBlackList();
        }
    };
}
