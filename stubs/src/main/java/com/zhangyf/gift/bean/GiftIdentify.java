// Stands in for RewardLayout's GiftIdentify (replacement written for this project): what RewardLayout reads and
// writes on a gift bean.
package com.zhangyf.gift.bean;

public interface GiftIdentify extends Comparable<GiftIdentify> {
    int getTheGiftId();

    void setTheGiftId(int theGiftId);

    int getTheUserId();

    void setTheUserId(int theUserId);

    int getTheGiftCount();

    void setTheGiftCount(int theGiftCount);

    int getTheSendGiftSize();

    void setTheSendGiftSize(int theSendGiftSize);

    long getTheGiftStay();

    void setTheGiftStay(long theGiftStay);

    long getTheLatestRefreshTime();

    void setTheLatestRefreshTime(long theLatestRefreshTime);

    int getTheCurrentIndex();

    void setTheCurrentIndex(int currentIndex);
}
