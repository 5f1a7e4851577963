/*
 * Builds local storage paths for downloaded files under the external storage root, naming each by
 * the MD5 of its URL so that the same URL always maps to the same place. Per-URL files go in
 * "/jk/<md5>/<urlType>", while share files sit flat in "/jk/share/<md5>". The create methods make
 * the directory before returning and return null when the storage path is empty. getPath gives the
 * same per-URL path without creating anything.
 */
package com.live.jk.file;

import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileUtils;

public class FileDirUtils {

  public static String createFileDirPath(String url, String urlType) {
    String sdPath = Environment.getExternalStorageDirectory().getPath();
    String md5Url = EncryptUtils.encryptMD5ToString(url);
    if (!TextUtils.isEmpty(sdPath)) {
      String path = sdPath + "/jk/" + md5Url;
      FileUtils.createOrExistsDir(path);
      // With urlType "share", the result is "<sdPath>/jk/<md5>/share", a file inside the directory
      // that was just made.
      return path + "/" + urlType;
    }
    return null;
  }

  public static String createShareFileDirPath(String url) {
    String sdPath = Environment.getExternalStorageDirectory().getPath();
    String md5Url = EncryptUtils.encryptMD5ToString(url);
    if (!TextUtils.isEmpty(sdPath)) {
      String path = sdPath + "/jk/share";
      FileUtils.createOrExistsDir(path);
      // Unlike createFileDirPath, the hash is the file name here, so all share files share one
      // directory.
      return path + "/" + md5Url;
    }
    return null;
  }

  //检测文件是否下载
  public static boolean checkIsDownload(String path) {
    return FileUtils.isFileExists(path);
  }

  /**
   * The path comes from createShareFileDirPath, so checking also creates "/jk/share" if it is
   * absent.
   */
  public static boolean checkShareFileIsExist(String url) {
    String path = createShareFileDirPath(url);
    return FileUtils.isFileExists(path);
  }

  public static void deleteShareFile() {
    String sdPath = Environment.getExternalStorageDirectory().getPath();
    // This empties the directory that createShareFileDirPath fills, which makes every later
    // checkShareFileIsExist return false until files are saved again.
    FileUtils.deleteFilesInDir(sdPath + "/jk/share/");
  }

  public static String getPath(String url, String urlType) {
    String path =
        Environment.getExternalStorageDirectory()
            + "/jk/"
            + EncryptUtils.encryptMD5ToString(url)
            + "/"
            + urlType;
    return path;
  }
}
