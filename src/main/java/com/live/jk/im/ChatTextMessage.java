/*
 * A catch-all chat message: a type, a msg and one data object whose many fields cover different
 * kinds of message. Any field a message does not set keeps its Java default of null, 0 or false.
 * Its nested FromAccountBean is the sender type the other message classes reuse, and to_account
 * reuses SendGiftMessage's recipient bean. Only FromAccountBean, AnchorInfo and UserInfo are
 * Serializable. The outer message and DataBean are not, so they cannot be put into a Bundle whole.
 */
package com.live.jk.im;

import java.io.Serializable;

public class ChatTextMessage {
    private String type;
    private String msg;
    private DataBean data;

    public String getType() { return type; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    /**
     * A flat union of fields. Callers must check the outer type to know which fields carry
     * meaning, since an unset field reads as null, 0 or false rather than failing.
     */
    public static class DataBean {
        private FromAccountBean from_account;
        private SendGiftMessage.DataBean.ToAccountBean to_account;
        /**
         * user_id is an int at this level, while FromAccountBean.user_id is a String.
         */
        private int user_id;
        private String user_nickname;
        private String user_avatar;
        private String rule_type;
        private String is_screen;
        private String name;
        private String value;
        private String image;
        /**
         * seat_num, num and seat are three distinct ints. Read the one the message kind sets,
         * because the others stay 0.
         */
        private int seat_num;
        private int num;
        private int seat;
        /**
         * Defaults to false when the message does not set it.
         */
        private boolean lock;
        /**
         * Time-like values mix types: time and callsec are Strings, while timeout and heartbeat
         * are ints. The strings need parsing before arithmetic.
         */
        private String time;
        private String camera_id;
        private int timeout;
        private String room_id;
        private int heartbeat;
        private String callsec;
        /**
         * DetailBean and UserConfig each carry only a coin String. They are separate types, so
         * each is read from its own field.
         */
        private DetailBean detail;
        private UserConfig user_config;
        private AuthorConfig author_config;
        /**
         * Unlike the snake_case fields, these two are camelCase.
         */
        private AnchorInfo anchorInfo;
        private UserInfo userInfo;

        /** enter_camera reads the room id under this name; it is the same room_id key. */
        public String getRoomId() {
            return room_id;
        }

        public FromAccountBean getFrom_account() { return from_account; }
        public SendGiftMessage.DataBean.ToAccountBean getTo_account() { return to_account; }
        public int getUser_id() { return user_id; }
        public String getUser_nickname() { return user_nickname; }
        public String getUser_avatar() { return user_avatar; }
        public String getRule_type() { return rule_type; }
        public String getIs_screen() { return is_screen; }
        public String getName() { return name; }
        public String getValue() { return value; }
        public String getImage() { return image; }
        public int getSeat_num() { return seat_num; }
        public int getNum() { return num; }
        public int getSeat() { return seat; }
        public boolean isLock() { return lock; }
        public String getTime() { return time; }
        public String getCamera_id() { return camera_id; }
        public int getTimeout() { return timeout; }
        public String getRoom_id() { return room_id; }
        public int getHeartbeat() { return heartbeat; }
        public String getCallsec() { return callsec; }
        public DetailBean getDetail() { return detail; }
        public UserConfig getUser_config() { return user_config; }
        public AuthorConfig getAuthor_config() { return author_config; }
        public AnchorInfo getAnchorInfo() { return anchorInfo; }
        public UserInfo getUserInfo() { return userInfo; }

        /**
         * The sender account shared by all message classes. user_id, level and seat_sum are
         * Strings here, while SendGiftMessage's ToAccountBean keeps user_id as an int. Only the
         * first five fields have setters, and the remaining four have getters only.
         */
        public static class FromAccountBean implements Serializable {
            private String user_id;
            private String user_nickname;
            private String user_avatar;
            private String identity;
            private String level;
            private String user_rich_level;
            private String seat_sum;
            private int gift_num;
            /**
             * gift_num and user_enter_room_id also appear on ToAccountBean, with the same int
             * type.
             */
            private int user_enter_room_id;

            public String getUser_id() { return user_id; }
            public void setUser_id(String user_id) { this.user_id = user_id; }
            public String getUser_nickname() { return user_nickname; }
            public void setUser_nickname(String user_nickname) { this.user_nickname = user_nickname; }
            public String getUser_avatar() { return user_avatar; }
            public void setUser_avatar(String user_avatar) { this.user_avatar = user_avatar; }
            public String getIdentity() { return identity; }
            public void setIdentity(String identity) { this.identity = identity; }
            public String getLevel() { return level; }
            public void setLevel(String level) { this.level = level; }
            public String getUser_rich_level() { return user_rich_level; }
            public String getSeat_sum() { return seat_sum; }
            public int getGift_num() { return gift_num; }
            public int getUser_enter_room_id() { return user_enter_room_id; }
        }

        public static class DetailBean {
            private String coin;

            public String getCoin() { return coin; }
        }

        public static class UserConfig {
            private String coin;

            public String getCoin() { return coin; }
        }

        public static class AuthorConfig {
            private int is_show_coin;
            private String anchor_coin;

            /**
             * An int flag, not a boolean, so compare it as a number. anchor_coin beside it is a
             * String.
             */
            public int getIs_show_coin() { return is_show_coin; }
            public String getAnchor_coin() { return anchor_coin; }
        }

        /**
         * AnchorInfo and UserInfo share the id, avatar, nickname and follower_status fields. They
         * differ only in their counters: gift_dot and total_live_dot here, gift_coin and
         * total_coin in UserInfo.
         */
        public static class AnchorInfo implements Serializable {
            private String user_id;
            private String user_avatar;
            private String user_nickname;
            private int follower_status;
            private int gift_dot;
            private int total_live_dot;

            public String getUser_id() { return user_id; }
            public String getUser_avatar() { return user_avatar; }
            public String getUser_nickname() { return user_nickname; }
            public int getFollower_status() { return follower_status; }
            public int getGift_dot() { return gift_dot; }
            public int getTotal_live_dot() { return total_live_dot; }
        }

        public static class UserInfo implements Serializable {
            private String user_id;
            private String user_avatar;
            private String user_nickname;
            private int follower_status;
            private int gift_coin;
            private int total_coin;

            public String getUser_id() { return user_id; }
            public String getUser_avatar() { return user_avatar; }
            public String getUser_nickname() { return user_nickname; }
            public int getFollower_status() { return follower_status; }
            public int getGift_coin() { return gift_coin; }
            public int getTotal_coin() { return total_coin; }
        }
    }
}
