/*
 * Listener that receives each parsed ChatTextMessage from the IM layer through textMessage.
 */
package com.live.jk.im;

public interface iChatMessageCallback {
    void textMessage(ChatTextMessage chatTextMessage);
}
