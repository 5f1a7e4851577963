// Replacement written for this project: Tencent COS upload, storing the bytes on the stand-in backend (POST upload?key=...).
package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class COSXMLUploadTask {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private CosXmlResultListener listener;
    private Runnable done;

    COSXMLUploadTask(String key, byte[] data) {
        Thread t = new Thread(() -> {
            String url = null, err;
            try {
                // Unlike the COS SDK, no bucket or request signing is used here: the bytes go by
                // plain HTTP POST to the upload endpoint under the jk.api system property (a local
                // address by default), with the key as a query parameter.
                HttpUrl u = HttpUrl.get(System.getProperty("jk.api", "http://127.0.0.1:8765/api/")).resolve("upload")
                        .newBuilder().addQueryParameter("key", key).build();
                RequestBody body = RequestBody.create(MediaType.get("application/octet-stream"), data == null ? new byte[0] : data);
                try (Response r = HTTP.newCall(new Request.Builder().url(u).post(body).build()).execute()) {
                    String s = r.body() == null ? "" : r.body().string();
                    JsonObject env = r.isSuccessful() ? new Gson().fromJson(s, JsonObject.class) : null;
                    if (env != null && "200".equals(env.get("code").getAsString())) url = env.getAsJsonObject("data").get("url").getAsString();
                    err = "upload failed: HTTP " + r.code() + " " + s;
                }
            } catch (Exception e) {
                err = String.valueOf(e);
            }
            String ok = url, msg = err;
            new Handler(Looper.getMainLooper()).post(() -> finish(ok, msg));
        }, "cos-upload");
        t.setDaemon(true);
        t.start();
    }

    private synchronized void finish(String url, String err) {
        done = () -> {
            if (url != null) {
                COSXMLUploadTaskResult res = new COSXMLUploadTaskResult();
                res.accessUrl = url;
                listener.onSuccess(new CosXmlRequest(), res);
            } else {
                listener.onFail(new CosXmlRequest(), new CosXmlClientException(err), null);
            }
        };
        if (listener != null) done.run();
    }

    public synchronized void setCosXmlResultListener(CosXmlResultListener l) {
        listener = l;
        if (done != null && l != null) done.run();
    }

    public static class COSXMLUploadTaskResult extends CosXmlResult {
        public String accessUrl;
    }
}
