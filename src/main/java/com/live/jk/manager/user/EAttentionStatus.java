/*
 * Maps the backend's integer follow flag onto two states; for example 1 gives
 * USER_ATTENTION_STATUS, while 0 or 2 give USER_UN_ATTENTION_STATUS.
 */
package com.live.jk.manager.user;

public enum EAttentionStatus {
    USER_UN_ATTENTION_STATUS,
    USER_ATTENTION_STATUS;

    /** 1 = following, anything else = not following. */
    public static EAttentionStatus getAttentionStatus(int key) {
        return key == 1 ? USER_ATTENTION_STATUS : USER_UN_ATTENTION_STATUS;
    }
}
