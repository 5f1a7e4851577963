/*
 * Wraps a data object holding only from_account, typed as ChatTextMessage's sender bean, so the
 * same sender fields are read here.
 */
package com.live.jk.im;

public class ApplyMicrophone {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private ChatTextMessage.DataBean.FromAccountBean from_account;

        public ChatTextMessage.DataBean.FromAccountBean getFrom_account() { return from_account; }
    }
}
