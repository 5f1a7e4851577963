/*
 * Renders one microphone seat in a voice room: an avatar, a name label, a mic icon, a gift
 * counter, a ripple for speaking and a countdown badge. Callers push seat contents through one of
 * the dataNotify overloads or changeNotify, and each of these records the seat's user id, or
 * clears it when given null. The seat number comes from a layout attribute and is sent with the
 * lock and countdown requests for the room held by RoomBaseNew. Lock and countdown state are kept
 * locally, and the lock state changes only after its server request succeeds.
 */
package com.live.jk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.jk.App;
import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.baselibrary.utils.ImageLoader;
import com.live.jk.baselibrary.utils.ViewControlUtil;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.EnterRoomResponse;
import com.live.jk.room.VideoMicChangeEntity;

public class AudioMicLayout extends LinearLayout {
    private View contentView;
    private TextView tvName, tvCountDown;
    private ImageView ivAvatar;
    private ImageView ivMic;
    private ImageView imgFace;
    /**
     * Seat number read from the styled attribute at inflation. It is shown in name labels and sent
     * as the seat argument in blockMic and countDown requests, and it stays 0 when the attribute
     * is absent.
     */
    private int index;
    private RippleAnimationView rippleAnimation;
    private TextView tvGiftNum;
    private String userId;
    private boolean isBlock;
    private CountDownTimer countDownTimer;
    private static final long COUNT_DOWN_INTERVAL = 1000 * 1;
    /**
     * True from countDown until the timer finishes or cancelCountDown runs.
     */
    private boolean isCountDown = false;

    /**
     * Set only by the AnchorBean dataNotify; a null notify leaves the previous anchor here.
     */
    private EnterRoomResponse.AnchorBean currentAnchor;

    public AudioMicLayout(Context context) {
        this(context, null);
    }

    public AudioMicLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private Context context;

