/*
 * Read-only holder of a background string array, returned without copying.
 */
package com.live.jk.net.response;

public class RoomBackgroundResponse {
    private String[] background;

    public String[] getBackground() { return background; }
}
