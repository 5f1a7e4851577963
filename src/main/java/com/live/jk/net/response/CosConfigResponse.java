/*
 * Holds a region and bucket pair as strings, read through two getters.
 */
package com.live.jk.net.response;

public class CosConfigResponse {
    private String region;
    private String bucket;

    public String getRegion() { return region; }
    public String getBucket() { return bucket; }
}
