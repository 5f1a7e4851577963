/*
 * Holds one online user's profile and status values, such as nickname, level, avatar, microphone
 * status and seat status, as plain mutable fields. Each field has a getter and a setter, and
 * toString gives a readable dump of all of them.
 */
package com.live.jk.home.entity;

public class OnlineBean {

    /**
     * Unset int fields such as this one read as 0, and unset String fields read as null.
     */
    private int user_status;
    /**
     * user_id and user_number are separate int fields; setting one does not change the other.
     */
    private int user_id;
    private String user_nickname;
    private int user_number;
    private int level;
    /**
     * Gender and identity are free Strings, not enums, so any value is accepted.
     */
    private String user_gender;
    private String identity;
    /**
     * microphone_status and seat_status are independent ints; setting one does not change the
     * other.
     */
    private int microphone_status;
    private int seat_status;
    private String user_avatar;

    public int getUser_status() {
        return user_status;
    }

    public void setUser_status(int user_status) {
        this.user_status = user_status;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public int getUser_number() {
        return user_number;
    }

    public void setUser_number(int user_number) {
        this.user_number = user_number;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getUser_gender() {
        return user_gender;
    }

    public void setUser_gender(String user_gender) {
        this.user_gender = user_gender;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public int getMicrophone_status() {
        return microphone_status;
    }

    public void setMicrophone_status(int microphone_status) {
        this.microphone_status = microphone_status;
    }

    public int getSeat_status() {
        return seat_status;
    }

    public void setSeat_status(int seat_status) {
        this.seat_status = seat_status;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are printed bare. For example, a
        // null nickname prints as user_nickname='null', and a bean that was never set prints every
        // int field as 0.
        return "OnlineBean{" +
                "user_status=" + user_status +
                ", user_id=" + user_id +
                ", user_nickname='" + user_nickname + '\'' +
                ", user_number=" + user_number +
                ", level=" + level +
                ", user_gender='" + user_gender + '\'' +
                ", identity='" + identity + '\'' +
                ", microphone_status=" + microphone_status +
                ", seat_status=" + seat_status +
                ", user_avatar='" + user_avatar + '\'' +
                '}';
    }
}
