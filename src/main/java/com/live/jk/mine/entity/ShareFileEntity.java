/*
 * Names the local file for a share background; FileDirUtils recomputes the path from the URL on
 * every call.
 */
package com.live.jk.mine.entity;

import com.live.jk.file.FileDirUtils;

public class ShareFileEntity {
    private String backgroundUrl;

    public ShareFileEntity(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    /** The poster drawn for this background. */
    public String getLocalPath() {
        return FileDirUtils.createShareFileDirPath(backgroundUrl);
    }
}
