/*
 * Serializable read-only record of certification details: a status, personal data such as name,
 * phone, gender, height, weight and birthday, location fields, a sign and anchor_label, each held
 * as a String and returned unchanged.
 */
package com.live.jk.net.response;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance be written to an object stream; with no
 * serialVersionUID declared, the default computed one changes whenever fields are added or
 * removed, so older serialized forms stop matching.
 */
public class CertifyResponse implements Serializable {
    private String status;
    private String name;
    private String phone;
    private String gender;
    private String height;
    private String weight;
    private String birthday;
    private String constellation;
    private String city;
    private String sign;
    private String user_province;
    private String user_city;
    private String anchor_label;

    public String getStatus() { return status; }
    public String getName() { return name; }
    public String getPhone() { return phone; }
    public String getGender() { return gender; }
    public String getHeight() { return height; }
    public String getWeight() { return weight; }
    public String getBirthday() { return birthday; }
    public String getConstellation() { return constellation; }
    public String getCity() { return city; }
    public String getSign() { return sign; }
    public String getUser_province() { return user_province; }
    public String getUser_city() { return user_city; }
    public String getAnchor_label() { return anchor_label; }
}
