/*
 * Contact list tabs; the ordinal indexes ApiFactory.CONTACT_TYPES, so the order must stay friend,
 * attention, fans.
 */
package com.live.jk.message.entity.contact;

public enum EContactType {
    CONTACT_FRIEND,
    CONTACT_ATTENTION,
    CONTACT_FANS
}
