/*
 * Read-only pair of a user_sig string and an int app_id, which is 0 when unset.
 */
package com.live.jk.net.response;

public class ImConfigResponse {
    private String user_sig;
    private int app_id;

    public String getUser_sig() { return user_sig; }
    public int getApp_id() { return app_id; }
}
