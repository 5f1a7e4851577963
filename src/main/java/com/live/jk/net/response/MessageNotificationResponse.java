/*
 * Notification message with content, create_time and a separate date; content and date have
 * setters, so date can be set apart from the read-only create_time.
 */
package com.live.jk.net.response;

public class MessageNotificationResponse {
    private String message_content;
    private long create_time;
    private long date;

    public String getMessage_content() { return message_content; }
    public void setMessage_content(String message_content) { this.message_content = message_content; }
    public long getCreate_time() { return create_time; }
    public long getDate() { return date; }
    public void setDate(long date) { this.date = date; }
}
