/*
 * Made of two nested holders with plain getters and setters. SmashEggPresenter hands the whole
 * object to setEggHomeBean without reading it, and toString nests the toString of both parts,
 * printing null for a part that is not set.
 */
package com.live.jk.smashEgg.entity;

import java.io.Serializable;

/**
 * Result of the egg detail call, holding the user's part and the egg settings. UserBean also
 * implements Serializable, so an instance with user set can be serialized.
 */
public class EggHomeBean implements Serializable {

    private UserBean user;

    private EggBean egg;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public EggBean getEgg() {
        return egg;
    }

    public void setEgg(EggBean egg) {
        this.egg = egg;
    }

    @Override
    public String toString() {
        return "EggHomeBean{" +
                "user=" + user +
                ", egg=" + egg +
                '}';
    }

    /**
     * Holds the user part as two int values, egg_config and egg_num, each 0 until set.
     */
    public static class UserBean implements Serializable {
        private int egg_config;

        public int getEgg_config() {
            return egg_config;
        }

        public void setEgg_config(int egg_config) {
            this.egg_config = egg_config;
        }

        public int getEgg_num() {
            return egg_num;
        }

        public void setEgg_num(int egg_num) {
            this.egg_num = egg_num;
        }

        private int egg_num;

        @Override
        public String toString() {
            return "UserBean{" +
                    "egg_config=" + egg_config +
                    ", egg_num=" + egg_num +
                    '}';
        }
    }

    /**
     * Holds the egg part: open and user_level are ints that default to 0, while coin is kept as a
     * String and stays null until set.
     */
    public static class EggBean implements Serializable{

        private int open;

        private String coin;

        private int user_level;

        public int getUser_level() {
            return user_level;
        }

        public void setUser_level(int user_level) {
            this.user_level = user_level;
        }

        public int getOpen() {
            return open;
        }

        public void setOpen(int open) {
            this.open = open;
        }

        public String getCoin() {
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        /**
         * Only coin is printed, and open and user_level are left out of the text.
         */
        @Override
        public String toString() {
            return "EggBean{" +
                    "coin='" + coin + '\'' +
                    '}';
        }
    }
}
