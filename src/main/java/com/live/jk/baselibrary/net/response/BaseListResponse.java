/*
 * Payload holding one list of T items, read through getList.
 */
package com.live.jk.baselibrary.net.response;

import java.util.List;

/**
 * Plain list payload: {"list": [...]}.
 */
public class BaseListResponse<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
