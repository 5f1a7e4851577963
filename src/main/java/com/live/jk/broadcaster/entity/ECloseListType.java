/*
 * Selects which period a list request covers. CloseAllListPresenter passes CLOSE_LIST_TYPE_TOTAL.
 */
package com.live.jk.broadcaster.entity;

public enum ECloseListType {

    /**
     * 贡献值榜单、日榜、周榜、总榜、在线榜
     */
    CLOSE_LIST_TYPE_DAY,
    CLOSE_LIST_TYPE_WEEK,
    CLOSE_LIST_TYPE_TOTAL,
    CLOSE_LIST_TYPE_CURRENT

}
