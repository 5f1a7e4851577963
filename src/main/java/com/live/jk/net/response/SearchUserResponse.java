/*
 * One user row from a search: id, avatar, nickname, gender, intro, level and camera_enter_room_id
 * as strings, plus an int status.
 */
package com.live.jk.net.response;

public class SearchUserResponse {
    private String user_id;
    private String user_avatar;
    private String user_nickname;
    private String user_gender;
    private String user_intro;
    private String level;
    private String camera_enter_room_id;
    /**
     * Settable, so the row can be updated in place; 0 when unset.
     */
    private int status;
    /**
     * Client-side boolean with a setter, false by default; the other fields stay read-only.
     */
    private boolean selector;

    public String getUser_id() { return user_id; }
    public String getUser_avatar() { return user_avatar; }
    public String getUser_nickname() { return user_nickname; }
    public String getUser_gender() { return user_gender; }
    public String getUser_intro() { return user_intro; }
    public String getLevel() { return level; }
    public String getCamera_enter_room_id() { return camera_enter_room_id; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public boolean isSelector() { return selector; }
    public void setSelector(boolean selector) { this.selector = selector; }
}
