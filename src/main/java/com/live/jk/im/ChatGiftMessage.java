/*
 * A gift chat message. Its data holds a type, text content, the sender, a list of recipients and
 * the gift, all borrowed from ChatTextMessage and SendGiftMessage's nested beans.
 */
package com.live.jk.im;

import java.util.List;

public class ChatGiftMessage {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String type;
        private String content;
        private ChatTextMessage.DataBean.FromAccountBean from_account;
        /**
         * A list of recipients here, whereas ChatMultiMessage holds one.
         */
        private List<SendGiftMessage.DataBean.ToAccountBean> to_account;
        private SendGiftMessage.DataBean.GiftBean gift;

        public String getType() { return type; }
        public String getContent() { return content; }
        public ChatTextMessage.DataBean.FromAccountBean getFrom_account() { return from_account; }
        public List<SendGiftMessage.DataBean.ToAccountBean> getTo_account() { return to_account; }
        public SendGiftMessage.DataBean.GiftBean getGift() { return gift; }
    }
}
