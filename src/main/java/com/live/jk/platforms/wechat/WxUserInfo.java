/*
 * Read-only pair of nickname and headimgurl strings.
 */
package com.live.jk.platforms.wechat;

public class WxUserInfo {
    private String nickname;
    private String headimgurl;

    public String getNickname() { return nickname; }
    public String getHeadimgurl() { return headimgurl; }
}
