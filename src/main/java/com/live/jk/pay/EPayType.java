/*
 * Lists the two supported payment types, WeChat and Alipay.
 */
package com.live.jk.pay;

public enum EPayType {
    /**
     * 微信
     */
    PAY_TYPE_WECHAT,
    /**
     * 支付宝
     */
    PAY_TYPE_ALI,
}
