/*
 * Mirrors ApplyMicrophone, except the account sits in to_account. It is typed as the sender bean,
 * not as SendGiftMessage's recipient bean.
 */
package com.live.jk.im;

public class OpenMicrophone {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private ChatTextMessage.DataBean.FromAccountBean to_account;

        public ChatTextMessage.DataBean.FromAccountBean getTo_account() { return to_account; }
    }
}
