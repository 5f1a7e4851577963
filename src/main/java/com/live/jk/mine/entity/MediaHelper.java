/*
 * Converts between the picker's LocalMedia and ServerLocalMedia, the subclass that also records a
 * server id, URL and status.
 */
package com.live.jk.mine.entity;

import com.luck.picture.lib.entity.LocalMedia;
import java.util.ArrayList;
import java.util.List;

public class MediaHelper {
    /** Copies a picked media into a grid item that knows its server id, URL and status. */
    public static ServerLocalMedia getServerLocalMedia(LocalMedia media, String serverId, String serverUrl, String serverStatus) {
        // Only the fields set below are copied; anything else on the picked media is not carried
        // over to the new item.
        ServerLocalMedia m = new ServerLocalMedia(serverId, serverUrl, serverStatus);
        m.setPath(media.getPath());
        m.setMimeType(media.getMimeType());
        m.setChooseModel(media.getChooseModel());
        m.setCut(media.isCut());
        m.setCutPath(media.getCutPath());
        m.setCompressed(media.isCompressed());
        m.setCompressPath(media.getCompressPath());
        m.setAndroidQToPath(media.getAndroidQToPath());
        m.setOriginal(media.isOriginal());
        m.setOriginalPath(media.getOriginalPath());
        return m;
    }

    public static List<LocalMedia> getLocalMediaList(List<ServerLocalMedia> list) {
        // A new list holding the same element objects, typed as LocalMedia; a null list throws
        // NullPointerException.
        return new ArrayList<LocalMedia>(list);
    }
}
