/*
 * Fetches the share-background description from the server and caches its avatar and background
 * images on local storage. Each URL maps to a path from FileDirUtils.createFileDirPath(url,
 * "share"), and it is downloaded only when no file exists there yet. A received body is written to
 * that path on a new thread. Failures are ignored, so a missing file is simply requested again on
 * the next call.
 */
package com.live.jk.file;

import android.util.Log;

import com.blankj.utilcode.util.FileIOUtils;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.GetShareBackgroundResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.InputStream;

import okhttp3.ResponseBody;

public class ShareFileUtils {

  public static void downloadShareBackground() {
    ApiFactory.getInstance().getShareBackground(new BaseEntityObserver<GetShareBackgroundResponse>() {
      @Override
      protected void success(GetShareBackgroundResponse getShareBackgroundResponse) {

        String avatarPath = FileDirUtils.createFileDirPath(getShareBackgroundResponse.getAvatar(), "share");
        // The existence check makes each URL download at most once while its cached file remains.
        if (!FileDirUtils.checkIsDownload(avatarPath)) {
          download(getShareBackgroundResponse.getAvatar(), avatarPath);
        }
        // Backgrounds use the same "share" file name, but each one gets its own hashed directory,
        // so they never overwrite one another.
        for (String background : getShareBackgroundResponse.getBackground()) {
          String backgroundPath = FileDirUtils.createFileDirPath(background, "share");
          if (!FileDirUtils.checkIsDownload(backgroundPath)) {
            download(background, backgroundPath);
          }
        }

      }
    });
  }

  private static void download(String url, final String path) {
    ApiFactory.getInstance().download(url, new Observer<ResponseBody>() {
      @Override
      public void onSubscribe(Disposable d) {

      }

      @Override
      public void onNext(ResponseBody responseBody) {
        if (responseBody != null) {
          // A null body writes nothing, so the path stays absent and a later call retries it.
          save(path, responseBody);
        }

      }

      @Override
      public void onError(Throwable e) {

      }

      @Override
      public void onComplete() {

      }
    });
  }

  private static void save(final String path,final ResponseBody responseBody){
    // Reading the response stream blocks, so the copy runs off the callback's thread and logs
    // whether the write succeeded.
    new Thread(new Runnable() {
      @Override
      public void run() {
        InputStream is = responseBody.byteStream();
        boolean b = FileIOUtils.writeFileFromIS(path, is);
        Log.e("文件保存结果",  b + "");
      }
    }).start();
  }
}
