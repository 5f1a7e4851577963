/*
 * Bottom sheet with three actions on the other user and a cancel row. Each action tap dismisses
 * the sheet, then calls the matching method of the SessionOpt set through setSessionOpt, if one is
 * set.
 */
package com.live.jk.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.live.jk.R;

/**
 * Bottom sheet of the chat screen: view the profile, block or report the other user. The action
 * is read at tap time, so it may be set after show().
 */
public class SessionUserOptDialog extends DialogFragment {
    private SessionOpt sessionOpt;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // This is applied on every start: full width, content height, pinned to the bottom.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(params);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_session_user_opt, container, false);
        // Cancel only dismisses the sheet; no callback runs.
        view.findViewById(R.id.tv_cancel_session_opt).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_info_session_opt).setOnClickListener(v -> {
            // Dismissal is requested before the callback, so anything the callback opens appears
            // with this sheet already closing.
            dismiss();
            if (sessionOpt != null) sessionOpt.info();
        });
        view.findViewById(R.id.tv_black_session_opt).setOnClickListener(v -> {
            dismiss();
            if (sessionOpt != null) sessionOpt.black();
        });
        view.findViewById(R.id.tv_report_session_opt).setOnClickListener(v -> {
            dismiss();
            if (sessionOpt != null) sessionOpt.report();
        });
        return view;
    }

    /**
     * The listener may be null; the action taps then only close the sheet.
     */
    public void setSessionOpt(SessionOpt sessionOpt) {
        this.sessionOpt = sessionOpt;
    }

    /**
     * There is one method per action row: info for the tv_info row, black for the tv_black row,
     * report for the tv_report row.
     */
    public interface SessionOpt {
        void info();

        void black();

        void report();
    }
}
