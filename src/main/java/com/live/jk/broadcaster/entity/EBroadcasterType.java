/*
 * Two kinds of broadcaster list: recommended and new.
 */
package com.live.jk.broadcaster.entity;

public enum EBroadcasterType {
    BROADCASTER_RECOMMEND,
    BROADCASTER_NEW
}
