/*
 * Data-free message-list entry whose only role is to report PHONE_MESSAGE as its type.
 */
package com.live.jk.message.entity;

import com.live.jk.message.entity.message.EMessageType;
import com.live.jk.message.entity.message.Message;

public class PhoneMessage implements Message {
    @Override
    public EMessageType getMessageType() {
        return EMessageType.PHONE_MESSAGE;
    }
}
