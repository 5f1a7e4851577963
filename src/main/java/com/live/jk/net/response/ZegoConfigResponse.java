/*
 * Carries connection values for a room stream: an app id plus room, stream, user id and nickname
 * strings, each read and written directly.
 */
package com.live.jk.net.response;

import com.live.jk.constant.UserConstant;

public class ZegoConfigResponse {

    private long app_id;
    private String AppSign;
    private String room_id;
    private String stream_id;
    private String user_id;
    private String user_nickname;

    public long getApp_id() {
        return app_id;
    }

    public void setApp_id(long app_id) {
        this.app_id = app_id;
    }

    /**
     * Returns the byte array held in UserConstant.ZEGO_APP_SIGN rather than the AppSign string
     * field, so setAppSign only changes what toString prints.
     */
    public byte[] getAppSign() {
        return UserConstant.ZEGO_APP_SIGN;
    }

    public void setAppSign(String appSign) {
        AppSign = appSign;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getStream_id() {
        return stream_id;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * The user_name getter and setter read and write user_nickname; there is no separate name
     * field.
     */
    public String getUser_name() {
        return user_nickname;
    }

    public void setUser_name(String user_name) {
        this.user_nickname = user_name;
    }

    @Override
    public String toString() {
        return "ZegoConfigResponse{" +
            "app_id=" + app_id +
            ", AppSign='" + AppSign + '\'' +
            ", room_id='" + room_id + '\'' +
            ", stream_id='" + stream_id + '\'' +
            ", user_id='" + user_id + '\'' +
            ", user_nickname='" + user_nickname + '\'' +
            '}';
    }
}
