/*
 * Keeps the logged-in user's session in a process-wide singleton. saveUser validates a login
 * response, then writes the token, ids, profile fields and login type both to memory fields and to
 * SPUtils preferences; saveImConfig and saveUserInfo add IM and profile data. Each getter returns
 * its field and reloads it from SPUtils when it is empty, so values survive a process restart. The
 * save, get and clean methods must agree on the fixed key for each value, and clean wipes both
 * layers and returns the app to LoginActivity.
 */
package com.live.jk.manager.user;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.fm.openinstall.OpenInstall;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.login.views.activity.LoginActivity;
import com.live.jk.net.response.ImConfigResponse;
import com.live.jk.net.response.LoginResponse;
import com.live.jk.net.response.LoginUser;
import com.live.jk.net.response.UserInfoResponse;

/**
 * 用户相关管理类
 */

public class UserManager {

    /**
     * Volatile so that the double-checked locking in getInstance never gives another thread a
     * partly constructed instance.
     */
    private volatile static UserManager instance;
    private String token;           //用户令牌
    private String userId;          //用户ID
    private String nickName;        //用户名
    private String avatar;          //用户头像
    private String loginType;       //登录类型
    /**
     * Holds the token argument passed to saveUser, not the response token that is kept in token.
     */
    private String UniqueId;
    private String userNum;         //用户号码
    private String imSig;           //IM签名
    private int imAppId;            //IM应用id
    private final String loginDataError = "登录出现异常，请稍后重试";

    private UserManager() {
    }

    /**
     * The outer check avoids locking once the instance exists; the inner check, inside the lock,
     * stops two threads that both saw null from each creating one.
     */
    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    /**
     * 持久化保存用户信息
     *
     * @param loginResponse 需要保存的用户数据
     * @param token         用户唯一标识
     * @param type          登录类型
     */
    public void saveUser(LoginResponse loginResponse, String token, String type, ISaveUserCallback callback) {
        // Every path that returns normally ends with saveCompleted, after either saveUserFailed or
        // saveUserSuccess, so a callback is required from the start.
        if (callback == null) { //如果没有传递回调函数，那么需要抛出异常
            throw new IllegalArgumentException("缺少持久化回调参数ISaveUserCallback");
        }
        //判断登录接口返回的数据是否为空
        if (loginResponse == null) {
            ToastUtil.showMessage(loginDataError);
            callback.saveUserFailed();
            callback.saveCompleted();
            return;
        }
        LoginUser userInfo = loginResponse.getUser();
        String user_jwt = loginResponse.getToken();
        // Each of the three rejections shows the same toast and calls saveUserFailed, then
        // saveCompleted, before any field or preference is changed.
        if (TextUtils.isEmpty(loginResponse.getToken()) || userInfo == null) {   //如果Token数据或用户数据为空时，需要做异常提示
            ToastUtil.showMessage(loginDataError);
            callback.saveUserFailed();
            callback.saveCompleted();
            return;
        }
        if (TextUtils.isEmpty(userInfo.getUser_id())) {  //如果用户ID为空，也需要做异常提示
            ToastUtil.showMessage(loginDataError);
            callback.saveUserFailed();
            callback.saveCompleted();
            return;
        }
        // Reported on every save that passes validation, before anything is stored.
        OpenInstall.reportRegister();   //上报OpenInstall统计注册数据
        //保存数据信息
        this.token = user_jwt;
        this.userId = userInfo.getUser_id();
        this.userNum = userInfo.getUser_number();
        this.nickName = userInfo.getUser_nickname();
        this.avatar = userInfo.getUser_avatar();
        // The response's JWT went to token above; this stores the separate token argument as
        // UniqueId.
        this.UniqueId = token;
        this.loginType = type;
        //将数据持久化保存
        SPUtils sp = SPUtils.getInstance();
        sp.put("0x00005", this.token);
        sp.put("0x00001", userId);
        sp.put("0x00002", userNum);
        sp.put("0x00003", nickName);
        sp.put("0x00004", avatar);
        sp.put("0x00006", UniqueId);
        sp.put("0x00007", loginType);

        callback.saveUserSuccess();
        callback.saveCompleted();
    }

