/*
 * Read-only payment order fields: orderId, appid, partnerid, prepayid, noncestr, timestamp, sign
 * and a package value, all strings.
 */
package com.live.jk.platforms.wechat;

import com.google.gson.annotations.SerializedName;

public class WeChatPrepaidOrder {
    private String orderId;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;

    /**
     * package is a Java keyword, so the field is named packageX and Gson maps the JSON key
     * "package" onto it.
     */
    @SerializedName("package")
    private String packageX;

    public String getPackageX() {
        return packageX;
    }

    public String getOrderId() { return orderId; }
    public String getAppid() { return appid; }
    public String getPartnerid() { return partnerid; }
    public String getPrepayid() { return prepayid; }
    public String getNoncestr() { return noncestr; }
    public String getTimestamp() { return timestamp; }
    public String getSign() { return sign; }
}
