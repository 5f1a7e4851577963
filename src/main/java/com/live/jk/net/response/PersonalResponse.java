/*
 * Models a personal profile as three nested parts: a camera part with one coin count, a detail
 * part with the person's own profile fields, and a below-detail part holding a gift wall, a list
 * of affinity entries, a room entry and a label list. The outer object only holds references to
 * the three parts, so any of them may be null and callers must check before reading deeper. Most
 * getters return the stored value as is. A few in the detail part format text for display, or turn
 * stored ints and strings into enum values through lookup methods on the user enum types.
 */
package com.live.jk.net.response;

import com.live.jk.manager.user.EAttentionStatus;
import com.live.jk.manager.user.EUserSexType;
import com.live.jk.manager.user.EUserStatus;

import java.io.Serializable;
import java.util.List;

public class PersonalResponse {

    /**
     * Each part is a static nested class, so it can be built and read without an outer instance.
     */
    private CameraBean camera;
    private DetailBean detail;
    private BelowDetailBean below_detail;

    public CameraBean getCamera() {
        return camera;
    }

    public void setCamera(CameraBean camera) {
        this.camera = camera;
    }

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public BelowDetailBean getBelow_detail() {
        return below_detail;
    }

    public void setBelow_detail(BelowDetailBean below_detail) {
        this.below_detail = below_detail;
    }

    public static class CameraBean {
        /**
         * Held as an int, so this camera part stores only whole coin amounts.
         */
        private int anchor_coin;

        public int getAnchor_coin() {
            return anchor_coin;
        }

        public void setAnchor_coin(int anchor_coin) {
            this.anchor_coin = anchor_coin;
        }
    }

    /**
     * Most fields stay raw text. user_status and status are ints that only leave this class as
     * enum values, and level and user_number gain display prefixes when read.
     */
    public static class DetailBean {

        private String anchor_certification_flg;
        private String user_number;
        private String user_nickname;
        private String user_avatar;
        private String consume;
        /**
         * Defaults to 0 when never set, and the getter passes that 0 to the same enum lookup as
         * any other code.
         */
        private int user_status;
        private String user_intro;
        private String level;
        private String user_gender;
        private String[] images;
        private String attention;
        private int status;
        /**
         * Returned as the raw int with no enum or boolean conversion, so callers compare the
         * number themselves.
         */
        private int is_self;
        private String anchor_label;
        private String user_birth;
        private String user_constellation;
        private String user_city;
        private String fans;
        private String user_enter_room_id;


        public String getAnchor_certification_flg() {
            return anchor_certification_flg;
        }

        public void setAnchor_certification_flg(String anchor_certification_flg) {
            this.anchor_certification_flg = anchor_certification_flg;
        }

