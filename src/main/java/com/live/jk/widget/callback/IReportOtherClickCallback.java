package com.live.jk.widget.callback;

/**
 * Receives the reason and the data given for an "other" report.
 */
public interface IReportOtherClickCallback {
    /**
     * 选择其他
     * @param reason
     * @param data
     */
    void reportOther(String reason,String data);

}
