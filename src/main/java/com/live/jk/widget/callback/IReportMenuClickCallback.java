package com.live.jk.widget.callback;

/**
 * Either a concrete report type is picked, or "other".
 */
public interface IReportMenuClickCallback {

    /**
     * 具体的举报的选项
     * @param type
     */
    void clickType(String type);
    /**
     * 点击其他
     */
    void clickOther();

}
