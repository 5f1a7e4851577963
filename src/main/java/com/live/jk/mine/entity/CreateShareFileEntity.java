/*
 * Inputs for a share image: the background URL, a local path, the link to share, and the user's
 * name and number. All five are set in the constructor and have no setters, so an instance never
 * changes after creation.
 */
package com.live.jk.mine.entity;

public class CreateShareFileEntity {
    private String shareBackgroundUrl;
    private String localPath;
    private String shareUrl;
    private String userName;
    private String userNum;

    public CreateShareFileEntity(String shareBackgroundUrl, String localPath, String shareUrl, String userName, String userNum) {
        this.shareBackgroundUrl = shareBackgroundUrl;
        this.localPath = localPath;
        this.shareUrl = shareUrl;
        this.userName = userName;
        this.userNum = userNum;
    }

    public String getShareBackgroundUrl() { return shareBackgroundUrl; }
    public String getLocalPath() { return localPath; }
    public String getShareUrl() { return shareUrl; }
    public String getUserName() { return userName; }
    public String getUserNum() { return userNum; }
}
