/*
 * Read-only call record: id, user_id, to_user_id, status, callsec and update_time, plus a nested
 * UserInfo.
 */
package com.live.jk.single.entity;

public class PhoneRecordBean {
    private int id;
    private String user_id;
    private String to_user_id;
    private String status;
    private long callsec;
    private long update_time;
    private UserInfo userInfo;

    public int getId() { return id; }
    public String getUser_id() { return user_id; }
    public String getTo_user_id() { return to_user_id; }
    public String getStatus() { return status; }
    public long getCallsec() { return callsec; }
    public long getUpdate_time() { return update_time; }
    public UserInfo getUserInfo() { return userInfo; }

    /**
     * Nickname and avatar strings; getUserInfo returns null when the source omits this part.
     */
    public static class UserInfo {
        private String user_nickname;
        private String user_avatar;

        public String getUser_nickname() { return user_nickname; }
        public String getUser_avatar() { return user_avatar; }
    }
}
