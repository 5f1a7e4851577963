package com.live.jk.manager.cos;

public interface UploadCallback {
    void start();

    /** The urls of all files, joined with "|". */
    void uploadSuccess(String url);

    void error();

    void completed();
}
