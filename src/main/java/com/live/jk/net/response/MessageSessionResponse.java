/*
 * Holder of one session message: sender id, content, type, create_time, a settable date and an
 * optional Extra. Sender, content, type, date and extra all have setters, so a message can be
 * built locally; giftDescription and giftValue can only be read.
 */
package com.live.jk.net.response;

public class MessageSessionResponse {
    private String send_user_id;
    private String content;
    private String type;
    private long create_time;
    private long date;
    /**
     * Null until set, so callers check it before reading any gift field.
     */
    private Extra extra;
    private String giftDescription;
    private String giftValue;

    public String getSend_user_id() { return send_user_id; }
    public void setSend_user_id(String send_user_id) { this.send_user_id = send_user_id; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public long getCreate_time() { return create_time; }
    public long getDate() { return date; }
    public void setDate(long date) { this.date = date; }
    public Extra getExtra() { return extra; }
    public void setExtra(Extra extra) { this.extra = extra; }
    public String getGiftDescription() { return giftDescription; }
    public String getGiftValue() { return giftValue; }

    /**
     * Gift id, logo, name and count are strings; callsec is a long and status a string, all
     * read-only.
     */
    public static class Extra {
        private String gift_id;
        private String gift_logo;
        private String gift_name;
        private String gift_num;
        private long callsec;
        private String status;

        public String getGift_id() { return gift_id; }
        public String getGift_logo() { return gift_logo; }
        public String getGift_name() { return gift_name; }
        public String getGift_num() { return gift_num; }
        public long getCallsec() { return callsec; }
        public String getStatus() { return status; }
    }
}
