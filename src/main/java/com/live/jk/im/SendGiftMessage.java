/*
 * A gift-sending message: type, msg and data holding the sender, a list of recipients, the gift
 * and a room part. Its ToAccountBean and GiftBean are the recipient and gift types the other
 * message classes reuse. Those two beans are Serializable, while the outer message, DataBean and
 * RoomBean are not.
 */
package com.live.jk.im;

import java.io.Serializable;
import java.util.List;

public class SendGiftMessage {
    private String type;
    private String msg;
    private DataBean data;

    public String getType() { return type; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private ChatTextMessage.DataBean.FromAccountBean from_account;
        /**
         * A list of recipients, which stays null when the message sets none.
         */
        private List<ToAccountBean> to_account;
        private GiftBean gift;
        private RoomBean room;

        public ChatTextMessage.DataBean.FromAccountBean getFrom_account() { return from_account; }
        public List<ToAccountBean> getTo_account() { return to_account; }
        public GiftBean getGift() { return gift; }
        public RoomBean getRoom() { return room; }

        /**
         * user_id is an int here but a String in FromAccountBean, so convert one side before
         * comparing ids.
         */
        public static class ToAccountBean implements Serializable {
            private int user_id;
            private String user_nickname;
            private String user_avatar;
            /**
             * A per-recipient count, separate from RoomBean's room-level gift_num.
             */
            private int gift_num;
            private int user_enter_room_id;

            public int getUser_id() { return user_id; }
            public void setUser_id(int user_id) { this.user_id = user_id; }
            public String getUser_nickname() { return user_nickname; }
            public void setUser_nickname(String user_nickname) { this.user_nickname = user_nickname; }
            public String getUser_avatar() { return user_avatar; }
            public void setUser_avatar(String user_avatar) { this.user_avatar = user_avatar; }
            public int getGift_num() { return gift_num; }
            public int getUser_enter_room_id() { return user_enter_room_id; }
        }

        /**
         * Every gift field is a String, num included, so the count must be parsed before use. svga
         * is kept apart from the logo image.
         */
        public static class GiftBean implements Serializable {
            private String logo;
            private String name;
            private String num;
            private String svga;

            public String getLogo() { return logo; }
            public String getName() { return name; }
            public String getNum() { return num; }
            public String getSvga() { return svga; }
        }

        /**
         * Carries only a room-level gift_num, distinct from each recipient's gift_num.
         */
        public static class RoomBean {
            private int gift_num;

            public int getGift_num() { return gift_num; }
        }
    }
}
