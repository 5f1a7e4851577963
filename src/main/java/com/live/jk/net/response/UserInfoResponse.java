/*
 * Holds a user's account data as mutable fields with matching setters, plus a nested camera part
 * with a coin amount and a status. Most getters return the raw field, but several shape values for
 * display. The number and coin fall back to fixed text when empty, the level gains a prefix or
 * becomes null, and getDot adds two doubles into a two-decimal string. getIntLevel parses the same
 * level field that getLevel decorates, so both read one source in different forms.
 */
package com.live.jk.net.response;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class UserInfoResponse {

    private String user_id;
    private String user_number;
    private String user_nickname;
    private String user_avatar;
    private String user_gender;
    private String user_birth;
    private String user_constellation;
    private String user_city;
    private String user_intro;
    private String anchor_label;
    /**
     * images is one string here, unlike the string array in the profile detail, so splitting it
     * into separate images is left to the caller.
     */
    private String images;
    private String video;
    private String user_phone;
    private String coin;
    /**
     * Both dot amounts are doubles that default to 0.0, so getDot always has numbers to add even
     * when neither was set.
     */
    private double live_dot;
    private double invite_dot;
    private String level;
    private String friend;
    private String fans;
    private String attention;
    private String user_weight;
    private String user_height;
    private String share_url;
    private String user_province;
    private String user_certification_flg;
    private String anchor_certification_flg;
    private String user_wx_openid;
    private String user_qq_openid;
    private List<String> share_img;
    private CameraBean camera;

    public CameraBean getCamera() {
        return camera;
    }

    public void setCamera(CameraBean camera) {
        this.camera = camera;
    }

    public String getUser_certification_flg() {
        return user_certification_flg;
    }

    public void setUser_certification_flg(String user_certification_flg) {
        this.user_certification_flg = user_certification_flg;
    }

    public String getAnchor_certification_flg() {
        return anchor_certification_flg;
    }

    public void setAnchor_certification_flg(String anchor_certification_flg) {
        this.anchor_certification_flg = anchor_certification_flg;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_number() {
        // TextUtils.isEmpty treats both null and "" as empty, so either case returns the fixed
        // fallback text after the same ID prefix instead of a bare prefix.
        if (TextUtils.isEmpty(user_number)) {
            return "ID：未知";
        }
        return "ID：" + user_number;
    }

    public void setUser_number(String user_number) {
        this.user_number = user_number;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getUser_gender() {
        return user_gender;
    }

    public void setUser_gender(String user_gender) {
        this.user_gender = user_gender;
    }

    public String getUser_birth() {
        return user_birth;
    }

    public void setUser_birth(String user_birth) {
        this.user_birth = user_birth;
    }

    public String getUser_constellation() {
        return user_constellation;
    }

    public void setUser_constellation(String user_constellation) {
        this.user_constellation = user_constellation;
    }

    public String getUser_city() {
        return user_city;
    }

    public void setUser_city(String user_city) {
        this.user_city = user_city;
    }

    public String getUser_intro() {
        return user_intro;
    }

    public void setUser_intro(String user_intro) {
        this.user_intro = user_intro;
    }

    public String getAnchor_label() {
        return anchor_label;
    }

    public void setAnchor_label(String anchor_label) {
        this.anchor_label = anchor_label;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getCoin() {
        // Same empty rule as the number: null or "" gives the fixed fallback text, and any other
        // value, even one made only of spaces, is returned unchanged.
        if (TextUtils.isEmpty(coin)) {
            return "未知";
        }
        return coin;
    }

    public int getIntLevel() {
        // Throws NumberFormatException when level is null, empty or not a whole number such as
        // "3.5". getLevel, by contrast, handles an empty level by returning null.
        return Integer.parseInt(level);
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getDot() {
        // The pattern always keeps exactly two decimal places, so 0.0 plus 0.0 prints "0.00".
        DecimalFormat format = new DecimalFormat("0.00");
        // new BigDecimal(double) keeps each double's exact binary value, and the sum is rounded
        // only once, by the format, which rounds half-even by default. For example, invite_dot 1.5
        // and live_dot 2.25 print "3.75", while 0.125 and 0.0 print "0.12".
        BigDecimal bigDecimal = new BigDecimal(invite_dot);
        BigDecimal bigDecimal1 = new BigDecimal(live_dot);
        return format.format(bigDecimal.add(bigDecimal1));
    }

    public double getLive_dot() {
        return live_dot;
    }

    public void setLive_dot(double live_dot) {
        this.live_dot = live_dot;
    }

    public double getInvite_dot() {
        return invite_dot;
    }

    public void setInvite_dot(double invite_dot) {
        this.invite_dot = invite_dot;
    }

    public String getUser_weight() {
        return user_weight;
    }

    public void setUser_weight(String user_weight) {
        this.user_weight = user_weight;
    }

    public String getUser_height() {
        return user_height;
    }

    public void setUser_height(String user_height) {
        this.user_height = user_height;
    }

    public String getLevel() {
        // Returns null rather than a bare prefix when level is null or "", so callers must
        // null-check before showing it; a level of "7" gives "Lv.7".
        if (TextUtils.isEmpty(level)) {
            return null;
        }
        return "Lv." + level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getFriend() {
        return friend;
    }

    public void setFriend(String friend) {
        this.friend = friend;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getAttention() {
        return attention;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getUser_province() {
        return user_province;
    }

    public void setUser_province(String user_province) {
        this.user_province = user_province;
    }

    public List<String> getShare_img() {
        return share_img;
    }

    public void setShare_img(List<String> share_img) {
        this.share_img = share_img;
    }

    public String getUser_wx_openid() {
        return user_wx_openid;
    }

    public void setUser_wx_openid(String user_wx_openid) {
        this.user_wx_openid = user_wx_openid;
    }

    public String getUser_qq_openid() {
        return user_qq_openid;
    }

    public void setUser_qq_openid(String user_qq_openid) {
        this.user_qq_openid = user_qq_openid;
    }

    @Override
    public String toString() {
        // Prints the raw fields, not the display forms, so an empty number or coin shows as it is
        // here while the getters substitute fallback text. camera and the two certification flags
        // are left out.
        return "UserInfoResponse{" +
            "user_id='" + user_id + '\'' +
            ", user_number='" + user_number + '\'' +
            ", user_nickname='" + user_nickname + '\'' +
            ", user_avatar='" + user_avatar + '\'' +
            ", user_gender='" + user_gender + '\'' +
            ", user_birth='" + user_birth + '\'' +
            ", user_constellation='" + user_constellation + '\'' +
            ", user_city='" + user_city + '\'' +
            ", user_intro='" + user_intro + '\'' +
            ", anchor_label='" + anchor_label + '\'' +
            ", images='" + images + '\'' +
            ", video='" + video + '\'' +
            ", user_phone='" + user_phone + '\'' +
            ", coin='" + coin + '\'' +
            ", live_dot=" + live_dot +
            ", invite_dot=" + invite_dot +
            ", friend='" + friend + '\'' +
            ", fans='" + fans + '\'' +
            ", attention='" + attention + '\'' +
            ", user_weight='" + user_weight + '\'' +
            ", user_height='" + user_height + '\'' +
            ", level='" + level + '\'' +
            ", share_url='" + share_url + '\'' +
            ", user_province='" + user_province + '\'' +
            ", share_img=" + share_img +
            ", user_wx_openid='" + user_wx_openid + '\'' +
            ", user_qq_openid='" + user_qq_openid + '\'' +
            '}';
    }

    /**
     * anchor_coin has two getter and setter pairs, the Anchor_coin pair and the CameraCoin pair,
     * and both use the same float field, so a value set through either is seen through both.
     */
    public static class CameraBean {

        private float anchor_coin;
        /**
         * The status is kept as raw text with no enum mapping, unlike the int status codes in the
         * profile detail.
         */
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public float getAnchor_coin() {
            return anchor_coin;
        }

        public void setAnchor_coin(float anchor_coin) {
            this.anchor_coin = anchor_coin;
        }

        public float getCameraCoin() {
            return anchor_coin;
        }

        public void setCameraCoin(float anchor_coin) {
            this.anchor_coin = anchor_coin;
        }
    }
}
