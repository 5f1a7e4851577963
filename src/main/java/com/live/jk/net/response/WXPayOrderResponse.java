/*
 * Wraps one WeChatPrepaidOrder under data; getData returns it as stored.
 */
package com.live.jk.net.response;

import com.live.jk.platforms.wechat.WeChatPrepaidOrder;

public class WXPayOrderResponse {
    private WeChatPrepaidOrder data;

    public WeChatPrepaidOrder getData() { return data; }
}
