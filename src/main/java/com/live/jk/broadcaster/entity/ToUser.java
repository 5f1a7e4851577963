/*
 * A selectable entry in a user list. It is either a real user with id, avatar and nickname, or the
 * select-all entry flagged by allItem. checked and all are mutable selection state.
 */
package com.live.jk.broadcaster.entity;

public class ToUser {
    private String userId;
    private String headUrl;
    private String nickName;
    private boolean checked;
    private boolean all;
    private boolean allItem;

    /** The "select all" pseudo-entry. */
    public ToUser(boolean allItem) {
        this.allItem = allItem;
    }

    /**
     * Real user entries leave allItem false, and checked starts false.
     */
    public ToUser(String userId, String headUrl, String nickName) {
        this.userId = userId;
        this.headUrl = headUrl;
        this.nickName = nickName;
    }

    public String getUserId() {
        return userId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
    public boolean isAll() { return all; }
    public void setAll(boolean all) { this.all = all; }
    public boolean isAllItem() { return allItem; }
}
