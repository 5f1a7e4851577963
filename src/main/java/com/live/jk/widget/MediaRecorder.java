/*
 * Abstract recorder built on the small-video library base that adds setters for the frame-rate
 * bounds it inherits.
 */
package com.live.jk.widget;

import com.mabeijianxi.smallvideorecord2.MediaRecorderBase;

public abstract class MediaRecorder extends MediaRecorderBase {

    /**
     * Writes the inherited field directly, and the value is stored as given with no range check.
     */
    public void setMaxFrameRate(int MAX_FRAME_RATE) {
        this.MAX_FRAME_RATE = MAX_FRAME_RATE;
    }

    public void setMinFrameRate(int MIN_FRAME_RATE) {
        this.MIN_FRAME_RATE = MIN_FRAME_RATE;
    }

    public void setVideo(){

    }
}
