/*
 * Wires both buttons in the constructor; callers then set the text, the confirm callback and,
 * optionally, the left button's label and action before showing the dialog.
 */
package com.live.jk.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.live.jk.R;

/**
 * Centred confirm dialog: a message, a left (cancel) button and a confirm button. The left button
 * only closes the dialog unless setLeftOnclick replaces its action.
 */
public class CommonChooseDialog extends Dialog {
    private TextView tvContent;
    private TextView tvLeft;
    private ConfirmCallBack clickCallback;

    public CommonChooseDialog(@NonNull Context context) {
        super(context, R.style.TransparentDialog);
        setContentView(R.layout.dialog_common_choose);
        tvContent = findViewById(R.id.tv_content_common_choose);
        tvLeft = findViewById(R.id.tv_left_common_choose);
        // Default left action; setLeftOnclick overwrites it, and the new listener must dismiss the
        // dialog itself if that is wanted.
        tvLeft.setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm_common_choose).setOnClickListener(v -> {
            // Dismisses first, so the dialog closes even when no callback is set.
            dismiss();
            if (clickCallback != null) {
                clickCallback.confirm();
            }
        });
    }

    public void setTxtContent(String content) {
        tvContent.setText(content);
    }

    public void setClickCallback(ConfirmCallBack clickCallback) {
        this.clickCallback = clickCallback;
    }

    public void leftText(String text) {
        tvLeft.setText(text);
    }

    /**
     * Replaces the click listener rather than adding to it, which drops the built-in dismiss.
     */
    public void setLeftOnclick(View.OnClickListener listener) {
        tvLeft.setOnClickListener(listener);
    }

    public interface ConfirmCallBack {
        void confirm();
    }
}
