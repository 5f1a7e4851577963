/*
 * Holds one gift's catalog fields (id, name, coin, logo, gift_num) together with the display state
 * that the GiftIdentify methods read and write: user id, count, send size, stay time, last refresh
 * time and current index. The id is kept as a String and converted to and from int for the
 * interface. Instances are ordered by last refresh time and can be copied with clone.
 */
package com.live.jk.net.response;

import com.zhangyf.gift.bean.GiftIdentify;

public class GiftResponse implements GiftIdentify, Cloneable {
    private long giftStay = 2000;//礼物停留时间
    private String id;
    private String name;
    private String coin;
    private String logo;
    private String gift_num;
    private String sendToUserName;
    private String sendUserAvatar;

    private String sendUserName;

    public String getSendUserName() {
        return sendUserName;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    /**
     * Leaves every String null and every number 0, except giftStay, which keeps its initial 2000.
     */
    public GiftResponse() {
    }

    /**
     * Sets only the five catalog fields. The display-state fields start at 0, giftStay at 2000,
     * and the sender fields at null.
     */
    public GiftResponse(String id, String name, String coin, String logo, String gift_num) {
        this.id = id;
        this.name = name;
        this.coin = coin;
        this.logo = logo;
        this.gift_num = gift_num;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getGift_num() {
        return gift_num;
    }

    public void setGift_num(String gift_num) {
        this.gift_num = gift_num;
    }

    /**
     * Parses id as a decimal int, so a null or non-numeric id throws NumberFormatException. For
     * example, "12" gives 12.
     */
    @Override
    public int getTheGiftId() {
        return Integer.parseInt(id);
    }

    /**
     * Stores the int back as decimal text, so 12 becomes "12" and getTheGiftId returns 12 again.
     */
    @Override
    public void setTheGiftId(int theGiftId) {
        this.id = String.valueOf(theGiftId);
    }

    public String getSendToUserName() {
        return sendToUserName;
    }

    public void setSendToUserName(String sendToUserName) {
        this.sendToUserName = sendToUserName;
    }

    public String getSendUserAvatar() {
        return sendUserAvatar;
    }

    public void setSendUserAvatar(String sendUserAvatar) {
        this.sendUserAvatar = sendUserAvatar;
    }

    @Override
    public int getTheUserId() {
        return userId;
    }

    @Override
    public void setTheUserId(int theUserId) {
        this.userId = theUserId;
    }

    private int giftCount;

    private int userId;

    @Override
    public int getTheGiftCount() {
        return giftCount;
    }

    @Override
    public void setTheGiftCount(int theGiftCount) {
        this.giftCount = theGiftCount;
    }

    private int giftSize;

    @Override
    public int getTheSendGiftSize() {
        return this.giftSize;
    }

    @Override
    public void setTheSendGiftSize(int theSendGiftSize) {
        this.giftSize = theSendGiftSize;
    }

    @Override
    public long getTheGiftStay() {
        return giftStay;
    }

    @Override
    public void setTheGiftStay(long theGiftStay) {
        this.giftStay = theGiftStay;
    }

    private long latestRefreshTime;

    @Override
    public long getTheLatestRefreshTime() {
        return latestRefreshTime;
    }

    @Override
    public void setTheLatestRefreshTime(long theLatestRefreshTime) {
        this.latestRefreshTime = theLatestRefreshTime;
    }


    private int currentIndex;

    @Override
    public int getTheCurrentIndex() {
        return currentIndex;
    }

    @Override
    public void setTheCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    /**
     * Subtracts the other item's refresh time from this one and casts the difference to int, so
     * the item refreshed earlier sorts first. For example, 1000 against 1500 gives -500.
     */
    @Override
    public int compareTo(GiftIdentify another) {
        return (int) (getTheLatestRefreshTime() - another.getTheLatestRefreshTime());
    }

    /**
     * Object.clone copies every field. All of them are primitives or Strings, so the copy's fields
     * can be reassigned without touching the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
