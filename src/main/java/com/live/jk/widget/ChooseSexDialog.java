/*
 * Shows a centred dialog for picking male or female and reports the pick through a callback set
 * with setClickCallback. The constructor inflates the layout, routes four click targets to this
 * listener and pre-checks a radio button from the string passed in. Tapping a row checks its
 * button and clears the other, so at most one stays checked. Confirm needs one checked, passes a
 * code and a display label to the callback, then dismisses.
 */
package com.live.jk.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import com.live.jk.R;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.widget.callback.IChooseSexCallback;

public class ChooseSexDialog extends Dialog implements View.OnClickListener {

    private RadioButton rbMan;
    private RadioButton rbWoman;
    private IChooseSexCallback chooseSexCallback;
    private Context context;

    public ChooseSexDialog(@NonNull Context context, String s) {
        super(context, R.style.TransparentDialog);
        this.context = context;
        setContentView(R.layout.layout_personal_choose_sex);
        rbMan = findViewById(R.id.rb_man_choose_sex_dialog);
        rbWoman = findViewById(R.id.rb_woman_choose_sex_dialog);
        findViewById(R.id.rl_man_choose_sex_dialog).setOnClickListener(this);
        findViewById(R.id.rl_woman_choose_sex_dialog).setOnClickListener(this);
        findViewById(R.id.tv_cancel_choose_sex_dialog).setOnClickListener(this);
        findViewById(R.id.tv_confirm_choose_sex_dialog).setOnClickListener(this);
        // Only the exact strings "male" and "female" preselect a button. Null or any other value
        // leaves both unchecked, so confirm shows a toast until the user picks.
        if ("male".equals(s)) {
            rbMan.setChecked(true);
            rbWoman.setChecked(false);
        } else if ("female".equals(s)) {
            rbMan.setChecked(false);
            rbWoman.setChecked(true);
        } else {
            rbMan.setChecked(false);
            rbWoman.setChecked(false);
        }
    }

    public void setClickCallback(IChooseSexCallback chooseSexCallback) {
        this.chooseSexCallback = chooseSexCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //点击外部可以取消
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The rows carry the listeners, not the radio buttons. Each row sets both buttons
            // itself, since they are not shown to share a group.
            case R.id.rl_man_choose_sex_dialog:
                rbMan.setChecked(true);
                rbWoman.setChecked(false);
                break;
            case R.id.rl_woman_choose_sex_dialog:
                rbMan.setChecked(false);
                rbWoman.setChecked(true);
                break;
            case R.id.tv_cancel_choose_sex_dialog:
                this.dismiss();
                break;
            case R.id.tv_confirm_choose_sex_dialog:
                // With neither button checked, the dialog stays open and no callback runs.
                if (!rbMan.isChecked() && !rbWoman.isChecked()) {
                     ToastUtil.showMessage("请选择性别");
                    return;
                }
                if (rbMan.isChecked()) {
                    // If no callback was set, confirm still dismisses, but the choice goes
                    // nowhere.
                    if (chooseSexCallback != null) {
                        chooseSexCallback.chooseSexCallback("male", "男");
                    }
                } else if (rbWoman.isChecked()) {
                    if (chooseSexCallback != null) {
                        chooseSexCallback.chooseSexCallback("female", "女");
                    }
                }
                this.dismiss();
                break;
        }
    }
}
