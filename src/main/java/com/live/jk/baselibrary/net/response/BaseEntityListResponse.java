package com.live.jk.baselibrary.net.response;

import java.util.List;

/**
 * One page of a list: {"data": [...], "total": N, "current_page": P, "last_page": L}.
 */
public class BaseEntityListResponse<T> {
    private List<T> data;
    private int total;
    private int current_page;
    private int last_page;

    public List<T> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public boolean hasMoreData() {
        return current_page < last_page;
    }
}