        public String getUser_number() {
            // Prepends the ID prefix with no empty check, so a null number yields the prefix
            // followed by "null", since string concatenation prints null that way. No getter
            // returns the raw number.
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


        public EUserStatus getUser_status() {
            // Converts on every call rather than storing the enum, so the setter takes an int
            // while the getter returns a different type. What an unknown code maps to is decided
            // by EUserStatus.getUserStatus.
            return EUserStatus.getUserStatus(user_status);
        }

        public void setUser_status(int user_status) {
            this.user_status = user_status;
        }

        public String getUser_intro() {
            return user_intro;
        }

        public void setUser_intro(String user_intro) {
            this.user_intro = user_intro;
        }

        public String getLevel() {
            // Display form with a "Lv." prefix: level "5" reads "Lv.5", and a null level gives
            // "Lv.null".
            return "Lv." + level;
        }

        /**
         * Despite its name, this returns the raw level string unchanged rather than an int, so
         * callers that need a number must parse it.
         */
        public String getIntLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public EUserSexType getUser_gender() {
            // Gender is stored as a string but read back as the EUserSexType chosen by
            // EUserSexType.getUserSex.
            return EUserSexType.getUserSex(user_gender);
        }

        public void setUser_gender(String user_gender) {
            this.user_gender = user_gender;
        }

        public String[] getImages() {
            return images;
        }

        public void setImages(String[] images) {
            this.images = images;
        }

        public String getConsume() {
            return consume;
        }

        public void setConsume(String consume) {
            this.consume = consume;
        }

        public String getUser_enter_room_id() {
            return user_enter_room_id;
        }

        public void setUser_enter_room_id(String user_enter_room_id) {
            this.user_enter_room_id = user_enter_room_id;
        }

        public String getAnchor_label() {
            return anchor_label;
        }

        public void setAnchor_label(String anchor_label) {
            this.anchor_label = anchor_label;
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

        public EAttentionStatus getStatus() {
            // As with user status, the stored int is mapped to an EAttentionStatus on each read.
            return EAttentionStatus.getAttentionStatus(status);
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getIs_self() {
            return is_self;
        }

        public void setIs_self(int is_self) {
            this.is_self = is_self;
        }
    }

    /**
     * Its four references are independent of each other, and each may be null.
     */
    public static class BelowDetailBean {

        private GiftWall gift_wall;
        private EnterRoom enter_room;
        private List<Affinity> affinity;
        /**
         * This is a list of strings, while DetailBean.anchor_label is a single string, so the two
         * label fields are not interchangeable.
         */
        private List<String> anchor_label;

        public EnterRoom getEnter_room() {
            return enter_room;
        }

        public void setEnter_room(EnterRoom enter_room) {
            this.enter_room = enter_room;
        }

        public List<Affinity> getAffinity() {
            return affinity;
        }

        public void setAffinity(List<Affinity> affinity) {
            this.affinity = affinity;
        }

        public List<String> getAnchor_label() {
            return anchor_label;
        }

        public void setAnchor_label(List<String> anchor_label) {
            this.anchor_label = anchor_label;
        }

        public GiftWall getGift_wall() {
            return gift_wall;
        }

        public void setGift_wall(GiftWall gift_wall) {
            this.gift_wall = gift_wall;
        }

        /**
         * total_number is stored separately from list, so it need not equal list.size(). A caller
         * showing a count has to choose which of the two it means.
         */
        public static class GiftWall {

            private int total_number;
            private List<Gift> list;

            public int getTotal_number() {
                return total_number;
            }

            public void setTotal_number(int total_number) {
                this.total_number = total_number;
            }

            public List<Gift> getList() {
                return list;
            }

            public void setList(List<Gift> list) {
                this.list = list;
            }

            /**
             * This is the only class here marked Serializable, and its fields are a String pair
             * and an int, so a Gift can go through Java serialization on its own. Being a static
             * nested class, it carries no hidden reference to an enclosing object.
             */
            public static class Gift implements Serializable {

                private String gift_name;
                private String gift_logo;
                private int gift_number;

                public String getGift_name() {
                    return gift_name;
                }

                public void setGift_name(String gift_name) {
                    this.gift_name = gift_name;
                }

                public String getGift_logo() {
                    return gift_logo;
                }

                public void setGift_logo(String gift_logo) {
                    this.gift_logo = gift_logo;
                }

                public int getGift_number() {
                    return gift_number;
                }

                public void setGift_number(int gift_number) {
                    this.gift_number = gift_number;
                }
            }
        }

        public static class Affinity {

            private String user_nickname;
            private String user_avatar;
            /**
             * The affinity value is kept as text, so sorting or adding entries needs parsing by
             * the caller.
             */
            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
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
        }

        /**
         * Holds two separate identifier fields, id and room_user_id, which the code never
         * cross-checks.
         */
        public static class EnterRoom {

            private String room_name;
            private String room_cover;
            private String id;
            private String room_notice_title;
            private String room_user_id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getRoom_name() {
                return room_name;
            }

            public void setRoom_name(String room_name) {
                this.room_name = room_name;
            }

            public String getRoom_cover() {
                return room_cover;
            }

            public void setRoom_cover(String room_cover) {
                this.room_cover = room_cover;
            }

            public String getRoom_notice_title() {
                return room_notice_title;
            }

            public void setRoom_notice_title(String room_notice_title) {
                this.room_notice_title = room_notice_title;
            }

            public String getRoom_user_id() {
                return room_user_id;
            }

            public void setRoom_user_id(String room_user_id) {
                this.room_user_id = room_user_id;
            }

            @Override
            public String toString() {
                // Prints every field of the room entry in quotes, so an empty string shows as ''
                // and a null shows as 'null'.
                return "EnterRoom{" +
                    "id='" + id + '\'' +
                    ", room_name='" + room_name + '\'' +
                    ", room_cover='" + room_cover + '\'' +
                    ", room_notice_title='" + room_notice_title + '\'' +
                    ", room_user_id='" + room_user_id + '\'' +
                    '}';
            }
        }
    }
}
