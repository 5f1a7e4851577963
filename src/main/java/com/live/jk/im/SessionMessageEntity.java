/*
 * Carries a session event from the IM channel: a msg string plus a data block with the event type,
 * an extra payload and the sender and receiver accounts. iMessageCallback.sessionMessage receives
 * it.
 */
package com.live.jk.im;

import com.live.jk.net.response.MessageSessionResponse;

public class SessionMessageEntity {
    private String msg;
    private DataBean data;

    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String type;
        private MessageSessionResponse.Extra extra;
        /**
         * Both sides reuse the account shape of ChatTextMessage, so a change there alters this
         * payload too.
         */
        private ChatTextMessage.DataBean.FromAccountBean from_account;
        private ChatTextMessage.DataBean.FromAccountBean to_account;

        public String getType() { return type; }
        public MessageSessionResponse.Extra getExtra() { return extra; }
        public ChatTextMessage.DataBean.FromAccountBean getFrom_account() { return from_account; }
        public ChatTextMessage.DataBean.FromAccountBean getTo_account() { return to_account; }
    }
}
