/*
 * Popup that shows announcement text with a close button. The constructor builds the views, so
 * setNoticeContent can be called right after construction, before the popup is shown.
 */
package com.live.jk.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.jk.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 公告的弹窗
 */

public class NoticeDialog extends BasePopupWindow {

    private ImageView imgClose;
    private TextView tvContent;

    /**
     * Replaces the text on each call, so one instance can be reused for later notices.
     */
    public void setNoticeContent(String noticeContent) {
        tvContent.setText(noticeContent);
    }

    public NoticeDialog(Context context) {
        super(context);
        setContentView(onCreateContentView());
    }

    public View onCreateContentView() {
        View view = createPopupById(R.layout.notice_dialog);
        tvContent = view.findViewById(R.id.notice_content);
        imgClose = view.findViewById(R.id.img_close);
        // The close image is the only dismiss action wired here.
        imgClose.setOnClickListener(v -> {
            dismiss();
        });
        return view;
    }
}
