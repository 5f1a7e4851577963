package com.live.jk.baselibrary.net.response;

/**
 * Envelope of every backend reply: {"code": "200", "msg": "..."}; "200" means success.
 */
public class BaseResponse {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return "200".equals(code);
    }
}
