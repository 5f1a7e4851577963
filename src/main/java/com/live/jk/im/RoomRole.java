package com.live.jk.im;

public enum RoomRole {
    ROOM_OWNER, ROOM_MANAGER, ROOM_AUDIENCE;

    /** True when the viewer outranks the target identity ("house_admin" owner, "admin" manager, else audience). */
    public static boolean compare(String targetIdentity, RoomRole viewer) {
        RoomRole target = "house_admin".equals(targetIdentity) ? ROOM_OWNER : "admin".equals(targetIdentity) ? ROOM_MANAGER : ROOM_AUDIENCE;
        return viewer.ordinal() < target.ordinal();
    }
}
