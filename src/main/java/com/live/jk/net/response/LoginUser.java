/*
 * Read-only user record from a login: id, number, nickname and avatar, all strings with no
 * setters.
 */
package com.live.jk.net.response;

public class LoginUser {
    private String user_id;
    private String user_number;
    private String user_nickname;
    private String user_avatar;

    public String getUser_id() { return user_id; }
    public String getUser_number() { return user_number; }
    public String getUser_nickname() { return user_nickname; }
    public String getUser_avatar() { return user_avatar; }
}
