/*
 * Read-only record of nickname, avatar, level, value and state, all stored as strings; the getters
 * do no parsing or checks.
 */
package com.live.jk.net.response;

public class CloseResponse {
    private String user_nickname;
    private String user_avatar;
    private String level;
    private String value;
    private String state;

    public String getUser_nickname() { return user_nickname; }
    public String getUser_avatar() { return user_avatar; }
    public String getLevel() { return level; }
    public String getValue() { return value; }
    public String getState() { return state; }
}
