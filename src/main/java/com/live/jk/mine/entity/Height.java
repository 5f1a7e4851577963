/*
 * Picker item for one height, built from an int into a bare number string and a display string
 * with a cm suffix.
 */
package com.live.jk.mine.entity;

import com.contrarywind.interfaces.IPickerViewData;

public class Height implements IPickerViewData {
    private String height;
    private String value;

    /**
     * For 170, height becomes "170" and value "170cm"; only value is shown in the picker.
     */
    public Height(int weight) {
        this.height = weight + "";
        this.value = weight + "cm";
    }

    public String getHeight() {
        return height;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String getPickerViewText() {
        return value;
    }
}
