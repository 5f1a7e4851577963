/*
 * Reply envelope whose payload object under "data" is typed as T.
 */
package com.live.jk.baselibrary.net.response;

public class BaseEntityResponse<T> extends BaseResponse {
    private T data;

    public T getData() {
        return data;
    }
}
