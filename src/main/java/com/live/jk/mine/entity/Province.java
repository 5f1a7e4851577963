/*
 * Province entry for a picker: the picker shows provinceName, and cities holds that province's
 * City list.
 */
package com.live.jk.mine.entity;

import com.contrarywind.interfaces.IPickerViewData;
import java.util.List;

public class Province implements IPickerViewData {
    private String provinceName;
    private List<City> cities;

    @Override
    public String getPickerViewText() {
        return provinceName;
    }

    public String getProvinceName() { return provinceName; }
    public List<City> getCities() { return cities; }
}
