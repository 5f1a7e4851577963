// Stands in for small-video-record2's MediaRecorderBase (replacement written for this project): only the
// frame-rate bounds its subclass sets; no recording.
package com.mabeijianxi.smallvideorecord2;

public abstract class MediaRecorderBase {
    protected int MAX_FRAME_RATE = 20;
    protected int MIN_FRAME_RATE = 8;
}
