/*
 * Read-only microphone change record: user id, avatar and nickname strings plus microphone_status
 * as an int, 0 when unset.
 */
package com.live.jk.room;

public class VideoMicChangeEntity {
    private String user_id;
    private String user_avatar;
    private String user_nickname;
    private int microphone_status;

    public String getUser_id() { return user_id; }
    public String getUser_avatar() { return user_avatar; }
    public String getUser_nickname() { return user_nickname; }
    public int getMicrophone_status() { return microphone_status; }
}
