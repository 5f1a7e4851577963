/*
 * One received-gift record: the sender's avatar and nickname, the gift's logo and count, and its
 * creation time, all read-only through getters.
 */
package com.live.jk.baselibrary.net.response;

public class MessageGiftResponse {
    private String user_avatar;
    private String user_nickname;
    private String gift_logo;
    private String gift_number;
    private long create_time;

    public String getUser_avatar() { return user_avatar; }
    public String getUser_nickname() { return user_nickname; }
    public String getGift_logo() { return gift_logo; }
    public String getGift_number() { return gift_number; }
    public long getCreate_time() { return create_time; }
}
