/*
 * Room entry data split into AuthorConfig and UserConfig. All three classes implement
 * Serializable, so the whole object can be passed in an Intent or Bundle; is_show_coin,
 * anchor_coin and coin are kept as strings.
 */
package com.live.jk.single.entity;

import java.io.Serializable;

public class SingleEnterRoomResponse implements Serializable {
    private AuthorConfig author_config;
    private UserConfig user_config;

    public AuthorConfig getAuthor_config() { return author_config; }
    public UserConfig getUser_config() { return user_config; }

    public static class AuthorConfig implements Serializable {
        private String is_show_coin;
        private String anchor_coin;

        public String getIs_show_coin() { return is_show_coin; }
        public String getAnchor_coin() { return anchor_coin; }
    }

    public static class UserConfig implements Serializable {
        private String coin;

        public String getCoin() { return coin; }
    }
}
