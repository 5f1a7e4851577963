/*
 * Shows each MessageNotificationResponse as a system notification row. The message content is
 * passed through FaceManager into the text view. A date line appears only when the item carries a
 * non-zero date.
 */
package com.live.jk.message.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.baselibrary.tui.face.FaceManager;
import com.live.jk.baselibrary.utils.TimeUtil;
import com.live.jk.net.response.MessageNotificationResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MessageNotificationAdapter extends BaseQuickAdapter<MessageNotificationResponse, BaseViewHolder> {
    public MessageNotificationAdapter(@Nullable List<MessageNotificationResponse> data) {
        super(R.layout.layout_message_notification_system, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable MessageNotificationResponse item) {
        // A null item leaves the row untouched instead of throwing.
        if (item == null) {
            return;
        }
        TextView tvContentSessionOther = helper.getView(R.id.tv_content_session_other);
        FaceManager.handlerEmojiText(tvContentSessionOther, item.getMessage_content(), false);

        // Zero means no date, and the date view is then removed with setGone so it takes no space.
        // Otherwise it is made visible again, which a recycled row that was gone needs, and given
        // TimeUtil's friendly form of the date.
        if (item.getDate() != 0) {
            helper.setVisible(R.id.tv_date_session_message, true);
            helper.setText(R.id.tv_date_session_message, TimeUtil.getFriendlyTime(item.getDate()));
        } else {
            helper.setGone(R.id.tv_date_session_message, true);
        }
    }
}
