// Stands in for Android-PickerView's TimePickerView (replacement written for this project): a column for each
// chosen field (year, month, day, hour, minute, second), starting at now.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Unlike Android-PickerView, whose columns are its own wheel views, this stub builds each column
 * from a platform NumberPicker.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final OnTimeSelectListener listener;
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final Calendar calendar = Calendar.getInstance();

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type) {
        super(context);
        this.listener = listener;
        for (int i = 0; i < 6; i++) {
            if (!type[i]) continue;
            NumberPicker p = new NumberPicker(context);
            p.setMinValue(i == 0 ? 1900 : i == 2 ? 1 : 0);
            p.setMaxValue(i == 0 ? 2100 : new int[]{0, 11, 31, 23, 59, 59}[i]);
            p.setValue(calendar.get(FIELDS[i]));
            if (i == 1) p.setFormatter(v -> String.valueOf(v + 1));
            p.setOnValueChangedListener((np, o, n) -> update());
            columns.addView(p, new android.widget.LinearLayout.LayoutParams(0, -2, 1));
            pickers[i] = p;
        }
        update();
    }

    private void update() {
        for (int i = 0; i < 6; i++) {
            if (pickers[i] == null) continue;
            if (i == 2) {
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                pickers[2].setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
            calendar.set(FIELDS[i], pickers[i].getValue());
        }
    }

    @Override
    protected void onConfirm(View v) {
        update();
        listener.onTimeSelect(calendar.getTime(), v);
    }
}
