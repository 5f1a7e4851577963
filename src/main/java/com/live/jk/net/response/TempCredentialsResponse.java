/*
 * Read-only temporary credentials: a secret id, a secret key and a session token, with startTime
 * and expiredTime kept as longs.
 */
package com.live.jk.net.response;

public class TempCredentialsResponse {
    private String tmpSecretId;
    private String tmpSecretKey;
    private String sessionToken;
    private long startTime;
    private long expiredTime;

    public String getTmpSecretId() { return tmpSecretId; }
    public String getTmpSecretKey() { return tmpSecretKey; }
    public String getSessionToken() { return sessionToken; }
    public long getStartTime() { return startTime; }
    public long getExpiredTime() { return expiredTime; }
}
