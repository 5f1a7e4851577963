/*
 * Uploads a batch of picked media files to Tencent COS one at a time and reports one joined
 * result. upload fetches the bucket config and then temporary credentials, and stores them with
 * the list in the singleton's fields. It then builds the service with init and uploads the head
 * item with itself as the per-file callback. uploadSuccess either continues with the next head or
 * finishes with a "|" joined URL string, while uploadFailed ends the batch. Each path past the
 * empty-list check ends with completed on the caller's callback.
 */
package com.live.jk.manager.cos;

import android.text.TextUtils;

import com.blankj.utilcode.util.FileIOUtils;
import com.live.jk.App;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.manager.user.UserManager;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.CosConfigResponse;
import com.live.jk.net.response.TempCredentialsResponse;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CosManager implements SingleFileUploadCallback {
    /**
     * Yields the folder prefix of each object key, one folder per hour in the device's default
     * time zone.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("/yyyy/MM/dd/HH/");
    private CosXmlService cosXmlService;
    private CosConfigResponse config;
    private TempCredentialsResponse credentials;
    /**
     * Holds the caller's own list, not a copy, so items removed as they upload also disappear from
     * the list that was passed in.
     */
    private List<LocalMedia> mediaList;
    private UploadCallback uploadCallback;
    private static volatile CosManager instance;
    private ArrayList<String> uploadSuccessList = new ArrayList<>();

    public static CosManager getInstance() {
        if (instance == null) {
            synchronized (CosManager.class) {
                if (instance == null) {
                    instance = new CosManager();
                }
            }
        }
        return instance;
    }

    /**
     * An empty or null list shows a message and returns without calling start or completed on the
     * callback.
     */
    public void upload(List<LocalMedia> list, UploadCallback callback) {
        if (list == null || list.size() == 0) {
            ToastUtil.showMessage("请先添加媒体文件");
            return;
        }
        uploadCallback = callback;
        uploadCallback.start();
        ApiFactory.getInstance().getCosConfig(new BaseEntityObserver<CosConfigResponse>() {
            @Override
            protected void success(CosConfigResponse response) {
                // Credentials are requested only after the config arrives, and neither is stored
                // until both succeed, so a failure leaves the previous config and credentials in
                // place.
                ApiFactory.getInstance().getTempCredentials(new BaseEntityObserver<TempCredentialsResponse>() {
                    @Override
                    protected void success(TempCredentialsResponse response1) {
                        config = response;
                        credentials = response1;
                        mediaList = list;
                        uploadSuccessList.clear();
                        init();
                        // Starts the chain; each later file is started from uploadSuccess, so
                        // files go up strictly in list order.
                        uploadFile(mediaList.get(0), CosManager.this);
                    }

                    @Override
                    protected void error() {
                        super.error();
                        uploadCallback.error();
                        uploadCallback.completed();
                    }
                });
            }

            @Override
            protected void error() {
                super.error();
                uploadCallback.error();
                uploadCallback.completed();
            }
        });
    }

    @Override
    public void uploadSuccess(String url) {
        uploadSuccessList.add(url);
        // Drops the file just finished, which is the head since only the head is ever uploaded.
        if (mediaList.size() > 0) {
            mediaList.remove(0);
        }
        if (mediaList.size() > 0) {
            uploadFile(mediaList.get(0), this);
        } else {
            StringBuilder sb = new StringBuilder();
            for (String path : uploadSuccessList) {
                sb.append(path);
                sb.append("|");
            }
            // The loop leaves a trailing separator that substring trims; for URLs a and b the
            // builder holds "a|b|" and the callback gets "a|b".
            uploadCallback.uploadSuccess(sb.substring(0, sb.length() - 1));
            uploadCallback.completed();
        }
    }

    @Override
    public void uploadFailed() {
        // Clearing the list stops the chain, so files after a failed one are not attempted and
        // earlier successes are not reported.
        mediaList.clear();
        ToastUtil.showMessage("文件上传失败");
        uploadCallback.error();
        uploadCallback.completed();
    }

    private void init() {
        // 1.创建CosXmlServiceConfig
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(config.getRegion())
                .isHttps(true)
                .builder();
        CredentialProvider credentialProvider = new CredentialProvider(credentials.getTmpSecretId(),
                credentials.getTmpSecretKey(), credentials.getSessionToken(), credentials.getStartTime(),
                credentials.getExpiredTime());
        // Built once per batch from the region and credentials fetched in upload, over HTTPS;
        // uploadFile uses this service for every file in that batch.
        cosXmlService = new CosXmlService(App.getInstance(), serviceConfig, credentialProvider);
    }

    private void uploadFile(LocalMedia localMedia, SingleFileUploadCallback callback) {
        TransferConfig transferConfig = new TransferConfig.Builder()
                .setDividsionForCopy(5 * 1024 * 1024)
                .setSliceSizeForCopy(5 * 1024 * 1024) // 复制时，对大于5M的文件默认使用分块复制
                .setDivisionForUpload(2 * 1024 * 1024)
                .setSliceSizeForUpload(1024 * 1024) // 上传时，对大于2M的文件默认使用分块上传
                .build();
        // A new transfer manager is made per file but shares the batch's service; with 1 MiB
        // slices a 3 MiB upload is sent as three parts.
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
        // Key has the form /year/month/day/hour/android/userNum/millis; the hour folder and the
        // millisecond name come from two separate clock reads.
        String cosPath = simpleDateFormat.format(System.currentTimeMillis()) + "android/" + UserManager.getInstance().getUserNum() + "/"
                + System.currentTimeMillis();//对象键（cos上的文件路径名称）
        // Prefers the compressed copy when its path is non-empty and reads the whole file into
        // memory before sending.
        byte[] buffer = FileIOUtils.readFile2BytesByStream(TextUtils.isEmpty(localMedia.getCompressPath()) ? localMedia.getPath() : localMedia.getCompressPath());
        transferManager.upload(config.getBucket(), cosPath, buffer).setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                // The result is cast to the upload-task result type to reach accessUrl, the
                // address passed on as the file's URL.
                COSXMLUploadTask.COSXMLUploadTaskResult imgResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                //服务器的路径
                String imageUrl = imgResult.accessUrl;
                callback.uploadSuccess(imageUrl);
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                callback.uploadFailed();
            }
        });
    }
}