    public AudioMicLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // initView must run first so the child views exist; initAttrs only sets the index, which
        // the labels read later when data arrives.
        initView();
        initAttrs(attrs, defStyleAttr);
    }

    private void initAttrs(AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.video_mic_layout, defStyleAttr, 0);
        for (int i = 0; i < typedArray.getIndexCount(); i++) {
            int index = typedArray.getIndex(i);
            switch (index) {
                // getIndex returns the attribute's position within the video_mic_layout styleable,
                // so 0 matches its first attribute.
                case 0:
                    setIndex(typedArray.getInt(index, 0));
                    break;
            }
        }
        typedArray.recycle();
    }

    private void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    //刷新表情 
    public void refreshFace(String filePath) {
        imgFace.setVisibility(View.VISIBLE);
        ImageLoader.loadImage(getContext(), imgFace, filePath);
        // The no-argument Handler binds to the calling thread's looper, so this must be called on
        // a thread with one, normally the main thread; the face is hidden 3000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                imgFace.setVisibility(GONE);
            }
        }, 3000);
    }

    private void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_audio_mic, this);
        ivAvatar = contentView.findViewById(R.id.iv_avatar);
        tvName = contentView.findViewById(R.id.tv_name);
        ivMic = contentView.findViewById(R.id.iv_mic);
        tvGiftNum = contentView.findViewById(R.id.tv_gift_num);
        rippleAnimation = contentView.findViewById(R.id.layout_rippleAnimation);
        imgFace = contentView.findViewById(R.id.iv_face);
        tvCountDown = contentView.findViewById(R.id.tv_countdown);
    }

    public void dataNotify(EnterRoomResponse.AnchorBean bean) {
        // Empty seat: default avatar and mic icon, counter reset to "0", and the label falls back
        // to the seat number plus a suffix, e.g. index 3 gives "3号麦".
        if (bean == null) {//下麦
            ivAvatar.setImageResource(R.drawable.ic_mic_default);
            ivMic.setImageResource(R.drawable.ic_mic);
            userId = null;
            tvGiftNum.setText("0");
            tvName.setText(index + "号麦");
        } else {
            currentAnchor = bean;
            ViewControlUtil.setVisible(ivAvatar);
            ImageLoader.loadDefaultImage(context, ivAvatar, bean.getUser_avatar());
            userId = String.valueOf(bean.getUser_id());
            // Occupied label joins seat number and nickname, e.g. index 2 and nickname Amy gives
            // "2.Amy".
            tvName.setText(index + "." + bean.getUser_nickname());
            ivMic.setImageResource(R.drawable.icon_mic_close);
            tvGiftNum.setText(bean.getGift_num() + "");
        }
    }

    public void updateGift(String sweetSum) {
        tvGiftNum.setText(sweetSum);
    }

    public EnterRoomResponse.AnchorBean getCurrentAnchor() {
        return currentAnchor;
    }

    public void dataNotify(EnterRoomResponse.MicrophoneBean bean) {
        // Unlike the anchor overload, this leaves the gift counter and currentAnchor untouched and
        // uses a fixed placeholder label.
        if (bean == null) {//下麦
            ivAvatar.setImageResource(R.drawable.ic_mic_default);
            ivMic.setImageResource(R.drawable.ic_mic);
            userId = null;
            tvName.setText("虚位以待");
        } else {
            ViewControlUtil.setVisible(ivAvatar);
            ImageLoader.loadImage(context, ivAvatar, bean.getUser_avatar());
            userId = String.valueOf(bean.getUser_id());
            tvName.setText(index + "." + bean.getUser_nickname());
        }
    }

    //显示话筒开启图标
    public void micOn() {
        ivMic.setImageResource(R.drawable.icon_mic_presenter);
    }

    //显示话筒关闭图标
    public void micClose() {
        ivMic.setImageResource(R.drawable.icon_mic_close);
    }

    //开启声音波纹提示动画
    public void startRipple() {
        rippleAnimation.startRippleAnimation();
    }

    //关闭声音波纹提示动画
    public void stopRipple() {
        rippleAnimation.stopRippleAnimation();
    }

    //变更麦位
    public void changeNotify(VideoMicChangeEntity bean) {
        // Empty seats here use the listener mic icon; occupied seats show the nickname without the
        // seat number, and the user id is stored as given rather than converted.
        if (bean == null) {//下麦
            ivAvatar.setImageResource(R.drawable.ic_mic_default);
            ivMic.setImageResource(R.drawable.icon_mic_listener_live);
            userId = null;
            tvName.setText("虚位以待");
        } else {
            ViewControlUtil.setVisible(ivAvatar);
            ImageLoader.loadImage(App.getInstance(), ivAvatar, bean.getUser_avatar());
            userId = bean.getUser_id();
            tvName.setText(bean.getUser_nickname());
        }
    }

    public String getUserId() {
        return userId;
    }

    public void setBlock(boolean isBlock) {
        this.isBlock = isBlock;
        // The avatar image also serves as the lock indicator, so unlocking resets it to the
        // default picture even if a user was shown.
        if (isBlock) {
            ivAvatar.setImageResource(R.drawable.ic_mic_block);
        } else {
            ivAvatar.setImageResource(R.drawable.ic_mic_default);
        }
    }

    public boolean isBlock() {
        return isBlock;
    }

    public void block() {
        // Sends "del" to unlock when currently locked and "add" otherwise; isBlock flips only in
        // the success callback, so a failed request leaves both the state and the avatar
        // unchanged.
        if (isBlock) {
            //调用解锁接口
            ApiFactory.getInstance().blockMic(RoomBaseNew.getInstance().getRoomId(),
                    index, "del", new BaseObserver() {
                        @Override
                        protected void success() {
                            setBlock(false);
                        }
                    });

        } else {
            //调用加锁接口
            ApiFactory.getInstance().blockMic(RoomBaseNew.getInstance().getRoomId(),
                    index, "add", new BaseObserver() {
                        @Override
                        protected void success() {
                            setBlock(true);
                        }
                    });
        }
    }

    public boolean isCountDown() {
        return isCountDown;
    }

    public void clearSweet() {
        tvGiftNum.setText("0");
    }

    public void countDown(int second) {
        // Cancelling the previous timer first keeps two timers from writing to the same label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        isCountDown = true;
        tvCountDown.setVisibility(View.VISIBLE);
        // Duration is second × 1000 ms, with one tick per second.
        countDownTimer = new CountDownTimer(second * 1000, COUNT_DOWN_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, rounded down: 4300 ms shows "4s". Under 1000 ms the quotient
                // is 0, so the last text stays until onFinish hides the badge.
                long l = millisUntilFinished / 1000;
                if (l != 0) {
                    tvCountDown.setText(l + "s");
                }
            }

            @Override
            public void onFinish() {
                isCountDown = false;
                tvCountDown.setVisibility(View.GONE);
            }
        }.start();
    }

    //清除倒计时
    public void cancelCountDown() {
        // Local state and the badge are reset before the request, so the view is cleared whatever
        // the server answers; the empty success callback means the response is not used.
        isCountDown = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        tvCountDown.setVisibility(View.GONE);
        ApiFactory.getInstance().countDown("0", index, RoomBaseNew.getInstance().getRoomId(),
                "delete", new BaseObserver() {
                    @Override
                    protected void success() {

                    }
                });
    }
}
