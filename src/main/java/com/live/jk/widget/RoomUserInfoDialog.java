/*
 * Shows a tappable profile card for one user in a live room and runs the moderation and social
 * actions that fit the viewer's role. Each constructor stores the server response, viewer role and
 * callbacks, sets the layout and calls init, which fills the profile fields and then setControl,
 * which picks which action rows to show or inflate. Taps on action rows go through onClick, which
 * starts one ApiFactory request and then closes the dialog. Success handlers show a toast and flip
 * the matching icon or label. Reporting runs through menu dialogs that call back into clickType or
 * clickOther.
 */
package com.live.jk.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.baselibrary.utils.ImageLoader;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.baselibrary.utils.ViewControlUtil;
import com.live.jk.broadcaster.entity.ToUser;
import com.live.jk.broadcaster.views.activity.PersonalActivity;
import com.live.jk.im.RoomRole;
import com.live.jk.manager.room.MultiMicManager;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.RoomUserInfoResponse;
import com.live.jk.widget.callback.IReportMenuClickCallback;
import com.live.jk.widget.callback.IReportOtherClickCallback;
import com.makeramen.roundedimageview.RoundedImageView;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Acts as its own click listener for every action row and as the report menu's callback, so taps
 * and report choices all land in this one instance.
 */
public class RoomUserInfoDialog extends Dialog implements View.OnClickListener, IReportMenuClickCallback {

    private Context context;
    private RoomUserInfoResponse infoResponse;
    private RoomRole role;
    private UserInfoDialogCallback callback;
    private AudioDialogCallBack audioDialogCallBack;
    private TextView tvMute, tvMic, tvManager, tvBlack, tvReport;
    /**
     * Seat index handed in by the caller and passed back unchanged through seatDown and optMic, so
     * the caller knows which seat was acted on.
     */
    private int mDialogIndex;
    private ImageView ivMute, ivMic, ivAdmin, ivBlack, llKick, llAttention;
    private String roomType;
    private LinearLayout llControl, llBottom, llSeatDown, linClearSweet, ll_send;
    private ImageView imgBlurBg;
    /**
     * Only the value 1 is checked, in setControl, where it shows the seat-down row on the viewer's
     * own card even when the by-id mic check reports the user is not on a seat.
     */
    private int optType = 0;
    /**
     * Read only when the group0 action layout is inflated; the group2 layout keeps its send row
     * regardless of this flag.
     */
    private boolean isShowGift = true;
    /**
     * Set only through setSeatType; init and setControl never read it.
     */
    private boolean isHost;//是房主

    /**
     * Leaves optType at 0 and isShowGift at true; setContentView must run before init because init
     * finds every view by id in that layout.
     */
    public RoomUserInfoDialog(@NonNull Context context, RoomUserInfoResponse infoResponse, RoomRole role,
                              UserInfoDialogCallback callback, AudioDialogCallBack audioDialogCallBack, int dialogIndex, String roomType) {
        super(context, R.style.TransparentDialog);
        this.context = context;
        this.infoResponse = infoResponse;
        this.role = role;
        this.callback = callback;
        this.audioDialogCallBack = audioDialogCallBack;
        this.mDialogIndex = dialogIndex;
        this.roomType = roomType;
        setContentView(R.layout.layout_room_persion_dialog);
        init();
    }


    public RoomUserInfoDialog(@NonNull Context context, RoomUserInfoResponse infoResponse, RoomRole role,
                              UserInfoDialogCallback callback, AudioDialogCallBack audioDialogCallBack, int dialogIndex, String roomType, int optType) {
        super(context, R.style.TransparentDialog);
        this.context = context;
        this.infoResponse = infoResponse;
        this.role = role;
        this.callback = callback;
        this.audioDialogCallBack = audioDialogCallBack;
        this.mDialogIndex = dialogIndex;
        this.roomType = roomType;
        setContentView(R.layout.layout_room_persion_dialog);
        // Assigned before init runs, because setControl reads optType during init.
        this.optType = optType;
        init();
    }


