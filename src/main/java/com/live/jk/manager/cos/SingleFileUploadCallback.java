/*
 * Reports the end of one file upload: its URL on success, or a bare failure signal.
 */
package com.live.jk.manager.cos;

public interface SingleFileUploadCallback {
    void uploadSuccess(String url);

    void uploadFailed();
}
