/*
 * Carries one system notice from the IM channel as its msg text, delivered through
 * iMessageCallback.systemMessage.
 */
package com.live.jk.im;

public class SystemMessageEntity {
    private String msg;

    public String getMsg() { return msg; }
}
