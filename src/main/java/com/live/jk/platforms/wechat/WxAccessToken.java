/*
 * Read-only token result with access_token, openid and unionid strings, each null if its key is
 * absent.
 */
package com.live.jk.platforms.wechat;

public class WxAccessToken {
    private String access_token;
    private String openid;
    private String unionid;

    public String getAccess_token() { return access_token; }
    public String getOpenid() { return openid; }
    public String getUnionid() { return unionid; }
}
