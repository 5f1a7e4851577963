/*
 * Presence of a user, keyed by the integer codes 0 to 3; only the code-to-constant lookup is
 * exposed, since typeKey has no getter.
 */
package com.live.jk.manager.user;

public enum EUserStatus {
    USER_STATUS_OFF_LINE(0),
    USER_STATUS_ON_LINE(1),
    USER_STATUS_DO_NOT_DISTURB(2),
    USER_STATUS_IN_ROOM(3);

    private final int typeKey;

    EUserStatus(int typeKey) {
        this.typeKey = typeKey;
    }

    /** Unknown codes count as offline. */
    public static EUserStatus getUserStatus(int key) {
        // Example: 3 returns USER_STATUS_IN_ROOM, while -1 or 4 match no constant and fall
        // through.
        for (EUserStatus s : values()) {
            if (s.typeKey == key) {
                return s;
            }
        }
        return USER_STATUS_OFF_LINE;
    }
}
