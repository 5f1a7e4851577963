// Replacement written for this project: Tencent COS upload, storing the bytes on the stand-in backend (POST upload?key=...).
package com.tencent.qcloud.core.auth;

public class SessionQCloudCredentials implements QCloudLifecycleCredentials {
    public SessionQCloudCredentials(String secretId, String secretKey, String token, long startTime, long expiredTime) {
    }
}
