/*
 * Holds the data returned when a user enters a room: the room's details, the host's nickname and
 * avatar, seated anchors, per-seat lock and countdown entries, microphone slots, the entering user
 * and an egg entry. Each nested class is a plain bean with getters and setters and implements
 * Serializable, matching the outer class. No method computes anything; values are only stored and
 * returned as given.
 */
package com.live.jk.net.response;

import com.live.jk.smashEgg.entity.EggHomeBean;

import java.io.Serializable;
import java.util.List;

/**
 * identity exists both here and in User as separate strings. Setting one does not change the
 * other.
 */
public class EnterRoomResponse implements Serializable {
    private String identity;
    private RoomDetailBean room_detail;
    private RoomHostUserBean room_host_user;
    /**
     * anchor holds per-user seat data, while anchorList holds per-seat lock and countdown state.
     * They are separate lists, and nothing here keeps them in step or of equal length.
     */
    private List<AnchorBean> anchor;
    private List<AnchorListBean> anchorList;
    /**
     * MicrophoneBean carries user_id as a String, while AnchorBean and User use int, so matching
     * ids across these lists needs a conversion.
     */
    private List<MicrophoneBean> microphone;
    private User user;
    /**
     * egg is a type nested in EggHomeBean. It is reached only through getEgg and setEgg and is not
     * included in toString.
     */
    private EggHomeBean.EggBean egg;

    public EggHomeBean.EggBean getEgg() {
        return egg;
    }

    public void setEgg(EggHomeBean.EggBean egg) {
        this.egg = egg;
    }
    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public RoomDetailBean getRoom_detail() {
        return room_detail;
    }

    public void setRoom_detail(RoomDetailBean room_detail) {
        this.room_detail = room_detail;
    }

    public RoomHostUserBean getRoom_host_user() {
        return room_host_user;
    }

