/*
 * Read-only record of one user: id, avatar, nickname and affinity, all kept as strings and
 * returned unchanged by their getters.
 */
package com.live.jk.net.response;

public class BlackResponse {
    private String user_id;
    private String user_avatar;
    private String user_nickname;
    private String affinity;

    public String getUser_id() { return user_id; }
    public String getUser_avatar() { return user_avatar; }
    public String getUser_nickname() { return user_nickname; }
    public String getAffinity() { return affinity; }
}
