/*
 * Tells the caller which bottom menu action was tapped: report or blacklist.
 */
package com.live.jk.widget.callback;

public interface IBottomMenuClickCallback {
    /**
     * 点击举报
     */
    void clickReport();

    /**
     * 点击拉黑
     */
    void clickBlack();

}
