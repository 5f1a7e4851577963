/*
 * Read-only pair of nickname and figureurl_qq strings.
 */
package com.live.jk.platforms.qq;

public class QQUserInfo {
    private String nickname;
    private String figureurl_qq;

    public String getNickname() { return nickname; }
    public String getFigureurl_qq() { return figureurl_qq; }
}
