// Stands in for Android-PickerView's IPickerViewData (replacement written for this project): the text a picker row shows.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
