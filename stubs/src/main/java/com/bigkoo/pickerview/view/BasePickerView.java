// Stands in for Android-PickerView's picker base (replacement written for this project): a dialog of wheel columns
// with a confirm button.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

public abstract class BasePickerView {
    protected final Context context;
    protected final LinearLayout columns;

    BasePickerView(Context context) {
        this.context = context;
        columns = new LinearLayout(context);
    }

    protected NumberPicker column(String[] values) {
        NumberPicker p = new NumberPicker(context);
        p.setWrapSelectorWheel(false);
        setValues(p, values);
        columns.addView(p, new LinearLayout.LayoutParams(0, -2, 1));
        return p;
    }

    protected static void setValues(NumberPicker p, String[] values) {
        if (values.length == 0) values = new String[]{""};
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(values.length - 1);
        p.setDisplayedValues(values);
    }

    protected abstract void onConfirm(View v);

    /**
     * Each call builds a new AlertDialog around NumberPicker columns, unlike Android-PickerView,
     * which draws its own wheel views.
     */
    public void show() {
        AlertDialog[] d = new AlertDialog[1];
        d[0] = new AlertDialog.Builder(context).setView(columns).setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onConfirm(d[0].getButton(which))).create();
        if (columns.getParent() != null) ((LinearLayout) columns.getParent()).removeView(columns);
        d[0].show();
    }
}
