/*
 * Holds one menu row's resource id and display name, both set only in the constructor.
 */
package com.live.jk.widget.entity;

public class PersonalBottomMenuItem {
    private int resId;
    private String itemName;

    public PersonalBottomMenuItem(int resId, String itemName) {
        this.resId = resId;
        this.itemName = itemName;
    }

    public int getResId() { return resId; }
    public String getItemName() { return itemName; }
}
