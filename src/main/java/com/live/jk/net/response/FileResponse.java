/*
 * Serializable holder of a file's id, url and status strings; each has a setter, so the object can
 * be built in code as well as read.
 */
package com.live.jk.net.response;

import java.io.Serializable;

public class FileResponse implements Serializable {
    private String id;
    private String url;
    private String status;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
}
