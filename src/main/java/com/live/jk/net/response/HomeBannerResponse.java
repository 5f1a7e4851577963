/*
 * Read-only holder of one banner entry: image, href and title strings, with getters only.
 */
package com.live.jk.net.response;

public class HomeBannerResponse {
    private String image;
    private String href;
    private String title;

    public String getImage() { return image; }
    public String getHref() { return href; }
    public String getTitle() { return title; }
}