    public RoomUserInfoDialog(@NonNull Context context, RoomUserInfoResponse infoResponse, RoomRole role,
                              UserInfoDialogCallback callback, AudioDialogCallBack audioDialogCallBack, int dialogIndex, String roomType, int optType, boolean isShowGift) {
        super(context, R.style.TransparentDialog);
        this.context = context;
        this.infoResponse = infoResponse;
        this.role = role;
        this.callback = callback;
        this.audioDialogCallBack = audioDialogCallBack;
        this.mDialogIndex = dialogIndex;
        this.roomType = roomType;
        setContentView(R.layout.layout_room_persion_dialog);
        this.optType = optType;
        // Like optType, this must be set before init, since setControl decides the send row's
        // visibility from it.
        this.isShowGift = isShowGift;
        init();
    }

    /**
     * Called by PersonalReportMenuDialog after init's report listener registers this dialog as its
     * callback. The chosen type is sent as both the title and the description. Only success shows
     * a toast; failures are left to BaseObserver.
     */
    @Override
    public void clickType(String type) {
        ApiFactory.getInstance().personalReport(infoResponse.getUser().getUser_id(), type, type, new BaseObserver() {
            @Override
            protected void success() {
                ToastUtil.showMessage("举报成功!");
            }
        });
    }

    @Override
    public void clickOther() {
        // A second dialog collects a free-text title and description, and the report is sent only
        // when that dialog calls reportOther.
        PersonalReportOtherDialog otherDialog = new PersonalReportOtherDialog(getContext());
        otherDialog.setClickCallback(new IReportOtherClickCallback() {
            @Override
            public void reportOther(String title, String desc) {
                ApiFactory.getInstance().personalReport(infoResponse.getUser().getUser_id(), title, desc, new BaseObserver() {
                    @Override
                    protected void success() {
                        ToastUtil.showMessage("举报成功!");
                    }
                });

            }
        });
        otherDialog.show();
    }

    /**
     * 房主时显示清除心动值
     *
     * @param isHost
     */
    public void setSeatType(boolean isHost) {
        this.isHost = isHost;
        if (this.isHost) {
            linClearSweet.setVisibility(View.VISIBLE);
        } else {
            linClearSweet.setVisibility(View.GONE);
        }
    }

