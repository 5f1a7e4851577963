/*
 * Wraps a video-room mic change whose data block holds the list of VideoMicChangeEntity items;
 * either getter returns null when the payload lacked that part.
 */
package com.live.jk.im;

import com.live.jk.room.VideoMicChangeEntity;
import java.util.List;

public class VideoMicChangeMessage {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<VideoMicChangeEntity> microphone;

        public List<VideoMicChangeEntity> getMicrophone() { return microphone; }
    }
}
