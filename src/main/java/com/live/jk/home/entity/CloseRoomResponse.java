/*
 * Data for a closed live room: the user's avatar and nickname, plus the session's time, online
 * count, new fans and gift coins. Every value is a String. The outer class and both nested beans
 * are Serializable, so the whole object can go into a Bundle.
 */
package com.live.jk.home.entity;

import java.io.Serializable;

public class CloseRoomResponse implements Serializable {
    private UserBean user;
    private LiveBean live;

    public UserBean getUser() { return user; }
    public LiveBean getLive() { return live; }

    public static class UserBean implements Serializable {
        private String user_avatar;
        private String user_nickname;

        public String getUser_avatar() { return user_avatar; }
        public String getUser_nickname() { return user_nickname; }
    }

    /**
     * Session figures are kept as strings and must be parsed before any arithmetic.
     */
    public static class LiveBean implements Serializable {
        private String time;
        private String room_online_count;
        private String new_fans;
        private String gift_coin;

        public String getTime() { return time; }
        public String getRoom_online_count() { return room_online_count; }
        public String getNew_fans() { return new_fans; }
        public String getGift_coin() { return gift_coin; }
    }
}
