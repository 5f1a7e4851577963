/*
 * Read-only pair of invite_code and from strings, each null when absent.
 */
package com.live.jk.net.response;

public class OpenInstallData {
    private String invite_code;
    private String from;

    public String getInvite_code() { return invite_code; }
    public String getFrom() { return from; }
}
