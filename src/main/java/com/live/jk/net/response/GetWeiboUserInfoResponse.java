/*
 * Read-only holder of three user strings, idstr, nickName and profile_image_url; the getter names
 * keep the underscores of the field names.
 */
package com.live.jk.net.response;

public class GetWeiboUserInfoResponse {
    private String idstr;
    private String nickName;
    private String profile_image_url;

    public String getIdstr() { return idstr; }
    public String getNickName() { return nickName; }
    public String getProfile_image_url() { return profile_image_url; }
}
