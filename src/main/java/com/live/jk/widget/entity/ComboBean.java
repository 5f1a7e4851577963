/*
 * Serializable data holder for a combo answer: a room id and a list of combos. Each combo has a
 * fee and its gifts, and each gift has a logo, name, count and coin value, all kept as strings.
 */
package com.live.jk.widget.entity;

import java.io.Serializable;
import java.util.List;

public class ComboBean implements Serializable {
    private String user_enter_room_id;
    private List<ComboListBean> combo;

    public String getUser_enter_room_id() { return user_enter_room_id; }
    public List<ComboListBean> getCombo() { return combo; }

    /**
     * The nested classes are Serializable too, which Java needs in order to serialize a whole
     * ComboBean.
     */
    public static class ComboListBean implements Serializable {
        private String fee;
        private List<GiftsBean> gifts;

        public String getFee() { return fee; }
        public List<GiftsBean> getGifts() { return gifts; }

        public static class GiftsBean implements Serializable {
            private String logo;
            private String name;
            private String gift_num;
            private String coin;

            public String getLogo() { return logo; }
            public String getName() { return name; }
            public String getGift_num() { return gift_num; }
            public String getCoin() { return coin; }
        }
    }
}
