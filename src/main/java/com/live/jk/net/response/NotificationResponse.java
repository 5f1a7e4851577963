/*
 * Notification entry that also implements Message, so it can sit with other Message types and
 * report NOTIFICATION_MESSAGE as its kind. It holds content, create_time and an unread counter.
 */
package com.live.jk.net.response;

import com.live.jk.message.entity.message.EMessageType;
import com.live.jk.message.entity.message.Message;

public class NotificationResponse implements Message {
    private String message_content;
    private long create_time;
    private int unread;

    /**
     * Adds one to the counter, e.g. 2 becomes 3; setUnread(0) clears it.
     */
    public void addUnread() {
        unread++;
    }

    @Override
    public EMessageType getMessageType() {
        return EMessageType.NOTIFICATION_MESSAGE;
    }

    public String getMessage_content() { return message_content; }
    public void setMessage_content(String message_content) { this.message_content = message_content; }
    public long getCreate_time() { return create_time; }
    public int getUnread() { return unread; }
    public void setUnread(int unread) { this.unread = unread; }
}
