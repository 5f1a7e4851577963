/*
 * Holds the result of a room-creation check: room id, open flag, type, category and a power
 * string, from which room-type permissions are derived. Both hasPermission methods and
 * getFirsPermission split power and scan the pieces in order. Each piece is matched against "1",
 * "2" and "3", which hasPermission(RoomType) pairs with single-player video, multi-player video
 * and multi-player audio rooms.
 */
package com.live.jk.net.response;

import com.live.jk.room.RoomType;

import java.io.Serializable;

public class CheckCreateResponse implements Serializable {
    private String room_id;
    private String room_open_flg;
    private String room_type;
    private String room_category;
    private String power;

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getRoom_open_flg() {
        return room_open_flg;
    }

    public void setRoom_open_flg(String room_open_flg) {
        this.room_open_flg = room_open_flg;
    }

    public String getRoom_type() {
        return room_type;
    }

    public void setRoom_type(String room_type) {
        this.room_type = room_type;
    }

    public String getRoom_category() {
        return room_category;
    }

    public void setRoom_category(String room_category) {
        this.room_category = room_category;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getPower() {
        return power;
    }

    /**
     * Returns true as soon as any piece equals "1", "2" or "3". power must be non-null, or split
     * throws NullPointerException.
     */
    public boolean hasPermission() {
        String[] powers = power.split("|");
        for (String power : powers) {
            if ("1".equals(power) || "2".equals(power) || "3".equals(power))
                return true;
        }
        return false;
    }

    /**
     * Each of the three room types is checked only against its own code. Any other RoomType,
     * including null, gives false.
     */
    public boolean hasPermission(RoomType roomType) {
        String[] powers = power.split("|");
        for (String power : powers) {
            if (roomType == RoomType.ROOM_TYPE_SINGLE_PLAYER_LIVE_VIDEO) {
                if ("1".equals(power))
                    return true;
            } else if (roomType == RoomType.ROOM_TYPE_MULTI_PLAYER_LIVE_VIDEO) {
                if ("2".equals(power))
                    return true;
            } else if (roomType == RoomType.ROOM_TYPE_MULTI_PLAYER_AUDIO_LIVE) {
                if ("3".equals(power))
                    return true;
            }
        }
        return false;
    }

    /**
     * The first piece equal to "1" or "2" decides the result, so "2" ahead of "1" gives
     * multi-player video. When neither appears, the audio type is returned whether or not "3" is
     * present.
     */
    public RoomType getFirsPermission() {
        String[] powers = power.split("|");
        for (String power : powers) {
            if ("1".equals(power))
                return RoomType.ROOM_TYPE_SINGLE_PLAYER_LIVE_VIDEO;
            else if ("2".equals(power))
                return RoomType.ROOM_TYPE_MULTI_PLAYER_LIVE_VIDEO;
        }
        return RoomType.ROOM_TYPE_MULTI_PLAYER_AUDIO_LIVE;
    }

    /**
     * Prints only power and room_id.
     */
    @Override
    public String toString() {
        return "CheckCreateResponse{" +
                "power='" + power + '\'' +
                ", room_id='" + room_id + '\'' +
                '}';
    }
}
