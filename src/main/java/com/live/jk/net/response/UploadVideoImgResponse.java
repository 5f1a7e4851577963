/*
 * Read-only holder of a single id string.
 */
package com.live.jk.net.response;

public class UploadVideoImgResponse {
    private String id;

    public String getId() { return id; }
}
