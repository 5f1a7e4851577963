/*
 * Picker item for one weight, built from an int into a bare number string and a display string
 * with a kg suffix.
 */
package com.live.jk.mine.entity;

import com.contrarywind.interfaces.IPickerViewData;

public class Weight implements IPickerViewData {
    private String weight;
    private String value;

    /**
     * For 60, weight becomes "60" and value "60kg"; only value is shown in the picker.
     */
    public Weight(int weight) {
        this.weight = weight + "";
        this.value = weight + "kg";
    }

    public String getWeight() {
        return weight;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String getPickerViewText() {
        return value;
    }
}
