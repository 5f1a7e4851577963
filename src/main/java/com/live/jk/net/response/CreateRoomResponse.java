/*
 * Holds a single room_id string, exposed through getRoom_id.
 */
package com.live.jk.net.response;

public class CreateRoomResponse {
    private String room_id;

    public String getRoom_id() { return room_id; }
}
