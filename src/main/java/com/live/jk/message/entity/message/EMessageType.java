/*
 * Kinds of message-list entries, each with a fixed integer key from 0 to 3 that getTypeKey
 * returns; there is no key-to-constant lookup.
 */
package com.live.jk.message.entity.message;

public enum EMessageType {
    PHONE_MESSAGE(0),
    GIFT_MESSAGE(1),
    NOTIFICATION_MESSAGE(2),
    SESSION_MESSAGE(3);

    private final int typeKey;

    EMessageType(int typeKey) {
        this.typeKey = typeKey;
    }

    public int getTypeKey() {
        return typeKey;
    }
}
