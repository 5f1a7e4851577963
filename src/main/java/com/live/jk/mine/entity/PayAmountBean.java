/*
 * One top-up option: money and coin amounts as strings plus whether it is selected; the
 * two-argument constructor starts it unselected.
 */
package com.live.jk.mine.entity;

public class PayAmountBean {
    private String money;
    private String coin;
    private boolean checked;

    public PayAmountBean(String money, String coin) {
        this(money, coin, false);
    }

    public PayAmountBean(String money, String coin, boolean checked) {
        this.money = money;
        this.coin = coin;
        this.checked = checked;
    }
}
