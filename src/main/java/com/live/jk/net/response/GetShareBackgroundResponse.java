/*
 * Read-only holder of an avatar string and a list of background strings; getBackground returns the
 * stored list itself, or null if it was never set.
 */
package com.live.jk.net.response;

import java.util.List;

public class GetShareBackgroundResponse {
    private String avatar;
    private List<String> background;

    public String getAvatar() { return avatar; }
    public List<String> getBackground() { return background; }
}
