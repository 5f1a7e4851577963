/*
 * Popup with a text field and a confirm button. Tapping confirm passes the field's current text to
 * the DialogConfirm set through setDialogConfirm; the popup itself does not check or clear the
 * text.
 */
package com.live.jk.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.live.jk.R;

import razerdp.basepopup.BasePopupWindow;

public class InputPwdDialog   extends BasePopupWindow {
    private Button btnConfirm;
    private EditText edtPwd;

    public void setDialogConfirm(DialogConfirm dialogConfirm) {
        this.dialogConfirm = dialogConfirm;
    }

    DialogConfirm dialogConfirm;
    public InputPwdDialog(Context context) {
        super(context);
        setContentView(onCreateContentView());

    }


    public View onCreateContentView() {
        View view = createPopupById(R.layout.layout_input_pwd);
        btnConfirm = view.findViewById(R.id.btn_confirm);
        edtPwd = view.findViewById(R.id.edt_input);

        btnConfirm.setOnClickListener(v->{
            // dialogConfirm must be set before the first tap, and the popup is not dismissed here.
            dialogConfirm.confirm(edtPwd.getText().toString());
        });
        return view;
    }

    public interface DialogConfirm{
        void confirm(String txt);
    }

}
