/*
 * Profile card dialog shown for a user in a live room. It displays the avatar with a blurred copy
 * as background, the name, ID, level and intro, and the follow, fan and spend counts, plus actions
 * that depend on who is viewing whom. The constructor stores the fetched RoomUserInfoResponse, the
 * viewer's RoomRole, a callback and a dialog index. It then calls init, which binds the views and
 * lets setControl inflate one of two action groups. Taps go to onClick, which starts the matching
 * ApiFactory request and dismisses the dialog at once; the request's success handler later shows a
 * toast and swaps the affected icon or label. Reporting runs through PersonalReportMenuDialog,
 * which calls back into clickType or clickOther.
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
import com.live.jk.baselibrary.event.Event;
import com.live.jk.baselibrary.event.EventBusUtil;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.baselibrary.utils.ImageLoader;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.baselibrary.utils.ViewControlUtil;
import com.live.jk.broadcaster.entity.ToUser;
import com.live.jk.broadcaster.views.activity.PersonalActivity;
import com.live.jk.im.RoomRole;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.RoomUserInfoResponse;
import com.live.jk.widget.callback.IReportMenuClickCallback;
import com.live.jk.widget.callback.IReportOtherClickCallback;
import com.makeramen.roundedimageview.RoundedImageView;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class SingleRoomUserInfoDialog extends Dialog implements View.OnClickListener, IReportMenuClickCallback {


    private Context context;
    private TextView tvBlack;
    private TextView tvMic;
    private ImageView ivMic;
    private TextView tvMute;
    private ImageView ivMute;
    private TextView tvManager;
    private ImageView ivManager;
    private ImageView llAttention;
    private LinearLayout llBottom;
    private RoundedImageView imgBlurBg;
    private ImageView ivGender;
    private TextView tvReport;
    private RoomRole role;

    private RoomUserInfoResponse infoResponse;


    /**
     * Returned unchanged as the first argument of callback.optMic after a mic toggle succeeds.
     */
    private int mDialogIndex;

    /**
     * Called by PersonalReportMenuDialog for a preset reason. The same type string is sent as both
     * the report type and its content, against the displayed user's id, and a toast confirms
     * success.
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

    /**
     * For a custom reason, a second dialog collects a type and free text, and its reportOther
     * callback sends them as the report's type and content for the displayed user.
     */
    @Override
    public void clickOther() {
        PersonalReportOtherDialog personalReportOtherDialog = new PersonalReportOtherDialog(getContext());
        personalReportOtherDialog.setClickCallback(new IReportOtherClickCallback() {
            @Override
            public void reportOther(String type, String content) {
                ApiFactory.getInstance().personalReport(infoResponse.getUser().getUser_id(), type, content, new BaseObserver() {
                    @Override
                    protected void success() {
                        ToastUtil.showMessage("举报成功!");
                    }
                });

            }
        });
        personalReportOtherDialog.show();
    }


    public interface UserInfoDialogCallback {
        void userInfDialogClickSendGift(ToUser toUser);

        void optMic(int currentDialogIndex, boolean b);

        void update(AudioMicLayout curMicLayout, int toPos);
    }

    /**
     * 座位类型
     */
    private boolean isHost;

    public interface AudioDialogCallBack {
        void seatDown(int toPos);
    }

    private RoomUserInfoDialog.AudioDialogCallBack audioDialogCallBack;

    public void setSeatType(boolean isHost) {
        this.isHost = isHost;
    }

    /**
     * Receives gift requests and mic results; sendGift returns early when it is null.
     */
    private RoomUserInfoDialog.UserInfoDialogCallback callback;

    private LinearLayout llControl;
    private ImageView llKick;

    public SingleRoomUserInfoDialog(@NonNull Context context, RoomUserInfoResponse infoResponse, RoomRole role, RoomUserInfoDialog.UserInfoDialogCallback callback, int dialogIndex) {
        super(context, R.style.TransparentDialog);
        this.context = context;
        this.infoResponse = infoResponse;
        this.role = role;
        this.callback = callback;
        this.mDialogIndex = dialogIndex;
        // The layout must be set before init, because init looks up every view with findViewById
        // on this dialog.
        setContentView(R.layout.layout_room_persion_dialog);
        init();
    }


    private void init() {
        tvReport = findViewById(R.id.tv_report);
        findViewById(R.id.iv_close).setOnClickListener(this);

        RoundedImageView ivAvatar = findViewById(R.id.iv_avatar);
        TextView tvName = findViewById(R.id.tv_name);
        TextView tvId = findViewById(R.id.tv_id);
        TextView tvLevel = findViewById(R.id.tv_level);
        TextView tvIntroduction = findViewById(R.id.tv_sign);
        TextView tvAttention = findViewById(R.id.tv_attention);
        TextView tvFans = findViewById(R.id.tv_fans);
        TextView tvPay = findViewById(R.id.tv_pay);
        llControl = findViewById(R.id.ll_control);
        llBottom = findViewById(R.id.ll_bottom);
        ivGender = findViewById(R.id.iv_sex);
        findViewById(R.id.ll_kick).setOnClickListener(this);
        findViewById(R.id.ll_attention_personal).setOnClickListener(this);
        llKick = findViewById(R.id.ll_kick);
        llAttention = findViewById(R.id.ll_attention_personal);
        imgBlurBg = findViewById(R.id.blur_bg);

        // On one's own card (is_self == 1) the report entry is hidden, so a user cannot open a
        // report against themselves.
        if (infoResponse.getSelf_user().getIs_self() == 1) {
            tvReport.setVisibility(View.GONE);
        }

        ImageLoader.loadImage(context, ivAvatar, infoResponse.getUser().getUser_avatar());
        // Blurred background made from the same avatar URL; BlurTransformation(25, 15) blurs with
        // radius 25 after downsampling by a factor of 15.
        MultiTransformation multi = new MultiTransformation<>(new BlurTransformation(25, 15));
        Glide.with(context).load(infoResponse.getUser().getUser_avatar()).apply(RequestOptions.bitmapTransform(multi)).into(imgBlurBg);
        tvName.setText(infoResponse.getUser().getUser_nickname());
        tvId.setText("ID:" + infoResponse.getUser().getUser_number());
        tvLevel.setText("Lv." + infoResponse.getUser().getLevel());
        tvIntroduction.setText(infoResponse.getUser().getUser_intro());
        tvAttention.setText(infoResponse.getUser().getAttention());
        tvFans.setText(infoResponse.getUser().getFans());
        tvPay.setText(infoResponse.getUser().getConsume());
        // Any gender value other than "male" gets the female icon.
        ivGender.setImageResource(infoResponse.getUser().getUser_gender().equals("male") ? R.drawable.icon_sex_man : R.drawable.icon_sex_girl);
        setControl();
        // Tapping the avatar opens PersonalActivity with the user's id as an extra under the key
        // "0x001".
        ivAvatar.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), PersonalActivity.class);
            intent.putExtra("0x001", infoResponse.getUser().getUser_id());
            getContext().startActivity(intent);
        });
        // The report menu gets this dialog as its callback, so the chosen reason arrives in
        // clickType or clickOther.
        tvReport.setOnClickListener(view -> {
            PersonalReportMenuDialog reportDialog = new PersonalReportMenuDialog(getContext());
            reportDialog.setClickCallback(this);
            reportDialog.show();

        });
    }

    /**
     * Decides which action controls exist. On one's own card the control area, kick and follow
     * buttons are all hidden; for anyone else, one action group is added to llControl and the
     * follow and kick buttons are configured.
     */
    private void setControl() {

        if (infoResponse.getSelf_user().getIs_self() == 1) {
            ViewControlUtil.setGone(llControl, llKick, llAttention);
        } else {
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // When RoomRole.compare returns true for the target's identity against the viewer's
            // role, the management group with gift, mute, mic and manager rows is inflated.
            // Otherwise the group with only gift and blacklist rows is inflated. The mute, mic and
            // manager fields are assigned only in this branch and tvBlack only in the other,
            // matching the rows each group contains, so each click handler finds its own fields
            // set.
            if (RoomRole.compare(infoResponse.getUser().getIdentity(), role)) {
                View viewGroup = LayoutInflater.from(context).inflate(R.layout.layout_room_person_dialog_group0, null);

                viewGroup.findViewById(R.id.ll_send).setOnClickListener(SingleRoomUserInfoDialog.this);
                viewGroup.findViewById(R.id.ll_mute).setOnClickListener(SingleRoomUserInfoDialog.this);
                viewGroup.findViewById(R.id.ll_mic).setOnClickListener(SingleRoomUserInfoDialog.this);
                LinearLayout llManager = viewGroup.findViewById(R.id.ll_manager);
                // Only a viewer who is the room owner sees the set/remove manager row; the
                // listener is attached either way.
                if (role == RoomRole.ROOM_OWNER) {
                    ViewControlUtil.setVisible(llManager);
                } else {
                    ViewControlUtil.setGone(llManager);
                }
                llManager.setOnClickListener(this);
                ivMute = viewGroup.findViewById(R.id.iv_mute);
                ivMic = viewGroup.findViewById(R.id.iv_mic);
                tvMute = viewGroup.findViewById(R.id.tv_mute);
                tvMic = viewGroup.findViewById(R.id.tv_mic);
                tvManager = viewGroup.findViewById(R.id.tv_manager);
                ivManager = viewGroup.findViewById(R.id.iv_manager);
                // Labels show the action a tap will perform. forbidden == 1 means the user is
                // already muted, so the row offers unmuting, and mute() then sends "del".
                if (infoResponse.getStatus().getForbidden() == 1) {
                    ivMute.setImageResource(R.drawable.icon_cancel_mute_dialog);
                    tvMute.setText("解除禁言");
                } else {
                    ivMute.setImageResource(R.drawable.icon_mute_dialog);
                    tvMute.setText("禁言");
                }

                // microphone == 1 shows the close-mic icon and label, matching mic(), which sends
                // "close" in that state.
                if (infoResponse.getStatus().getMicrophone() == 1) {
                    ivMic.setImageResource(R.drawable.icon_mic_close_dialog);
                    tvMic.setText("闭麦");
                } else {
                    ivMic.setImageResource(R.drawable.icon_mic_open_dialog);
                    tvMic.setText("开麦");
                }

                // admin == 1 shows the remove-manager icon and label, matching manager(), which
                // sends "del" in that state.
                if (infoResponse.getStatus().getAdmin() == 1) {
                    ivManager.setImageResource(R.drawable.icon_cancel_manager_dialog);
                    tvManager.setText("取消管理");
                } else {
                    ivManager.setImageResource(R.drawable.icon_manager_dialog);
                    tvManager.setText("设为管理");
                }
                // Inflating with a null parent leaves the view without layout params, so full
                // width and wrapped height are set before it is added.
                viewGroup.setLayoutParams(lp);
                llControl.addView(viewGroup);
            } else {
                View viewGroup = LayoutInflater.from(context).inflate(R.layout.layout_room_person_dialog_group2, null);
                viewGroup.findViewById(R.id.ll_send).setOnClickListener(SingleRoomUserInfoDialog.this);
                viewGroup.findViewById(R.id.ll_black).setOnClickListener(SingleRoomUserInfoDialog.this);
                tvBlack = viewGroup.findViewById(R.id.tv_black);
                viewGroup.setLayoutParams(lp);
                llControl.addView(viewGroup);
                // black == 1 shows the remove-from-blacklist label, matching black(), which then
                // calls removeFromBlackList.
                if (infoResponse.getStatus().getBlack() == 1) {
                    tvBlack.setText("移出黑名单");
                } else {
                    tvBlack.setText("加入黑名单");
                }
            }

            // The follow icon reflects the fetched status; attention() later flips both the status
            // and the icon.
            if (infoResponse.getStatus().getAttention() == 1) {
                llAttention.setImageResource(R.drawable.ic_dialog_attention);
            } else {
                llAttention.setImageResource(R.drawable.ic_dialog_unattention);
            }

            // Kick is shown for every viewer role except ROOM_AUDIENCE.
            if (role != RoomRole.ROOM_AUDIENCE) {
                ViewControlUtil.setVisible(llKick);
            } else {
                ViewControlUtil.setGone(llKick);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // The card is centered, and a tap outside it dismisses it.
        window.setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_mic:
                mic();
                break;
            case R.id.ll_black:
                black();
                break;
            case R.id.ll_send:
                sendGift();
                break;

            case R.id.ll_mute:
                mute();
                break;

            case R.id.ll_manager:
                manager();
                break;

            case R.id.ll_kick:
                kick();
                break;

            case R.id.ll_attention_personal:
                attention();
                break;

            default:
                break;
        }
        // Runs after every click, including unknown ids, so the dialog closes before any request
        // returns. The success handlers later show toasts and update views of the already
        // dismissed dialog.
        dismiss();
    }


    private void kick() {
        // Kicks the user from the current room; the room id comes from the RoomBaseNew singleton.
        ApiFactory.getInstance().kick(RoomBaseNew.getInstance().getRoomId(), infoResponse.getUser().getUser_id(),
                new BaseObserver() {
                    @Override
                    protected void success() {
                        ToastUtil.showMessage("踢出房间成功");
                    }
                });
    }

    private void attention() {
        // Updates the cached attention flag as well as the icon, so a further call on this
        // instance goes the opposite way. It also posts an Event through EventBusUtil carrying 1
        // after following and 0 after unfollowing.
        if (infoResponse.getStatus().getAttention() == 1) {
            ApiFactory.getInstance().cancelAttention(infoResponse.getUser().getUser_id(),
                    new BaseObserver() {
                        @Override
                        protected void success() {
                            ToastUtil.showMessage("取消关注成功");
                            infoResponse.getStatus().setAttention(0);
                            llAttention.setImageResource(R.drawable.ic_dialog_unattention);
                            EventBusUtil.sendEvent(new Event<>(0));
                        }
                    });
        } else {
            ApiFactory.getInstance().attention(infoResponse.getUser().getUser_id(),
                    new BaseObserver() {
                        @Override
                        protected void success() {
                            ToastUtil.showMessage("关注成功");
                            infoResponse.getStatus().setAttention(1);
                            llAttention.setImageResource(R.drawable.ic_dialog_attention);
                            EventBusUtil.sendEvent(new Event<>(1));
                        }
                    });
        }
    }

    private void sendGift() {
        // Without a callback, a gift tap just closes the dialog.
        if (callback == null) return;
        // The target is packed as id, avatar and nickname for the caller's gift flow.
        ToUser toUser = new ToUser(infoResponse.getUser().getUser_id(),
                infoResponse.getUser().getUser_avatar(),
                infoResponse.getUser().getUser_nickname());
        callback.userInfDialogClickSendGift(toUser);

    }

    private void mute() {
        // forbidden == 1 sends "del" to lift the ban; otherwise "add" bans messages in the current
        // room. On success the icon and label switch to the opposite action.
        if (infoResponse.getStatus().getForbidden() == 1) {
            ApiFactory.getInstance().operateRoomBannedMsg(infoResponse.getUser().getUser_id(), "del",
                    RoomBaseNew.getInstance().getRoomId(), new BaseObserver() {
                        @Override
                        protected void success() {
                            ToastUtil.showMessage("已取消禁言");
                            ivMute.setImageResource(R.drawable.icon_mute_dialog);
                            tvMute.setText("禁言");
                        }
                    });
        } else {
            ApiFactory.getInstance().operateRoomBannedMsg(infoResponse.getUser().getUser_id(), "add",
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

    private void mic() {
        // microphone == 1 sends "close", and on success reports optMic(mDialogIndex, false);
        // otherwise it sends "open" and reports true. For example, a user whose mic is on gets it
        // closed, the row then offers opening, and the caller receives (mDialogIndex, false).
        if (infoResponse.getStatus().getMicrophone() == 1) {
            ApiFactory.getInstance().adminMicControl(infoResponse.getUser().getUser_id(),
                    RoomBaseNew.getInstance().getRoomId(), "close", new BaseObserver() {
                        @Override
                        protected void success() {
                            ivMic.setImageResource(R.drawable.icon_mic_open_dialog);
                            tvMic.setText("开麦");
                            callback.optMic(mDialogIndex, false);
                        }
                    });
        } else {
            ApiFactory.getInstance().adminMicControl(infoResponse.getUser().getUser_id(),
                    RoomBaseNew.getInstance().getRoomId(), "open", new BaseObserver() {
                        @Override
                        protected void success() {
                            ivMic.setImageResource(R.drawable.icon_mic_close_dialog);
                            tvMic.setText("闭麦");
                            callback.optMic(mDialogIndex, true);
                        }
                    });
        }

    }

    private void manager() {
        // admin == 1 sends "del" to remove the manager role; otherwise "add" grants it. Success
        // changes only the label text; the manager icon stays as setControl set it.
        if (infoResponse.getStatus().getAdmin() == 1) {
            ApiFactory.getInstance().operateRoomAdmin(infoResponse.getUser().getUser_id(),
                    RoomBaseNew.getInstance().getRoomId(), "del", new BaseObserver() {
                        @Override
                        protected void success() {
                            ToastUtil.showMessage("已解除管理职位");
                            tvManager.setText("设为管理");
                        }
                    });
        } else {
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

    private void black() {
        // black == 1 removes the user from the blacklist; otherwise adds them. The label is
        // flipped to the opposite action on success.
        if (infoResponse.getStatus().getBlack() == 1) {
            ApiFactory.getInstance().removeFromBlackList(infoResponse.getUser().getUser_id(), new BaseObserver() {
                @Override
                protected void success() {
                    ToastUtil.showMessage("已从黑名单移出");
                    tvBlack.setText("加入黑名单");
                }
            });
        } else {
            ApiFactory.getInstance().addToBlackList(infoResponse.getUser().getUser_id(), new BaseObserver() {
                @Override
                protected void success() {
                    ToastUtil.showMessage("已添加至黑名单");
                    tvBlack.setText("移出黑名单");
                }
            });
        }
    }
}
