package com.live.jk.message.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.baselibrary.utils.ImageLoader;
import com.live.jk.baselibrary.utils.TimeUtil;
import com.live.jk.message.entity.SessionMessage;
import com.live.jk.message.entity.message.EMessageType;
import com.live.jk.message.entity.message.Message;
import com.live.jk.net.response.NotificationResponse;

import java.util.List;

/**
 * Multi-type list. An item's view type is the type key of its EMessageType, and each key
 * registered below picks the row layout.
 */
public class MessageAdapter extends BaseDelegateMultiAdapter<Message, BaseViewHolder> {
    public MessageAdapter(List<Message> data) {
        super(data);
        BaseMultiTypeDelegate<Message> multiTypeDelegate = new BaseMultiTypeDelegate<Message>() {
            @Override
            public int getItemType(List<? extends Message> data, int position) {
                // Every Message must return a non-null type, because getTypeKey is called on it
                // directly.
                return data.get(position).getMessageType().getTypeKey();
            }
        };
        setMultiTypeDelegate(multiTypeDelegate);
        multiTypeDelegate.addItemType(EMessageType.PHONE_MESSAGE.getTypeKey(), R.layout.layout_item_phone_record_message)
                .addItemType(EMessageType.GIFT_MESSAGE.getTypeKey(), R.layout.layout_item_gift_message)
                .addItemType(EMessageType.NOTIFICATION_MESSAGE.getTypeKey(), R.layout.layout_item_notification_message)
                .addItemType(EMessageType.SESSION_MESSAGE.getTypeKey(), R.layout.layout_item_session_message);
    }


    private DeleteMsg msg;

    /**
     * Set through setMsg. It must be set before a session row is clicked, because both click
     * listeners call it without a null check.
     */
    public interface DeleteMsg {

        void delete(String id);

        void msgClick(int layoutPosition);

    }

    public void setMsg(DeleteMsg msg) {
        this.msg = msg;
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        // The row is matched first by view type and then by instanceof. An item of any other class
        // binds nothing.
        int itemViewType = helper.getItemViewType();
        if (itemViewType == EMessageType.NOTIFICATION_MESSAGE.getTypeKey()) {
            if (item instanceof NotificationResponse) {
                NotificationResponse notificationResponse = (NotificationResponse) item;
                helper.setText(R.id.tv_value_notification_message, notificationResponse.getMessage_content());

                // A zero or negative count hides the badge with setVisible(false), so it keeps its
                // space. The text is still reset to "0".
                if (notificationResponse.getUnread() > 0) {
                    helper.setVisible(R.id.tv_unread_notification_message, true);
                    helper.setText(R.id.tv_unread_notification_message, "" + notificationResponse.getUnread());
                } else {
                    helper.setVisible(R.id.tv_unread_notification_message, false);
                    helper.setText(R.id.tv_unread_notification_message, "0");
                }

                long date1 = notificationResponse.getCreate_time();
                // A create_time of zero counts as no time and leaves the date text unset.
                if (date1 != 0) {
                    helper.setText(R.id.tv_date_notification_message, TimeUtil.getFriendlyTime(date1));
                }
            }

        } else if (itemViewType == EMessageType.SESSION_MESSAGE.getTypeKey()) {
            TextView tvDelete = helper.getView(R.id.tv_delete);
            if (item instanceof SessionMessage) {
                SessionMessage sessionMessage = (SessionMessage) item;
                // The listeners are reattached on every bind and replace those from a recycled
                // holder. The id is passed to delete as a string.
                tvDelete.setOnClickListener(v -> {
                    msg.delete(sessionMessage.getId() + "");
                });
                helper.getView(R.id.content).setOnClickListener(v -> {
                    // The position is read when the click happens, not at bind time, so it
                    // reflects later inserts and removals.
                    msg.msgClick(helper.getLayoutPosition());
                });
                ImageView ivAvatarSessionMessage = helper.getView(R.id.iv_avatar_session_message);
                ImageLoader.loadImage(getContext(), ivAvatarSessionMessage, sessionMessage.getUser_avatar());
                helper.setText(R.id.tv_name_session_message, sessionMessage.getUser_nickname())
                        .setText(R.id.tv_value_session_message, sessionMessage.getContent());
                if (sessionMessage.getUnread() > 0) {
                    helper.setVisible(R.id.tv_unread_session_message, true);
                    helper.setText(R.id.tv_unread_session_message, "" + sessionMessage.getUnread());
                } else {
                    helper.setVisible(R.id.tv_unread_session_message, false);
                    helper.setText(R.id.tv_unread_session_message, "0");
                }

                long date1 = sessionMessage.getLast_send_time();
                if (date1 != 0) {
                    helper.setText(R.id.tv_date_session_message, TimeUtil.getFriendlyTime(date1));
                }
            }

        }
    }
}
