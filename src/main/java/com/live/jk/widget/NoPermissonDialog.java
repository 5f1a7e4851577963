/*
 * Popup that shows a fixed no-permission layout and closes when its root view is tapped.
 */
package com.live.jk.widget;

import android.content.Context;
import android.view.View;

import com.live.jk.R;

import razerdp.basepopup.BasePopupWindow;

public class NoPermissonDialog extends BasePopupWindow{

    public NoPermissonDialog(Context context) {
        super(context);
        setContentView(onCreateContentView());
    }

    public View onCreateContentView() {
        View view = createPopupById(R.layout.layout_nopermission_dialog);

        // The listener sits on the root view, so a tap on it that no child consumes closes the
        // popup.
        view.setOnClickListener(v -> {
            dismiss();
        });

        return view;
    }
}
