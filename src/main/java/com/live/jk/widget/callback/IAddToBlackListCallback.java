/*
 * Receives the id of a user once blacklisting is confirmed.
 */
package com.live.jk.widget.callback;

public interface IAddToBlackListCallback {
    /**
     * 确认拉黑
     * @param userId
     */
    void addToBlackListConfirm(String userId);

}
