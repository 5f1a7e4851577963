/*
 * Holds one room entry as plain mutable state. Every field has a getter and setter that read or
 * write it directly, with no checks, defaults or conversion, so a value that was never set stays
 * null. Counts such as the online and robot totals are kept as strings, so a caller that needs
 * arithmetic must parse them itself. The only derived output is toString, which builds a debug
 * text from most of the fields.
 */
package com.live.jk.net.response;

import java.util.Arrays;

public class HomeRoomResponse {
    /**
     * This is the only primitive field, so it reads 0 when never set, while every String and array
     * field stays null.
     */
    private int room_auth_flg;
    private String room_id;
    private String room_name;
    private String room_cover;
    private String room_type;
    private String room_category;
    /**
     * Kept as text rather than a number; for example "12" stays "12", and parsing it, or handling
     * an empty string or null, is left to the caller.
     */
    private String room_online_count;
    private String room_robot_count;
    private String room_host_user_id;
    /**
     * Both arrays are stored and returned by reference, so a caller that edits a returned array
     * also changes this object's state.
     */
    private String[] anchor;
    private String[] microphone;
    private String room_host_user_avatar;
    private String room_host_user_nickname;
    private String room_background;

    public int getRoom_auth_flg() {
        return room_auth_flg;
    }

    public void setRoom_auth_flg(int room_auth_flg) {
        this.room_auth_flg = room_auth_flg;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getRoom_cover() {
        return room_cover;
    }

    public void setRoom_cover(String room_cover) {
        this.room_cover = room_cover;
    }

    public String getRoom_type() {
        return room_type;
    }

    public void setRoom_type(String room_type) {
        this.room_type = room_type;
    }

    public String getRoom_category() {
        return room_category;
    }

    public void setRoom_category(String room_category) {
        this.room_category = room_category;
    }

    public String getRoom_online_count() {
        return room_online_count;
    }

    public void setRoom_online_count(String room_online_count) {
        this.room_online_count = room_online_count;
    }

    public String getRoom_robot_count() {
        return room_robot_count;
    }

    public void setRoom_robot_count(String room_robot_count) {
        this.room_robot_count = room_robot_count;
    }

    public String getRoom_host_user_id() {
        return room_host_user_id;
    }

    public void setRoom_host_user_id(String room_host_user_id) {
        this.room_host_user_id = room_host_user_id;
    }

    public String[] getAnchor() {
        return anchor;
    }

    public void setAnchor(String[] anchor) {
        this.anchor = anchor;
    }

    public String[] getMicrophone() {
        return microphone;
    }

    public void setMicrophone(String[] microphone) {
        this.microphone = microphone;
    }

    public String getRoom_host_user_avatar() {
        return room_host_user_avatar;
    }

    public void setRoom_host_user_avatar(String room_host_user_avatar) {
        this.room_host_user_avatar = room_host_user_avatar;
    }

    public String getRoom_host_user_nickname() {
        return room_host_user_nickname;
    }

    public void setRoom_host_user_nickname(String room_host_user_nickname) {
        this.room_host_user_nickname = room_host_user_nickname;
    }

    public String getRoom_background() {
        return room_background;
    }

    public void setRoom_background(String room_background) {
        this.room_background = room_background;
    }

    @Override
    public String toString() {
        // room_auth_flg and room_background are left out, so neither appears in this text. The
        // arrays go through Arrays.toString, which prints their elements, or "null" for a null
        // array, instead of the default identity text.
        return "HomeRoomResponse{" +
            "room_id='" + room_id + '\'' +
            ", room_name='" + room_name + '\'' +
            ", room_cover='" + room_cover + '\'' +
            ", room_type='" + room_type + '\'' +
            ", room_category='" + room_category + '\'' +
            ", room_online_count='" + room_online_count + '\'' +
            ", room_robot_count='" + room_robot_count + '\'' +
            ", room_host_user_id='" + room_host_user_id + '\'' +
            ", anchor=" + Arrays.toString(anchor) +
            ", microphone=" + Arrays.toString(microphone) +
            ", room_host_user_avatar='" + room_host_user_avatar + '\'' +
            ", room_host_user_nickname='" + room_host_user_nickname + '\'' +
            '}';
    }
}
