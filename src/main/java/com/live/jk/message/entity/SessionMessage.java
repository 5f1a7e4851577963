/*
 * One conversation row of the message list: the other user's id, nickname and avatar, the latest
 * content, an unread count and the time of the last message. Live updates change it in place
 * through addUnread, setContent and setUpdate_time, while id has no setter and is only read.
 */
package com.live.jk.message.entity;

import com.live.jk.message.entity.message.EMessageType;
import com.live.jk.message.entity.message.Message;

public class SessionMessage implements Message {
    private long id;
    private String receive_user_id;
    private String user_nickname;
    private String user_avatar;
    private String content;
    private int unread;
    private long last_send_time;

    public void addUnread() {
        // Counts one more unread message; setUnread overwrites the count directly, for example
        // with 0.
        unread++;
    }

    /** Live IM updates move the row's shown time. */
    public void setUpdate_time(long update_time) {
        // The setter's name differs from the field: it writes last_send_time, which
        // getLast_send_time returns.
        this.last_send_time = update_time;
    }

    @Override
    public EMessageType getMessageType() {
        return EMessageType.SESSION_MESSAGE;
    }

    public long getId() { return id; }
    public String getReceive_user_id() { return receive_user_id; }
    public void setReceive_user_id(String receive_user_id) { this.receive_user_id = receive_user_id; }
    public String getUser_nickname() { return user_nickname; }
    public void setUser_nickname(String user_nickname) { this.user_nickname = user_nickname; }
    public String getUser_avatar() { return user_avatar; }
    public void setUser_avatar(String user_avatar) { this.user_avatar = user_avatar; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public int getUnread() { return unread; }
    public void setUnread(int unread) { this.unread = unread; }
    public long getLast_send_time() { return last_send_time; }
}
