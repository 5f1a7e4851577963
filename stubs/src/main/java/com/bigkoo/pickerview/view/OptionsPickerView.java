// Stands in for Android-PickerView's OptionsPickerView (replacement written for this project): one column, or two
// linked columns where the second lists the entries of the first column's choice.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private NumberPicker first, second;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    private static String[] texts(List<?> items) {
        String[] s = new String[items == null ? 0 : items.size()];
        for (int i = 0; i < s.length; i++) {
            Object o = items.get(i);
            s[i] = o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : String.valueOf(o);
        }
        return s;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        columns.removeAllViews();
        first = column(texts(options1));
        second = null;
        if (options2 == null) return;
        second = column(texts(options2.isEmpty() ? null : options2.get(0)));
        first.setOnValueChangedListener((p, o, n) -> {
            setValues(second, texts(n < options2.size() ? options2.get(n) : null));
            second.setValue(0);
        });
    }

    @Override
    protected void onConfirm(View v) {
        // The third index is always 0: this stub shows at most two columns, where
        // Android-PickerView can link three.
        if (first != null) listener.onOptionsSelect(first.getValue(), second == null ? 0 : second.getValue(), 0, v);
    }
}
