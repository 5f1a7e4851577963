/*
 * Collects a report title and body; submit checks both, hands them to the callback and closes,
 * while the close icon just dismisses.
 */
package com.live.jk.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.live.jk.R;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.widget.callback.IReportOtherClickCallback;

/**
 * Free-text report: a title and a description, handed to the callback on submit.
 */
public class PersonalReportOtherDialog extends Dialog {
    private IReportOtherClickCallback clickCallback;

    public PersonalReportOtherDialog(@NonNull Context context) {
        super(context, R.style.TransparentDialog);
        setContentView(R.layout.dialog_personal_report_other);
        EditText etTitle = findViewById(R.id.et_title_report_other);
        EditText etContent = findViewById(R.id.et_content_report_other);
        findViewById(R.id.iv_close_report_other).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_submit_report_other).setOnClickListener(v -> {
            // Both inputs are trimmed, so input of only spaces counts as empty.
            String title = etTitle.getText().toString().trim();
            String content = etContent.getText().toString().trim();
            // If either field is empty, the toast reads "Please fill in the report title and
            // content" and the dialog stays open for correction.
            if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
                ToastUtil.showMessage("请填写举报标题和内容");
                return;
            }
            if (clickCallback != null) {
                clickCallback.reportOther(title, content);
            }
            // Runs even without a callback, so a valid submit always closes the dialog.
            dismiss();
        });
    }

    public void setClickCallback(IReportOtherClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }
}
