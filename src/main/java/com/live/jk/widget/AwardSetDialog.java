/*
 * Bottom dialog with a single on/off switch: it starts from the "eggConfig" argument, flips
 * between 1 and 0 on each tap, updates the switch image and reports the new value to the
 * registered listener.
 */
package com.live.jk.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.live.jk.R;

public class AwardSetDialog extends DialogFragment {

    private ImageView icCLose;
    private int eggConfig;
    private ImageView imgSwitch;
    private AwardSwtichListener awardSwtichListener;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are set in onStart because the dialog's window exists by then; it
        // spans the full width at the bottom, with its height fitting the content.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(params);

    }


    public void setAwardSwtichListener(AwardSwtichListener awardSwtichListener) {
        this.awardSwtichListener = awardSwtichListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.award_set_dialog, container, false);
        icCLose = (ImageView) view.findViewById(R.id.ic_close);
        icCLose.setOnClickListener(v -> dismiss());
        imgSwitch = view.findViewById(R.id.note_switch);
        imgSwitch.setOnClickListener(v -> {
            // Any stored value other than 1 counts as off, so a tap from such a value turns the
            // switch on and stores 1.
            if (eggConfig == 1) {
                eggConfig = 0;
                imgSwitch.setBackgroundResource(R.drawable.ic_switch_close);
            } else {
                eggConfig = 1;
                imgSwitch.setBackgroundResource(R.drawable.ic_switch_open);
            }
            // The listener is called without a null check, so setAwardSwtichListener must be
            // called before the user can tap.
            awardSwtichListener.switchChange(eggConfig);
        });

        // getArguments must be set, and an int under "eggConfig" supplies the start state; a
        // missing key reads as 0 and shows the switch closed.
        int state = getArguments().getInt("eggConfig");
        eggConfig = state;
        imgSwitch.setBackgroundResource(state == 1 ? R.drawable.ic_switch_open : R.drawable.ic_switch_close);
        return view;
    }

    public interface AwardSwtichListener {
        void switchChange(int eggState);
    }
}
