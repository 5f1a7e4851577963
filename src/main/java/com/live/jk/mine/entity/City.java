/*
 * Picker item whose only field, cityName, is both returned by its getter and shown as the picker
 * row label.
 */
package com.live.jk.mine.entity;

import com.contrarywind.interfaces.IPickerViewData;

public class City implements IPickerViewData {
    private String cityName;

    public String getCityName() {
        return cityName;
    }

    @Override
    public String getPickerViewText() {
        return cityName;
    }
}
