/*
 * Read-only holder of a single room_id string.
 */
package com.live.jk.single.entity;

public class ApplyConnect {
    private String room_id;

    public String getRoom_id() { return room_id; }
}
