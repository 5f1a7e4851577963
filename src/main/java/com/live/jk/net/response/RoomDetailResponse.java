/*
 * Room details wrapped under room. The outer class and RoomBean both implement Serializable, so
 * the whole object can go into an Intent or Bundle; a nested type that did not would fail when
 * serialized.
 */
package com.live.jk.net.response;

import java.io.Serializable;

public class RoomDetailResponse implements Serializable {
    private RoomBean room;

    public RoomBean getRoom() { return room; }

    /**
     * Read-only room fields: ids, name, background, welcome and notice words, room_auth_flg as a
     * string and is_open_sweet as an int that is 0 when unset.
     */
    public static class RoomBean implements Serializable {
        private String room_id;
        private String user_id;
        private String room_name;
        private String room_background;
        private String room_welcome_word;
        private String room_notice_word;
        private String room_auth_flg;
        private int is_open_sweet;

        public String getRoom_id() { return room_id; }
        public String getUser_id() { return user_id; }
        public String getRoom_name() { return room_name; }
        public String getRoom_background() { return room_background; }
        public String getRoom_welcome_word() { return room_welcome_word; }
        public String getRoom_notice_word() { return room_notice_word; }
        public String getRoom_auth_flg() { return room_auth_flg; }
        public int getIs_open_sweet() { return is_open_sweet; }
    }
}