    public void setRoom_host_user(RoomHostUserBean room_host_user) {
        this.room_host_user = room_host_user;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it affect this response.
     */
    public List<AnchorBean> getAnchor() {
        return anchor;
    }

    /**
     * Also returns the stored list rather than a copy.
     */
    public List<AnchorListBean> getAnchorList() {
        return anchorList;
    }

    public void setAnchorList(List<AnchorListBean> anchorList) {
        this.anchorList = anchorList;
    }

    public void setAnchor(List<AnchorBean> anchor) {
        this.anchor = anchor;
    }

    public List<MicrophoneBean> getMicrophone() {
        return microphone;
    }

    /**
     * Keeps the caller's list itself, so later changes the caller makes to that list show up here.
     */
    public void setMicrophone(List<MicrophoneBean> microphone) {
        this.microphone = microphone;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Prints identity, room_detail, room_host_user, anchor, microphone and user, each through its
     * own toString. anchorList and egg are left out, so the output shows neither seat locks nor
     * the egg entry.
     */
    @Override
    public String toString() {
        return "EnterRoomResponse{" +
                "identity='" + identity + '\'' +
                ", room_detail=" + room_detail +
                ", room_host_user=" + room_host_user +
                ", anchor=" + anchor +
                ", microphone=" + microphone +
                ", user=" + user +
                '}';
    }

    /**
     * Room settings and stream details. room_id, user_id, room_type and room_category are all
     * Strings here, so a room_type value is compared as text.
     */
    public static class RoomDetailBean implements Serializable {
        private String room_id;
        private String room_auth_flg;
        private String user_avatar;
        private String user_id;
        /**
         * is_attention is an int, while room_auth_flg is a String, so the two flags are read with
         * different types.
         */
        private int is_attention;
        private String room_name;
        private String room_cover;
        private String room_background;
        private String room_type;
        private String room_category;
        private String room_welcome_word;//用户进入房间欢迎语
        private String room_notice_word;//房间公告语

        public String getRoom_id() {
            return room_id;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public String getRoom_auth_flg() {
            return room_auth_flg;
        }

        public void setRoom_auth_flg(String room_auth_flg) {
            this.room_auth_flg = room_auth_flg;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        /**
         * These fields are declared after the first getters but belong to the same bean.
         * room_online_count is an int, while gift_num and stream_id are Strings.
         */
        private int room_online_count;//房间在线人数
        private String room_host_user_id;//房主ID
        private String rtmp_url;
        private String gift_num;
        private String stream_id;

        public int getIs_attention() {
            return is_attention;
        }

        public void setIs_attention(int is_attention) {
            this.is_attention = is_attention;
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

        public String getRoom_background() {
            return room_background;
        }

        public void setRoom_background(String room_background) {
            this.room_background = room_background;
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

        public String getRoom_welcome_word() {
            return room_welcome_word;
        }

        public void setRoom_welcome_word(String room_welcome_word) {
            this.room_welcome_word = room_welcome_word;
        }

        public String getRoom_notice_word() {
            return room_notice_word;
        }

        public void setRoom_notice_word(String room_notice_word) {
            this.room_notice_word = room_notice_word;
        }

        public int getRoom_online_count() {
            return room_online_count;
        }

        public void setRoom_online_count(int room_online_count) {
            this.room_online_count = room_online_count;
        }

        public String getRoom_host_user_id() {
            return room_host_user_id;
        }

        public void setRoom_host_user_id(String room_host_user_id) {
            this.room_host_user_id = room_host_user_id;
        }

        public String getRtmp_url() {
            return rtmp_url;
        }

        public void setRtmp_url(String rtmp_url) {
            this.rtmp_url = rtmp_url;
        }

        public String getGift_num() {
            return gift_num;
        }

        public void setGift_num(String gift_num) {
            this.gift_num = gift_num;
        }

        public String getStream_id() {
            return stream_id;
        }

        public void setStream_id(String stream_id) {
            this.stream_id = stream_id;
        }

        /**
         * Prints room_name through stream_id only. room_id, room_auth_flg, user_avatar, user_id
         * and is_attention are left out of the output.
         */
        @Override
        public String toString() {
            return "RoomDetailBean{" +
                    "room_name='" + room_name + '\'' +
                    ", room_cover='" + room_cover + '\'' +
                    ", room_background='" + room_background + '\'' +
                    ", room_type='" + room_type + '\'' +
                    ", room_category='" + room_category + '\'' +
                    ", room_welcome_word='" + room_welcome_word + '\'' +
                    ", room_notice_word='" + room_notice_word + '\'' +
                    ", room_online_count=" + room_online_count +
                    ", room_host_user_id='" + room_host_user_id + '\'' +
                    ", rtmp_url='" + rtmp_url + '\'' +
                    ", gift_num='" + gift_num + '\'' +
                    ", stream_id='" + stream_id + '\'' +
                    '}';
        }
    }


    /**
     * One seat entry: the user's nickname, avatar, rich level, gift count and int user_id, plus
     * microphone status and seat number. gift_num is an int here but a String in RoomDetailBean
     * and GiftResponse.
     */
    public static class AnchorBean implements Serializable {
        private String user_nickname;
        private String user_avatar;
        private int user_rich_level;
        private int gift_num;
        private int user_id;
        private int microphone_status;//麦位状态
        private int seat_num;//麦位号

        public int getSeat_num() {
            return seat_num;
        }

        public void setSeat_num(int seat_num) {
            this.seat_num = seat_num;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }

        public int getUser_rich_level() {
            return user_rich_level;
        }

        public void setUser_rich_level(int user_rich_level) {
            this.user_rich_level = user_rich_level;
        }

        public int getGift_num() {
            return gift_num;
        }

        public void setGift_num(int gift_num) {
            this.gift_num = gift_num;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getMicrophone_status() {
            return microphone_status;
        }

        public void setMicrophone_status(int microphone_status) {
            this.microphone_status = microphone_status;
        }

        /**
         * seat_num is not printed, so two entries that differ only in seat produce the same text.
         */
        @Override
        public String toString() {
            return "AnchorBean{" +
                    "user_nickname='" + user_nickname + '\'' +
                    ", user_avatar='" + user_avatar + '\'' +
                    ", user_rich_level=" + user_rich_level +
                    ", gift_num=" + gift_num +
                    ", user_id=" + user_id +
                    ", microphone_status=" + microphone_status +
                    '}';
        }
    }

    /**
     * Per-seat state with no user data: a seat number, a countDown and a lock flag. When a value
     * is not set, lock defaults to false and the numbers to 0.
     */
    public static class AnchorListBean implements Serializable {
        private int seat;
        private int countDown;
        private boolean lock;

        public int getSeat() {
            return seat;
        }

        public void setSeat(int seat) {
            this.seat = seat;
        }

        public int getCountDown() {
            return countDown;
        }

        public void setCountDown(int countDown) {
            this.countDown = countDown;
        }

        public boolean isLock() {
            return lock;
        }

        public void setLock(boolean lock) {
            this.lock = lock;
        }
    }

    /**
     * Carries only the host's nickname and avatar. The host's id is held separately as
     * room_host_user_id in RoomDetailBean.
     */
    public static class RoomHostUserBean implements Serializable {
        private String user_nickname;
        private String user_avatar;

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }

        @Override
        public String toString() {
            return "RoomHostUserBean{" +
                    "user_nickname='" + user_nickname + '\'' +
                    ", user_avatar='" + user_avatar + '\'' +
                    '}';
        }
    }

    /**
     * The user entering the room. user_id, level, user_number, num and stream_id are ints here,
     * while stream_id is a String in RoomDetailBean, so matching the two needs a conversion.
     */
    public static class User implements Serializable {
        private int user_id;
        private String user_nickname;
        private String user_avatar;
        private int level;
        private int user_number;
        private String identity;
        private int num;
        private int stream_id;

        /**
         * Prints only user_id, user_nickname and stream_id, and wraps the int values in quotes, so
         * a user_id of 7 prints as user_id='7'.
         */
        @Override
        public String toString() {
            return "User{" +
                    "user_id='" + user_id + '\'' +
                    ", user_nickname='" + user_nickname + '\'' +
                    ", stream_id='" + stream_id + '\'' +
                    '}';
        }

        public int getStream_id() {
            return stream_id;
        }

        public void setStream_id(int stream_id) {
            this.stream_id = stream_id;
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

        public String getUser_avatar() {
            return user_avatar;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getUser_number() {
            return user_number;
        }

        public void setUser_number(int user_number) {
            this.user_number = user_number;
        }

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }

    /**
     * A microphone slot's user and its status. Unlike AnchorBean, it has no seat number field, and
     * its user_id is a String.
     */
    public static class MicrophoneBean implements Serializable {
        private String user_nickname;
        private String user_avatar;
        private int user_rich_level;
        private String user_id;
        private int microphone_status;//麦位状态

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }

        public int getUser_rich_level() {
            return user_rich_level;
        }

        public void setUser_rich_level(int user_rich_level) {
            this.user_rich_level = user_rich_level;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public int getMicrophone_status() {
            return microphone_status;
        }

        public void setMicrophone_status(int microphone_status) {
            this.microphone_status = microphone_status;
        }

        /**
         * Unlike AnchorBean's toString, this one prints every field of the bean.
         */
        @Override
        public String toString() {
            return "MicrophoneBean{" +
                    "user_nickname='" + user_nickname + '\'' +
                    ", user_avatar='" + user_avatar + '\'' +
                    ", user_rich_level=" + user_rich_level +
                    ", user_id='" + user_id + '\'' +
                    ", microphone_status=" + microphone_status +
                    '}';
        }
    }
}
