/*
 * Centered confirmation dialog that asks whether to blacklist a user. The constructor builds the
 * view and records the target through setUser. Confirm hands the stored userId to
 * IAddToBlackListCallback and closes the dialog, while cancel only closes it. onCreate sizes the
 * window to 80% of the screen width.
 */
package com.live.jk.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.live.jk.R;
import com.live.jk.widget.callback.IAddToBlackListCallback;

/**
 * @describe 个人中心页添加黑名单弹窗
 */
public class PersonalAddToBlacklistDialog extends Dialog {
    private Context context;
    private TextView textView;
    private String userId;
    /**
     * While this is null, tapping confirm neither notifies anyone nor dismisses, so the dialog
     * stays open.
     */
    private IAddToBlackListCallback clickCallback;

    public PersonalAddToBlacklistDialog(@NonNull Context context, String userId, String userName) {
        super(context, R.style.TransparentDialog);
        this.context = context;
        setContentView(R.layout.layout_personal_add_to_blacklist);
        textView=findViewById(R.id.tv_content_add_to_blacklist);
        // setUser writes to textView, so it has to run after the findViewById above.
        setUser(userId,userName);
        findViewById(R.id.tv_cancel_add_to_blacklist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm_add_to_blacklist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCallback != null) {
                    // Reads the field rather than the constructor argument, so the id used is
                    // whichever a later setUser call stored.
                    clickCallback.addToBlackListConfirm(PersonalAddToBlacklistDialog.this.userId);
                    dismiss();
                }
            }
        });
    }

    public void setClickCallback(IAddToBlackListCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    /**
     * Can be called again to reuse the dialog; it updates both the stored id and the prompt text.
     */
    public void setUser(String userId,String userName){
        this.userId=userId;

        textView.setText("你确定将"+userName+"加入黑名单");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams WMLP = window.getAttributes();
        // 80% of the screen width, truncated by the cast: on a 1080 px screen this gives 864 px.
        WMLP.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(WMLP);
        window.setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
    }
}
