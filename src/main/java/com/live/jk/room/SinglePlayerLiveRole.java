package com.live.jk.room;

/**
 * 类功能:定义单人视频直播角色
 */

public enum SinglePlayerLiveRole {
    /**
     * These roles carry no key values, unlike RoomType. Their ordinals follow declaration order.
     */
    ANCHOR, //主播
    RICH, //土豪
    AUDIENCE  //观众
}