    /**
     * 保存IM信息
     */
    public void saveImConfig(ImConfigResponse config) {
        // getImAppId treats 0 as not yet loaded, so a stored app id of 0 is reread from SPUtils on
        // every call.
        this.imSig = config.getUser_sig();
        this.imAppId = config.getApp_id();
        //持久化保存
        SPUtils sp = SPUtils.getInstance();
        sp.put("0x00008", config.getUser_sig());
        sp.put("0x00009", config.getApp_id());
    }

    /**
     * 持久化保存用户个人信息
     */
    public void saveUserInfo(UserInfoResponse infoResponse) {
        // True only when the flag is exactly "Y"; any other value, including lowercase "y", stores
        // false.
        boolean isAnchor = infoResponse.getAnchor_certification_flg().equals("Y");
        String level = infoResponse.getLevel();
        //持久化保存
        SPUtils sp = SPUtils.getInstance();
        sp.put("0x000010", isAnchor);
        sp.put("0x000011", level);
    }

    /**
     * 判断用户是否为主播
     */
    public boolean isAnchor() {
        SPUtils sp = SPUtils.getInstance();
        // Not cached in a field, so each call reads SPUtils and reflects the last saveUserInfo, or
        // false if nothing was saved.
        return sp.getBoolean("0x000010");
    }

    public String getToken() {
        // A field that is null or "" triggers a reload from SPUtils; the other string getters
        // follow the same pattern.
        if (TextUtils.isEmpty(token)) {
            token = SPUtils.getInstance().getString("0x00005");
        }
        return token;
    }

    public String getUserId() {
        if (TextUtils.isEmpty(userId)) {
            userId = SPUtils.getInstance().getString("0x00001");
        }
        return userId;
    }

    public String getUserNum() {
        if (TextUtils.isEmpty(userNum)) {
            userNum = SPUtils.getInstance().getString("0x00002");
        }
        return userNum;
    }

    /**
     * Updates memory and preferences together, so the lazy getter and a later process see the same
     * name; setAvatar does the same for the avatar.
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
        SPUtils.getInstance().put("0x00003", nickName);
    }

    public String getNickName() {
        if (TextUtils.isEmpty(nickName)) {
            nickName = SPUtils.getInstance().getString("0x00003");
        }
        return nickName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        SPUtils.getInstance().put("0x00004", avatar);
    }

    public String getAvatar() {
        if (TextUtils.isEmpty(avatar)) {
            avatar = SPUtils.getInstance().getString("0x00004");
        }
        return avatar;
    }

    public String getLoginType() {
        if (TextUtils.isEmpty(loginType)) {
            loginType = SPUtils.getInstance().getString("0x00007");
        }
        return loginType;
    }

    public String getUniqueId() {
        if (TextUtils.isEmpty(UniqueId)) {
            UniqueId = SPUtils.getInstance().getString("0x00006");
        }
        return UniqueId;
    }

    public String getImSig() {
        if (TextUtils.isEmpty(imSig)) {
            imSig = SPUtils.getInstance().getString("0x00008");
        }
        return imSig;
    }

    public int getImAppId() {
        if (imAppId == 0) {
            imAppId = SPUtils.getInstance().getInt("0x00009");
        }
        return imAppId;
    }

    public void clean() {
        //清除SP用户信息
        SPUtils.getInstance().remove("0x00003", true);
        SPUtils.getInstance().remove("0x00005", true);
        SPUtils.getInstance().remove("0x00001", true);
        SPUtils.getInstance().remove("0x00002", true);
        SPUtils.getInstance().remove("0x00004", true);
        SPUtils.getInstance().remove("0x00006", true);
        SPUtils.getInstance().remove("0x00007", true);
        SPUtils.getInstance().remove("0x00008", true);
        SPUtils.getInstance().remove("0x00009", true);
        SPUtils.getInstance().remove("0x000010", true);
        SPUtils.getInstance().remove("0x000011", true);

        // The fields are also cleared, because otherwise the getters would keep returning cached
        // values without reading the emptied preferences.
        this.token = null;
        this.userId = null;
        this.userNum = null;
        this.nickName = null;
        this.avatar = null;
        this.loginType = null;
        this.UniqueId = null;
        this.imSig = null;
        this.imAppId = 0;
        //启动登录页面
        ActivityUtils.startActivity(LoginActivity.class);
        //结束其他所有页面
        ActivityUtils.finishOtherActivities(LoginActivity.class);
    }
}
