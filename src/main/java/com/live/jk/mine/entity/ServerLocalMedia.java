/*
 * A picked media item that also remembers its server-side id, URL and status; these three are
 * fixed at construction, while the inherited LocalMedia fields are set afterwards, as MediaHelper
 * does.
 */
package com.live.jk.mine.entity;

import com.luck.picture.lib.entity.LocalMedia;

public class ServerLocalMedia extends LocalMedia {
    private String serverId;
    private String serverUrl;
    private String serverStatus;

    public ServerLocalMedia(String serverId, String serverUrl, String serverStatus) {
        this.serverId = serverId;
        this.serverUrl = serverUrl;
        this.serverStatus = serverStatus;
    }

    public String getServerId() { return serverId; }
    public String getServerUrl() { return serverUrl; }
    public String getServerStatus() { return serverStatus; }
}
