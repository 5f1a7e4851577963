/*
 * Common type of message-list entries, each declaring its EMessageType.
 */
package com.live.jk.message.entity.message;

public interface Message {
    EMessageType getMessageType();
}
