/*
 * Listener with only start and completion hooks and no result arguments.
 */
package com.live.jk.platforms.wechat;

public interface WeChatCallback {
    void onStart();

    void onCompleted();
}
