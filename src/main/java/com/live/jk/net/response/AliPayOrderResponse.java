/*
 * Holds one sign string, read through a single getter.
 */
package com.live.jk.net.response;

public class AliPayOrderResponse {
    private String sign;

    public String getSign() { return sign; }
}
