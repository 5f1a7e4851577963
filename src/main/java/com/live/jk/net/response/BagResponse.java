/*
 * Carries logo, name and gift_num as strings; gift_num is text, so a caller needing a count must
 * parse it.
 */
package com.live.jk.net.response;

public class BagResponse {
    private String logo;
    private String name;
    private String gift_num;

    public String getLogo() { return logo; }
    public String getName() { return name; }
    public String getGift_num() { return gift_num; }
}
