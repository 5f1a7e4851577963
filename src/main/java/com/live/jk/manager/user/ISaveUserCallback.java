package com.live.jk.manager.user;

/**
 * Result of UserManager.saveUser: success or failure, then saveCompleted last.
 */
public interface ISaveUserCallback {
    void saveUserSuccess();

    void saveUserFailed();

    void saveCompleted();
}