    /**
     * The steps run in order: bind views, fill the profile, build the action rows through
     * setControl, then attach listeners to views that exist on every card.
     */
    private void init() {
        tvReport = findViewById(R.id.tv_report);
        findViewById(R.id.iv_close).setOnClickListener(this);
        RoundedImageView ivAvatar = findViewById(R.id.iv_avatar);
        TextView tvName = findViewById(R.id.tv_name);
        TextView tvID = findViewById(R.id.tv_id);
        ImageView ivSex = findViewById(R.id.iv_sex);
        TextView tvLevel = findViewById(R.id.tv_level);
        TextView tvSign = findViewById(R.id.tv_sign);
        TextView tvAttention = findViewById(R.id.tv_attention);
        TextView tvFans = findViewById(R.id.tv_fans);
        TextView tvPay = findViewById(R.id.tv_pay);
        llControl = findViewById(R.id.ll_control);
        llBottom = findViewById(R.id.ll_bottom);
        findViewById(R.id.ll_kick).setOnClickListener(this);
        findViewById(R.id.ll_attention_personal).setOnClickListener(this);
        llKick = findViewById(R.id.ll_kick);
        llAttention = findViewById(R.id.ll_attention_personal);
        imgBlurBg = findViewById(R.id.blur_bg);
        llSeatDown = findViewById(R.id.ll_seat_down);
        linClearSweet = findViewById(R.id.ll_clear_sweet);
        // When the card is the viewer's own profile, the report entry is hidden so users cannot
        // report themselves.
        if (infoResponse.getSelf_user().getIs_self() == 1) {
            tvReport.setVisibility(View.GONE);
        }
        ImageLoader.loadImage(context, ivAvatar, infoResponse.getUser().getUser_avatar());
        ImageLoader.loadImage(context, ivAvatar, infoResponse.getUser().getUser_avatar());
        // The blurred background is a second Glide load of the same avatar URL, using blur radius
        // 25 and sampling 15, cropped to fill imgBlurBg.
        MultiTransformation multi = new MultiTransformation<>(new BlurTransformation(25, 15));
        Glide.with(context)
                .load(infoResponse.getUser().getUser_avatar())
                .centerCrop().apply(RequestOptions.bitmapTransform(multi))
                .into(imgBlurBg);
        tvName.setText(infoResponse.getUser().getUser_nickname());
        tvID.setText("ID:" + infoResponse.getUser().getUser_number());
        tvLevel.setText("Lv." + infoResponse.getUser().getLevel());
        tvSign.setText(infoResponse.getUser().getUser_intro());
        tvAttention.setText(infoResponse.getUser().getAttention());
        tvFans.setText(infoResponse.getUser().getFans());
        tvPay.setText(infoResponse.getUser().getConsume());
        // Only the exact string "male" picks the male icon; any other value, including a different
        // letter case, shows the female icon.
        ivSex.setImageResource(infoResponse.getUser().getUser_gender().equals("male") ? R.drawable.icon_sex_man : R.drawable.icon_sex_girl);
        // Must run after the profile fields are filled and before the listeners below. It may
        // return early for the viewer's own card, which leaves llControl empty.
        setControl();

        // Reports the stored seat index back to the room without closing the dialog, and does
        // nothing when no AudioDialogCallBack was supplied.
        llSeatDown.setOnClickListener(v -> {
            if (audioDialogCallBack != null) {
                audioDialogCallBack.seatDown(mDialogIndex);
            }
        });

        // Opens the full profile page, passing the shown user's id as an extra under the key
        // "0x001".
        ivAvatar.setOnClickListener(v -> {
            Intent personalIntent = new Intent(RoomUserInfoDialog.this.getContext(), PersonalActivity.class);
            personalIntent.putExtra("0x001", infoResponse.getUser().getUser_id());
            RoomUserInfoDialog.this.getContext().startActivity(personalIntent);
        });


        tvReport.setOnClickListener(v -> {
            // The menu dialog calls back into clickType or clickOther on this instance, which is
            // why this class implements IReportMenuClickCallback.
            PersonalReportMenuDialog reportMenuDialog = new PersonalReportMenuDialog(RoomUserInfoDialog.this.getContext());
            reportMenuDialog.setClickCallback(RoomUserInfoDialog.this);
            reportMenuDialog.show();
        });
        // Clears the shown user's heart value in the room whose id RoomBaseNew currently holds.
        // The dialog closes only when the request succeeds, so a failed request leaves it open.
        linClearSweet.setOnClickListener(v -> {
            ApiFactory.getInstance()
                    .clearSweet(RoomBaseNew.getInstance().getRoomId(), infoResponse.getUser().getUser_id()
                            , new BaseObserver() {
                                @Override
                                protected void success() {
                                    ToastUtil.showMessage("清除心动值成功!");
                                    dismiss();
                                }
                            });
        });
    }

