/*
 * One contribution row: nickname, avatar, an int level and a contributed value kept as a String.
 */
package com.live.jk.home.entity;

public class ContributeBean {
    private String user_nickname;
    private String user_avatar;
    private int level;
    private String value;

    public String getUser_nickname() { return user_nickname; }
    public String getUser_avatar() { return user_avatar; }
    public int getLevel() { return level; }
    public String getValue() { return value; }
}
