/*
 * A message with a top-level type and msg, plus data naming one sender, one recipient, a gift and
 * an inner type. Unlike the other message classes it has setters throughout, so code can build or
 * edit an instance. It and every nested bean it holds are Serializable, so the whole object can go
 * into a Bundle.
 */
package com.live.jk.im;

import java.io.Serializable;

public class ChatMultiMessage implements Serializable {
    private String type;
    private String msg;
    private DataBean data;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean implements Serializable {
        private ChatTextMessage.DataBean.FromAccountBean from_account;
        /**
         * A single recipient, where ChatGiftMessage and SendGiftMessage hold a list.
         */
        private SendGiftMessage.DataBean.ToAccountBean to_account;
        private SendGiftMessage.DataBean.GiftBean gift;
        /**
         * A second type inside data, separate from the outer type. Both are kept.
         */
        private String type;

        public ChatTextMessage.DataBean.FromAccountBean getFrom_account() { return from_account; }
        public void setFrom_account(ChatTextMessage.DataBean.FromAccountBean from_account) { this.from_account = from_account; }
        public SendGiftMessage.DataBean.ToAccountBean getTo_account() { return to_account; }
        public void setTo_account(SendGiftMessage.DataBean.ToAccountBean to_account) { this.to_account = to_account; }
        public SendGiftMessage.DataBean.GiftBean getGift() { return gift; }
        public void setGift(SendGiftMessage.DataBean.GiftBean gift) { this.gift = gift; }
        public String getType() { return type; }
        public void setType(String type) { this.type = type; }
    }
}