    /**
     * Builds the action area. The viewer's own card gets at most the seat-down row. Other users
     * get one of two inflated action groups, chosen by RoomRole.compare on the target's identity
     * and the viewer's role, followed by the attention icon and kick row.
     */
    private void setControl() {
        llSeatDown.setVisibility(roomType.equals("1") ? View.VISIBLE : View.GONE);
        if (infoResponse.getSelf_user().getIs_self() == 1) {
            // Attention, kick and the whole control area make no sense on one's own card, so they
            // are hidden before the seat-down decision below.
            ViewControlUtil.setGone(llControl, llKick, llAttention);
            //如果在麦上就展示自己下麦按钮
            if (MultiMicManager.getInstance().audienceIsMicOn()) {
                ViewControlUtil.setVisible(llSeatDown);
            } else {

                //点击自己头像 没上麦 可能是公屏点击头像
                if (MultiMicManager.getInstance().audienceIsMicOn(infoResponse.getUser().getUser_id())
                        || optType == 1) {
                    ViewControlUtil.setVisible(llSeatDown);
                } else {
                    ViewControlUtil.setGone(llSeatDown);
                }
            }
            // The early return skips inflating any action group and setting the attention icon, so
            // fields such as ivMute, tvMic and tvBlack stay null on the viewer's own card.
            return;
        } else {
            ViewControlUtil.setGone(llSeatDown);
        }
        // One params object serves whichever group is inflated, so the group fills llControl's
        // width and wraps its height.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // When compare returns true, group0 (gift, mute, mic and admin) is shown; otherwise group2
        // (gift and blacklist) is shown. The mute, mic, manager and black methods therefore only
        // work after their matching group has been inflated.
        if (RoomRole.compare(infoResponse.getUser().getIdentity(), role)) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_room_person_dialog_group0, null);
            view.findViewById(R.id.ll_send).setOnClickListener(this);
            view.findViewById(R.id.ll_mute).setOnClickListener(this);
            view.findViewById(R.id.ll_mic).setOnClickListener(this);
            LinearLayout llAdmin = view.findViewById(R.id.ll_manager);
            // Only the room owner may grant or revoke admin. The click listener is still attached
            // below, but a hidden row cannot be tapped.
            if (role == RoomRole.ROOM_OWNER) {
                ViewControlUtil.setVisible(llAdmin);
            } else {
                ViewControlUtil.setGone(llAdmin);
            }
            llAdmin.setOnClickListener(this);
            ivMute = view.findViewById(R.id.iv_mute);
            ivMic = view.findViewById(R.id.iv_mic);
            tvMute = view.findViewById(R.id.tv_mute);
            tvMic = view.findViewById(R.id.tv_mic);
            ivAdmin = view.findViewById(R.id.iv_manager);
            ll_send = view.findViewById(R.id.ll_send);
            if (isShowGift) {
                ll_send.setVisibility(View.VISIBLE);
            } else {
                ll_send.setVisibility(View.GONE);
            }
            tvManager = view.findViewById(R.id.tv_manager);
            // Each label shows the action a tap will take, not the current state. For example,
            // forbidden == 1 shows the option to lift the ban, and mute() then sends "del".
            if (infoResponse.getStatus().getForbidden() == 1) {//是禁言者
                ivMute.setImageResource(R.drawable.icon_cancel_mute_dialog);
                tvMute.setText("解除禁言");
            } else {
                ivMute.setImageResource(R.drawable.icon_mute_dialog);
                tvMute.setText("禁言");
            }
            // microphone == 1 means the mic is open, so the row offers closing it, matching the
            // "close" branch in mic().
            if (infoResponse.getStatus().getMicrophone() == 1) {//麦克风开启中
                ivMic.setImageResource(R.drawable.icon_mic_close_dialog);
                tvMic.setText("闭麦");
            } else {
                ivMic.setImageResource(R.drawable.icon_mic_open_dialog);
                tvMic.setText("开麦");
            }
            if (infoResponse.getStatus().getAdmin() == 1) {//已设置管理员
                ivAdmin.setImageResource(R.drawable.icon_cancel_manager_dialog);
                tvManager.setText("取消管理");
            } else {
                ivAdmin.setImageResource(R.drawable.icon_manager_dialog);
                tvManager.setText("设为管理");
            }
            // Inflating with a null parent drops the root's layout params, so they are set
            // explicitly before the view is added.
            view.setLayoutParams(layoutParams);
            llControl.addView(view);
        } else {
            // Inflated when compare returns false. It offers only gift sending and blacklisting;
            // its send row gets no isShowGift check.
            View view = LayoutInflater.from(context).inflate(R.layout.layout_room_person_dialog_group2, null);
            view.findViewById(R.id.ll_send).setOnClickListener(this);
            view.findViewById(R.id.ll_black).setOnClickListener(this);
            ivBlack = view.findViewById(R.id.iv_black);
            tvBlack = view.findViewById(R.id.tv_black);
            view.setLayoutParams(layoutParams);
            llControl.addView(view);
            // With black == 1 the row offers removal, matching the removeFromBlackList branch in
            // black().
            if (infoResponse.getStatus().getBlack() == 1) {//已拉黑
                tvBlack.setText("移出黑名单");
            } else {
                tvBlack.setText("加入黑名单");
            }
        }
        // Runs for both action groups, and the attention() success handlers keep it in step with
        // the status flag.
        if (infoResponse.getStatus().getAttention() == 1) {//已关注
            llAttention.setImageResource(R.drawable.ic_dialog_attention);
        } else {
            llAttention.setImageResource(R.drawable.ic_dialog_unattention);
        }
        // An audience viewer never sees kick. Any other viewer sees it unless the target's
        // identity is exactly "house_admin".
        if (role == RoomRole.ROOM_AUDIENCE) {//点击者是观众时隐藏踢出
            ViewControlUtil.setGone(llKick);
        } else {//点击者不是观众
            if (!infoResponse.getUser().getIdentity().equals("house_admin")) {
                ViewControlUtil.setVisible(llKick);
            } else {
                ViewControlUtil.setGone(llKick);
            }

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gravity is set in onCreate because the window attributes are applied once the dialog is
        // first created.
        Window window = getWindow();
        //设置弹窗居中
        window.setGravity(Gravity.CENTER);
        // Tapping outside the card closes it, the same as the close button. iv_close has no case
        // in the switch below and is handled by the default branch.
        this.setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_kick:
                kick();
                break;
            case R.id.ll_send:
                sendGift();
                break;
            case R.id.ll_mute:
                mute();
                break;
            case R.id.ll_mic:
                mic();
                break;
            case R.id.ll_manager:
                manager();
                break;
            case R.id.ll_black:
                black();
                break;
            case R.id.ll_attention_personal:
                attention();
                break;
            default:
                break;
        }
        dismiss();
    }

    /**
     * 踢出房间
     */
    private void kick() {
        // Kicks the shown user from the current room. Success is only reported with a toast and no
        // local state changes.
        ApiFactory.getInstance().kick(RoomBaseNew.getInstance().getRoomId(), infoResponse.getUser().getUser_id(), new BaseObserver() {
            @Override
            protected void success() {
                ToastUtil.showMessage("踢出房间成功");
            }
        });
    }

    /**
     * 关注
     */
    private void attention() {
        // Toggles the follow state based on the status flag. On success it writes the new value
        // back to infoResponse and swaps the icon, so a second tap on the same instance would send
        // the opposite request.
        if (infoResponse.getStatus().getAttention() == 1) {//已关注
            //操作为取消
            ApiFactory.getInstance().cancelAttention(infoResponse.getUser().getUser_id(), new BaseObserver() {
                @Override
                protected void success() {
                    ToastUtil.showMessage("取消关注成功");
                    infoResponse.getStatus().setAttention(0);
                    llAttention.setImageResource(R.drawable.ic_dialog_unattention);
                }
            });
        } else {
            //操作为关注
            ApiFactory.getInstance().attention(infoResponse.getUser().getUser_id(), new BaseObserver() {
                @Override
                protected void success() {
                    ToastUtil.showMessage("关注成功");
                    infoResponse.getStatus().setAttention(1);
                    llAttention.setImageResource(R.drawable.ic_dialog_attention);
                }
            });
        }
    }

    /**
     * 送礼物
     */
    private void sendGift() {
        // Without a callback there is no one to open the gift panel, so the tap only closes the
        // dialog. ToUser carries the id, avatar and nickname of the shown user.
        if (callback == null) return;
        ToUser toUser = new ToUser(infoResponse.getUser().getUser_id(),
                infoResponse.getUser().getUser_avatar(),
                infoResponse.getUser().getUser_nickname());
        callback.userInfDialogClickSendGift(toUser);
    }

    /**
     * 禁言解除
     */
    private void mute() {
        // Sends "del" to lift a ban or "add" to impose one in the current room. The views are
        // updated on success, but the forbidden flag in infoResponse is not rewritten.
        if (infoResponse.getStatus().getForbidden() == 1) {
            //如果已经禁言，点击后解除
            ApiFactory.getInstance()
                    .operateRoomBannedMsg(infoResponse.getUser().getUser_id(), "del",
                            RoomBaseNew.getInstance().getRoomId(), new BaseObserver() {
                                @Override
                                protected void success() {
                                    ToastUtil.showMessage("已取消禁言");
                                    ivMute.setImageResource(R.drawable.icon_mute_dialog);
                                    tvMute.setText("禁言");
                                }
                            });
        } else {
            //如果未禁言，点击后禁言
            ApiFactory.getInstance()
                    .operateRoomBannedMsg(infoResponse.getUser().getUser_id(), "add",
                            RoomBaseNew.getInstance().getRoomId(), new BaseObserver() {
                                @Override
                                protected void success() {
                                    ToastUtil.showMessage("已禁言成功");
                                    ivMute.setImageResource(R.drawable.icon_cancel_mute_dialog);
                                    tvMute.setText("解除禁言");
                                }
                            });
        }
    }

    //音频连麦麦位
    private void mic() {
        // Sends "close" or "open" for the shown user's mic in the current room. On success optMic
        // receives the stored seat index, with false after closing and true after opening.
        if (infoResponse.getStatus().getMicrophone() == 1) {//麦克风开启中
            //点击后闭麦
            ApiFactory.getInstance()
                    .adminMicControl(infoResponse.getUser().getUser_id(),
                            RoomBaseNew.getInstance().getRoomId(), "close", new BaseObserver() {
                                @Override
                                protected void success() {
                                    ivMic.setImageResource(R.drawable.icon_mic_open_dialog);
                                    tvMic.setText("开麦");
                                    if (callback != null)
                                        callback.optMic(mDialogIndex, false);
                                }
                            });
        } else {//麦克风已关闭
            //点击后开麦
            ApiFactory.getInstance()
                    .adminMicControl(infoResponse.getUser().getUser_id()
                            , RoomBaseNew.getInstance().getRoomId(), "open", new BaseObserver() {
                                @Override
                                protected void success() {
                                    ivMic.setImageResource(R.drawable.icon_mic_close_dialog);
                                    tvMic.setText("闭麦");
                                    if (callback != null)
                                        callback.optMic(mDialogIndex, true);
                                }
                            });
        }
    }


    /**
     * 设为管理 或 撤销管理
     */
    private void manager() {
        // Sends "del" to revoke admin or "add" to grant it. Only the label text changes on
        // success; the icon and the admin flag stay as they were when the card opened.
        if (infoResponse.getStatus().getAdmin() == 1) {//已设置管理员
            ApiFactory.getInstance()
                    .operateRoomAdmin(infoResponse.getUser().getUser_id(),
                            RoomBaseNew.getInstance().getRoomId(), "del", new BaseObserver() {
                                @Override
                                protected void success() {
                                    ToastUtil.showMessage("已解除管理职位");
                                    tvManager.setText("设为管理");
                                }
                            });
        } else {//未设置管理员
            ApiFactory.getInstance().operateRoomAdmin(infoResponse.getUser().getUser_id(),
                    RoomBaseNew.getInstance().getRoomId(), "add", new BaseObserver() {
                        @Override
                        protected void success() {
                            ToastUtil.showMessage("设置管理角色成功");
                            tvManager.setText("解除管理");
                        }
                    });
        }
    }

    /**
     * 加入/移除 黑名单
     */
    private void black() {
        // Chooses removal or addition from the black flag taken from the response. On success only
        // the label flips, so the flag keeps its original value.
        if (infoResponse.getStatus().getBlack() == 1) {//已拉黑
            //移除黑名单
            ApiFactory.getInstance().removeFromBlackList(infoResponse.getUser().getUser_id(), new BaseObserver() {
                @Override
                protected void success() {
                    ToastUtil.showMessage("已从黑名单移出");
                    tvBlack.setText("加入黑名单");
                }
            });
        } else {
            //加入黑名单
            ApiFactory.getInstance().addToBlackList(infoResponse.getUser().getUser_id(), new BaseObserver() {
                @Override
                protected void success() {
                    ToastUtil.showMessage("已添加至黑名单");
                    tvBlack.setText("移出黑名单");
                }
            });
        }
    }

    /**
     * Implemented by the room screen. sendGift uses userInfDialogClickSendGift and mic uses
     * optMic; index in optMic is the seat index this dialog was created with.
     */
    public interface UserInfoDialogCallback {
        void update(AudioMicLayout micLayout, int index, RoomUserInfoResponse infoResponse);

        void userInfDialogClickSendGift(ToUser toUser);

        void optMic(int index, boolean isClose);//操作麦
    }

    /**
     * Receives the stored seat index when the seat-down row is tapped, so the caller can free that
     * seat.
     */
    public interface AudioDialogCallBack {
        void seatDown(int position);//下麦
    }

}
