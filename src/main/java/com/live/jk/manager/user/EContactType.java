/*
 * Relation of another user to this one, each constant bound to the integer code the backend uses,
 * with a lookup from code back to constant.
 */
package com.live.jk.manager.user;

public enum EContactType {
    CONTACT_NULL_TYPE(0),
    CONTACT_ATTENTION_TYPE(1),
    CONTACT_FANS_TYPE(2),
    CONTACT_FRIEND_TYPE(3);

    private final int typeKey;

    EContactType(int typeKey) {
        this.typeKey = typeKey;
    }

    public int getTypeKey() {
        return typeKey;
    }

    /** Unknown codes count as no relation. */
    public static EContactType getContactType(int key) {
        // Linear scan over values(): code 2 returns CONTACT_FANS_TYPE, while code 7 matches
        // nothing and falls through.
        for (EContactType t : values()) {
            if (t.typeKey == key) {
                return t;
            }
        }
        return CONTACT_NULL_TYPE;
    }
}
