/*
 * Popup menu of actions on one mic seat in a room: lock or unlock the seat, clear its heart value,
 * start or stop a countdown, view the seat user's info, or cancel. The constructor builds the
 * views, so callers can then use the setters to adjust labels and visibility. Callers also supply
 * response and type for the info view and register a MicOptListener, which receives the block,
 * clearLove and countDown actions.
 */
package com.live.jk.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.live.jk.R;
import com.live.jk.manager.room.MultiMicManager;
import com.live.jk.net.response.RoomUserInfoResponse;

import razerdp.basepopup.BasePopupWindow;

public class MicOptDialog extends BasePopupWindow implements View.OnClickListener {
    private TextView tvBlock;
    private TextView tvClearLove;
    private TextView tvCountDown;
    private TextView tvCancel;
    private TextView tvReviewInfo;
    private MicOptListener micOptListener;
    private RoomUserInfoResponse response;
    /**
     * Passed unchanged to MultiMicManager together with response when the info row is tapped.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    /**
     * A single switch between two layouts: true shows clear-love and review-info and hides the
     * lock row, and false does the reverse.
     */
    public void setClearSweetVisible(boolean clearSweetVisible) {
        tvClearLove.setVisibility(clearSweetVisible ? View.VISIBLE : View.GONE);
        tvReviewInfo.setVisibility(clearSweetVisible ? View.VISIBLE : View.GONE);
        tvBlock.setVisibility(clearSweetVisible ? View.GONE : View.VISIBLE);
    }

    /**
     * Changes only the label. The caller passes the current lock state, and the label offers the
     * opposite action.
     */
    public void setBlock(boolean block) {
        this.tvBlock.setText(block ? "取消锁麦" : "锁麦");
    }

    public void setResponse(RoomUserInfoResponse response) {
        this.response = response;
    }

    /**
     * Same pattern as setBlock: the caller's current countdown state picks a label that offers the
     * opposite action.
     */
    public void setCountdown(boolean isCountDown) {
        tvCountDown.setText(isCountDown ? "取消倒计时" : "开始倒计时");
    }

    public void setMicOptListener(MicOptListener micOptListener) {
        this.micOptListener = micOptListener;
    }

    public interface MicOptListener {
        void block();

        void clearLove();

        void countDown();
    }

    /**
     * onCreateContentView runs here, so every TextView is assigned before any setter can be
     * called.
     */
    public MicOptDialog(Context context) {
        super(context);
        setContentView(onCreateContentView());
    }

    public View onCreateContentView() {
        View view = createPopupById(R.layout.layout_micopt_dialog);
        tvBlock = view.findViewById(R.id.block_mic);
        tvClearLove = view.findViewById(R.id.clear_love);
        tvCountDown = view.findViewById(R.id.count_down);
        tvCancel = view.findViewById(R.id.cancel);
        tvReviewInfo = view.findViewById(R.id.review_info);

        tvReviewInfo.setOnClickListener(this);
        tvBlock.setOnClickListener(this);
        tvClearLove.setOnClickListener(this);
        tvCountDown.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Lock notifies the listener and then dismisses; cancel only dismisses. micOptListener
        // must be set before these rows are tapped.
        switch (v.getId()) {
            case R.id.block_mic:
                micOptListener.block();
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
            // Clearing first asks for confirmation in a separate CommonChooseDialog. This popup
            // stays open until confirm, which dismisses it and then calls clearLove.
            case R.id.clear_love:
                CommonChooseDialog chooseDialog = new CommonChooseDialog(getContext());
                chooseDialog.setTxtContent("确定当前麦位清空心动值?");
                chooseDialog.setClickCallback(new CommonChooseDialog.ConfirmCallBack() {
                    @Override
                    public void confirm() {
                        dismiss();
                        micOptListener.clearLove();
                    }
                });
                chooseDialog.show();
                break;
            // The countdown and info rows do not dismiss, so the popup stays visible after them.
            case R.id.count_down:
                micOptListener.countDown();
                break;
            case R.id.review_info:
                MultiMicManager.getInstance().showDialog(response, type);
                break;
        }

    }
}
