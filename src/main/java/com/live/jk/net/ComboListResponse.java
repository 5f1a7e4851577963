/*
 * Holds a list of Combo entries, each with id, coin and dot kept as strings; getCombo returns the
 * held list, null until something fills it.
 */
package com.live.jk.net;

import java.util.List;

public class ComboListResponse {
    private List<Combo> combo;

    public List<Combo> getCombo() { return combo; }

    public static class Combo {
        private String id;
        private String coin;
        private String dot;

        public String getId() { return id; }
        public String getCoin() { return coin; }
        public String getDot() { return dot; }
    }
}
