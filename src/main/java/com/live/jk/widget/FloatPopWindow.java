/*
 * Wraps a plain PopupWindow around the inflated float layout, and getContentView only defers to
 * the parent. Size, position and showing are left to the caller.
 */
package com.live.jk.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.live.jk.R;

public class FloatPopWindow extends PopupWindow {

    private Context context;

    public FloatPopWindow(Context context){
        super(context);
        this.context = context;
        setContentView(LayoutInflater.from(context).inflate(
                R.layout.float_window, null));
    }
    @Override
    public View getContentView() {
        return super.getContentView();
    }
}
