/*
 * Holds the coin, gift id, gift count, logo and title of a first-charge entry, and only the title
 * has a getter and setter.
 */
package com.live.jk.main.entity;

public class FirstCharge {

    private String coin;
    private String firstChargeTitle;
    private String gift_id;
    private String gift_num;
    private String logo;

    public String getFirstChargeTitle() {
        return firstChargeTitle;
    }

    public void setFirstChargeTitle(String firstChargeTitle) {
        this.firstChargeTitle = firstChargeTitle;
    }
}
