/*
 * Holds the gifts won by one smash request as a list of GiftListBean entries. SmashEggPresenter
 * passes it to one of the three smash callbacks, and EggRecordAdapter renders GiftListBean rows.
 */
package com.live.jk.smashEgg.entity;

import java.io.Serializable;
import java.util.List;

public class GiftBean implements Serializable {

    /**
     * Null until set, so a caller must check it before iterating.
     */
    private List<GiftListBean> gift;

    public List<GiftListBean> getGift() {
        return gift;
    }

    public void setGift(List<GiftListBean> gift) {
        this.gift = gift;
    }

    @Override
    public String toString() {
        return "GiftBean{" +
                "gift=" + gift +
                '}';
    }

    /**
     * Holds one gift entry: every field is a String except gift_num, an int that defaults to 0.
     */
    public static class GiftListBean implements Serializable {

        private String gift_name;
        /**
         * Kept as a String, and EggRecordAdapter shows it as-is as the row's value text.
         */
        private String gift_coin;
        private int gift_num;
        private String gift_logo;
        private String egg_award_type;

        public String getGift_name() {
            return gift_name;
        }

        public void setGift_name(String gift_name) {
            this.gift_name = gift_name;
        }

        public String getGift_coin() {
            return gift_coin;
        }

        public void setGift_coin(String gift_coin) {
            this.gift_coin = gift_coin;
        }

        public int getGift_num() {
            return gift_num;
        }

        public void setGift_num(int gift_num) {
            this.gift_num = gift_num;
        }

        public String getGift_logo() {
            return gift_logo;
        }

        public void setGift_logo(String gift_logo) {
            this.gift_logo = gift_logo;
        }

        public String getEgg_award_type() {
            return egg_award_type;
        }

        public void setEgg_award_type(String egg_award_type) {
            this.egg_award_type = egg_award_type;
        }

        /**
         * String fields are printed in single quotes and gift_num without them, so an unset name
         * prints as gift_name='null'.
         */
        @Override
        public String toString() {
            return "GiftListBean{" +
                    "gift_name='" + gift_name + '\'' +
                    ", gift_coin='" + gift_coin + '\'' +
                    ", gift_num=" + gift_num +
                    ", gift_logo='" + gift_logo + '\'' +
                    ", egg_award_type='" + egg_award_type + '\'' +
                    '}';
        }
    }
}
