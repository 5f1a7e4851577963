/*
 * Read-only record with a user avatar and nickname, a long create_time, an action_remark and a
 * value kept as a string.
 */
package com.live.jk.net.response;

public class WalletDetailResponse {
    private String user_avatar;
    private String user_nickname;
    private long create_time;
    private String action_remark;
    private String value;

    public String getUser_avatar() { return user_avatar; }
    public String getUser_nickname() { return user_nickname; }
    public long getCreate_time() { return create_time; }
    public String getAction_remark() { return action_remark; }
    public String getValue() { return value; }
}
