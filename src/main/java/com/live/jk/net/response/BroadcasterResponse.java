/*
 * Read-only user record whose status is stored as an int and exposed only as an EUserStatus,
 * beside plain string getters for id, avatar, nickname, level and intro.
 */
package com.live.jk.net.response;

import com.live.jk.manager.user.EUserStatus;

public class BroadcasterResponse {
    private String user_id;
    private String user_avatar;
    private String user_nickname;
    private int user_status;
    private String level;
    private String user_intro;

    /**
     * Maps the raw int through EUserStatus.getUserStatus on every call; that method decides which
     * constant each code becomes.
     */
    public EUserStatus getUser_status() {
        return EUserStatus.getUserStatus(user_status);
    }

    public String getUser_id() { return user_id; }
    public String getUser_avatar() { return user_avatar; }
    public String getUser_nickname() { return user_nickname; }
    public String getLevel() { return level; }
    public String getUser_intro() { return user_intro; }
}
