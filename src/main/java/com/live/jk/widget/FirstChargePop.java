/*
 * Shows a fixed recharge-log layout in a popup with its background cleared that stays open when
 * the user touches outside it.
 */
package com.live.jk.widget;

import android.content.Context;
import android.view.View;

import com.live.jk.R;

import razerdp.basepopup.BasePopupWindow;

public class FirstChargePop extends BasePopupWindow {

    public FirstChargePop(Context context) {
        super(context);
        setContentView(onCreateContentView());
        setOutSideDismiss(false);
        setBackground(0);
        setOutSideTouchable(true);
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_charge_log);
    }
}
