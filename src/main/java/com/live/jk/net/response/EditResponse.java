/*
 * Read-only profile snapshot: string fields for avatar, nickname, gender, birth, constellation,
 * city, intro, phone, label, height and weight, plus image and video lists of FileResponse; every
 * getter returns its field as stored.
 */
package com.live.jk.net.response;

import java.util.List;

public class EditResponse {
    private String user_avatar;
    private String user_nickname;
    private String user_gender;
    private String user_birth;
    private String user_constellation;
    private String user_city;
    private String user_intro;
    private String user_phone;
    private String anchor_label;
    /**
     * Both media getters hand back the very List objects held here, so a caller that edits a
     * returned list changes this instance; either list is null if never set.
     */
    private List<FileResponse> images;
    private List<FileResponse> video;
    /**
     * Height and weight are strings, so any numeric use needs parsing by the caller.
     */
    private String user_height;
    private String user_weight;

    public String getUser_avatar() { return user_avatar; }
    public String getUser_nickname() { return user_nickname; }
    public String getUser_gender() { return user_gender; }
    public String getUser_birth() { return user_birth; }
    public String getUser_constellation() { return user_constellation; }
    public String getUser_city() { return user_city; }
    public String getUser_intro() { return user_intro; }
    public String getUser_phone() { return user_phone; }
    public String getAnchor_label() { return anchor_label; }
    public List<FileResponse> getImages() { return images; }
    public List<FileResponse> getVideo() { return video; }
    public String getUser_height() { return user_height; }
    public String getUser_weight() { return user_weight; }
}
