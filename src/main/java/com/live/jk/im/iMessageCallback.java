/*
 * Listener with one method per IM payload kind: gift, session and system messages, each as its own
 * entity type.
 */
package com.live.jk.im;

public interface iMessageCallback {
    void giftMessage(SendGiftMessage sendGiftMessage);

    void sessionMessage(SessionMessageEntity sessionMessageEntity);

    void systemMessage(SystemMessageEntity systemMessageEntity);
}
