/*
 * Message input bar for a room. It inflates layout_room_msg_send, and when the send view is tapped
 * it hands the trimmed input text to a MsgSendCallback. It reacts to keyboard height reports by
 * lifting itself above the keyboard or hiding. attach must be called before a send tap or dismiss,
 * because the callback and activity fields start out null. show makes the bar visible and opens
 * the soft keyboard on the input, and a later height report of zero or less hides the bar again.
 */
package com.live.jk.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.KeyboardUtils;
import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.utils.HeightProvider;
import com.live.jk.baselibrary.utils.ToastUtil;

public class RoomMsgSendLayout extends LinearLayout implements View.OnClickListener, HeightProvider.HeightListener {

    private Context context;

    private View contentView;

    private EditText etInput;

    private MsgSendCallback callback;
    private BaseActivity activity;

    private boolean isRegisterKeyboardListener = false;

    public RoomMsgSendLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public RoomMsgSendLayout(Context context) {
        this(context, null);
    }

    /**
     * Supplies the activity that dismiss uses to hide the keyboard and the callback that onClick
     * uses to send; both stay null until this is called.
     */
    public void attach(BaseActivity activity, MsgSendCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    private void init() {
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_room_msg_send, this);
        etInput = contentView.findViewById(R.id.et_input);
        contentView.findViewById(R.id.tv_msg_send).setOnClickListener(this);
    }

    public void show() {
        if (!isRegisterKeyboardListener) {
            isRegisterKeyboardListener = true;
        }

        setVisibility(VISIBLE);

        // Visibility is set first so that etInput can take focus when KeyboardUtils opens the
        // keyboard on it.
        KeyboardUtils.showSoftInput(etInput);
    }

    public void dismiss() {
        KeyboardUtils.hideSoftInput(activity);
    }

    /**
     * onClick never clears the text, so the caller clears it here, for example after a send.
     */
    public void inputClean(){
        etInput.setText("");
    }

    @Override
    public void onClick(View view) {
        // Trimming makes input of only spaces such as "   " count as empty, which shows a toast
        // instead of sending. Text with spaces around it is sent trimmed, so "  hi " sends "hi".
        String stringTrim = etInput.getText().toString().trim();
        if (!TextUtils.isEmpty(stringTrim)) {
            if (callback == null) throw new IllegalArgumentException("未设置callback回调接口");
            callback.sendMsg(stringTrim);
        } else {
            ToastUtil.showMessage("请添加内容后再发送");
        }
    }

    @Override
    public void onHeightChanged(int height) {
        // A positive height such as 800 becomes the bottom margin, so the bar sits above the
        // keyboard. A height of zero or less means the keyboard closed, so the bar hides itself.
        if (height > 0) {
            setSendLayoutMarginBottom(height);
        } else {
            setVisibility(GONE);
        }
    }

    private void setSendLayoutMarginBottom(int height) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // The margin applies only when the parent supplied MarginLayoutParams; otherwise nothing
        // changes. The left, top and right margins are reset to 0, and setLayoutParams requests a
        // new layout with the new margin.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0, 0, 0, height);
            setLayoutParams(layoutParams);
        }
    }

    public interface MsgSendCallback {
        void sendMsg(String msg);
    }

}
