/*
 * Contact record whose two int codes are exposed only as enums: user_status through EUserStatus
 * and status through EContactType, beside string getters for id, avatar, nickname and affinity.
 */
package com.live.jk.net.response;

import com.live.jk.manager.user.EContactType;
import com.live.jk.manager.user.EUserStatus;

public class ContactResponse {
    private String user_id;
    private String user_avatar;
    private String user_nickname;
    private String affinity;
    private int user_status;
    private int status;

    public EUserStatus getUser_status() {
        return EUserStatus.getUserStatus(user_status);
    }

    /**
     * Converts the stored int on each call, so a new value from setStatus shows up in the next
     * result.
     */
    public EContactType getStatus() {
        return EContactType.getContactType(status);
    }

    /**
     * The only mutator here; it takes the raw int code, not an EContactType, so callers write the
     * code that getStatus then maps.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getUser_id() { return user_id; }
    public String getUser_avatar() { return user_avatar; }
    public String getUser_nickname() { return user_nickname; }
    public String getAffinity() { return affinity; }
}
