/*
 * Wraps a list of DataBean entries under data; each entry is read-only except for its check flag.
 */
package com.live.jk.net.response;

import java.util.List;

public class InteractionResponse {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private int id;
        private String name;
        private String image;
        private String is_screen;
        /**
         * The only settable field; it stays false until setCheck is called, so callers can toggle
         * it per entry.
         */
        private boolean check;

        public int getId() { return id; }
        public String getName() { return name; }
        public String getImage() { return image; }
        public String getIs_screen() { return is_screen; }
        public boolean isCheck() { return check; }
        public void setCheck(boolean check) { this.check = check; }
    }
}
