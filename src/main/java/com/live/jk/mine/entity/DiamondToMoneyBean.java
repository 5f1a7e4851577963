/*
 * Pairs a diamond amount with a money amount, both kept as strings.
 */
package com.live.jk.mine.entity;

public class DiamondToMoneyBean {
    private String diamond;
    private String money;

    public DiamondToMoneyBean(String diamond, String money) {
        this.diamond = diamond;
        this.money = money;
    }
}
