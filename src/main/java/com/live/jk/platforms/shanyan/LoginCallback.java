/*
 * Login listener with start and completion hooks; success delivers a OneKeyLoginToken.
 */
package com.live.jk.platforms.shanyan;

public interface LoginCallback {
    void onStart();

    void onCompleted();

    void onSuccess(OneKeyLoginToken token);
}
