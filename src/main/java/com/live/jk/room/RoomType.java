/*
 * Maps a chat mode and chat type pair to one of three room kinds, each holding an integer key.
 */
package com.live.jk.room;

/**
 * 类功能:判断房间类型
 */
public enum RoomType {
    ROOM_TYPE_SINGLE_PLAYER_LIVE_VIDEO(0),//单人视频直播
    ROOM_TYPE_MULTI_PLAYER_LIVE_VIDEO(1),//多人视频聊天
    ROOM_TYPE_MULTI_PLAYER_AUDIO_LIVE(2);//多人语音聊天

    private int typeKey;

    RoomType(int key) {
        this.typeKey = key;
    }

    /**
     * Any chat_type but "video", null included, gives the audio room whatever chat_mode is; under
     * "video" only "solo" gives the single-player room.
     */
    public static RoomType getRoomType(String chat_mode, String chat_type) {
        if ("video".equals(chat_type)) {
            if ("solo".equals(chat_mode)) {
                return ROOM_TYPE_SINGLE_PLAYER_LIVE_VIDEO;
            } else {
                return ROOM_TYPE_MULTI_PLAYER_LIVE_VIDEO;
            }
        } else {
            return ROOM_TYPE_MULTI_PLAYER_AUDIO_LIVE;
        }
    }

    public int getTypeKey() {
        return this.typeKey;
    }
}
