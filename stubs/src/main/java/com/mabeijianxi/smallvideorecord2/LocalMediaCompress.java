// Stands in for small-video-record2's LocalMediaCompress (replacement written for this project): no compression;
// hands back the input video, succeeding when that file exists.
package com.mabeijianxi.smallvideorecord2;

import com.mabeijianxi.smallvideorecord2.model.LocalMediaConfig;
import com.mabeijianxi.smallvideorecord2.model.OnlyCompressOverBean;

import java.io.File;

public class LocalMediaCompress {
    private final LocalMediaConfig config;

    public LocalMediaCompress(LocalMediaConfig config) {
        this.config = config;
    }

    public OnlyCompressOverBean startCompress() {
        String path = config.getVideoPath();
        return new OnlyCompressOverBean(path != null && new File(path).isFile(), path);
    }
}
