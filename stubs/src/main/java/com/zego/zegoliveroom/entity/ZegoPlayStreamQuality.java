// Plain stand-in for the Zego LiveRoom SDK (no media): calls succeed and call back with success on the main thread.
package com.zego.zegoliveroom.entity;

public class ZegoPlayStreamQuality {
}
