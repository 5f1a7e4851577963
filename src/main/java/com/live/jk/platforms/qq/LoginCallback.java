/*
 * Login listener with start and completion hooks; success delivers openId and QQUserInfo.
 */
package com.live.jk.platforms.qq;

public interface LoginCallback {
    void onStart();

    void onCompleted();

    void onSuccess(String openId, QQUserInfo userInfo);
}
