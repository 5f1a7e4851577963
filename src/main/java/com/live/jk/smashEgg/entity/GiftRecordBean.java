/*
 * One record with a list of GiftBean entries, an int egg_pond_type and a long create_time. The
 * record and its nested gifts are Serializable, so a list of records can be passed in a Bundle.
 */
package com.live.jk.smashEgg.entity;

import java.io.Serializable;
import java.util.List;

public class GiftRecordBean implements Serializable {
    private List<GiftBean> gift;
    private int egg_pond_type;
    private long create_time;

    public List<GiftBean> getGift() { return gift; }
    public int getEgg_pond_type() { return egg_pond_type; }
    public long getCreate_time() { return create_time; }

    /**
     * Logo, name, coin and count, all read-only strings.
     */
    public static class GiftBean implements Serializable {
        private String gift_logo;
        private String gift_name;
        private String gift_coin;
        private String gift_num;

        public String getGift_logo() { return gift_logo; }
        public String getGift_name() { return gift_name; }
        public String getGift_coin() { return gift_coin; }
        public String getGift_num() { return gift_num; }
    }
}
