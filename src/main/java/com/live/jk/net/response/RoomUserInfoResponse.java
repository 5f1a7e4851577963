/*
 * Profile data for a user in a room, split into three nested parts: UserBean with descriptive
 * strings, StatusBean with int flags and SelfUserBean with is_self. Any part is null if the source
 * omits it, so callers check before use.
 */
package com.live.jk.net.response;

public class RoomUserInfoResponse {
    private UserBean user;
    private StatusBean status;
    private SelfUserBean self_user;

    public UserBean getUser() { return user; }
    public StatusBean getStatus() { return status; }
    public SelfUserBean getSelf_user() { return self_user; }

    /**
     * All eleven fields are strings, even fans, attention and consume, and none has a setter.
     */
    public static class UserBean {
        private String user_id;
        private String user_nickname;
        private String user_avatar;
        private String user_number;
        private String user_gender;
        private String user_intro;
        private String level;
        private String identity;
        private String fans;
        private String attention;
        private String consume;

        public String getUser_id() { return user_id; }
        public String getUser_nickname() { return user_nickname; }
        public String getUser_avatar() { return user_avatar; }
        public String getUser_number() { return user_number; }
        public String getUser_gender() { return user_gender; }
        public String getUser_intro() { return user_intro; }
        public String getLevel() { return level; }
        public String getIdentity() { return identity; }
        public String getFans() { return fans; }
        public String getAttention() { return attention; }
        public String getConsume() { return consume; }
    }

    /**
     * Int flags that are 0 when unset; attention alone has a setter, so it can be updated in place
     * after a local change without refetching.
     */
    public static class StatusBean {
        private int admin;
        private int attention;
        private int black;
        private int forbidden;
        private int microphone;

        public int getAdmin() { return admin; }
        public int getAttention() { return attention; }
        public void setAttention(int attention) { this.attention = attention; }
        public int getBlack() { return black; }
        public int getForbidden() { return forbidden; }
        public int getMicrophone() { return microphone; }
    }

    /**
     * Holds is_self as an int, 0 when unset.
     */
    public static class SelfUserBean {
        private int is_self;

        public int getIs_self() { return is_self; }
    }
}
