/*
 * Process-wide holder for install attribution data. setOpenInstallData stores the invite code and
 * source, and callers read them back through the getters; autoLogin, for example, sends the invite
 * code. The two enums name the ways and the stages of a WeChat OAuth flow.
 */
package com.live.jk.login;

import android.text.TextUtils;

import com.live.jk.net.response.OpenInstallData;

public class LoginManager {
    /**
     * Double-checked locking: the unlocked null check skips the lock once the instance exists. The
     * second check inside the lock stops two threads that both saw null from each building an
     * instance.
     */
    public static LoginManager getInstance(){
        if (instance == null){
            synchronized (LoginManager.class){
                if (instance == null){
                    instance = new LoginManager();
                }
            }
        }
        return instance;
    }

    /**
     * volatile, so a thread that reads a non-null reference outside the lock also sees the fully
     * constructed object.
     */
    private static volatile LoginManager instance;
    private LoginManager(){}

    private String invite_code;      //邀请码
    private String from;

    public void setOpenInstallData(OpenInstallData openInstallData) {
        if (openInstallData == null) return;

        String invite_code = openInstallData.getInvite_code();
        // A null or empty invite code keeps any earlier non-empty one, whereas from is overwritten
        // on every call, even with null.
        if (!TextUtils.isEmpty(invite_code)){
            this.invite_code = invite_code;
        }

        from = openInstallData.getFrom();
    }

    public String getInvite_code() {
        return invite_code;
    }

    public String getFrom() {
        return from;
    }

    public enum WeChatOauthWay{
        WECHAT_LOGIN,
        WECHAT_BINDING
    }
    public enum WeChatLoginStatus{
        LOGIN_ING,
        OAUTH_FAILED,
        OAUTH_SUCCESS,
        LOGIN_SUCCESS
    }
}
