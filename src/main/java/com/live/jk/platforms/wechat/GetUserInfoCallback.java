/*
 * Listener: Success gets the access token, openId, unionId and WxUserInfo; error gets no details.
 */
package com.live.jk.platforms.wechat;

public interface GetUserInfoCallback {
    void Success(String accessToken, String openId, String unionId, WxUserInfo userInfo);

    void error();
}
