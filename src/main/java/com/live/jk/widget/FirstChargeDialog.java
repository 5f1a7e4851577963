/*
 * Shows a first-recharge offer as a full-width dialog fragment, listing the packages from a
 * ComboBean passed in the arguments under "FIRST_CHARGE". The caller must supply those arguments
 * before showing it, because onCreateView reads them directly. The recharge image closes the
 * dialog and opens the payment screen; the close icon only dismisses.
 */
package com.live.jk.widget;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.main.adapter.FirstChargeAdapter;
import com.live.jk.mine.views.activity.PayActivity;
import com.live.jk.widget.entity.ComboBean;

public class FirstChargeDialog extends DialogFragment {

    private ImageView tvClose;
    private RecyclerView recyList;
    private View contentView;
    private FirstChargeAdapter mAdapter;
    private ImageView imgRecharge;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        final DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The width is set in onStart, once the window exists, to the display width, keeping the
        // height from the window's current attributes.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        // A transparent background lets the layout's own shape show instead of the default dialog
        // frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(false);//点击内容区域外部不能取消对话框
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title has to be removed before any content is added to the window.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        contentView = inflater.inflate(R.layout.first_charge_dialog, container, false);
        ComboBean bean = (ComboBean)getArguments().getSerializable("FIRST_CHARGE");
        recyList = contentView.findViewById(R.id.charge_item);
        tvClose = contentView.findViewById(R.id.ic_dialog_close);
        // Each combo entry becomes one row of the vertical list.
        mAdapter = new FirstChargeAdapter(bean.getCombo());
        recyList.setLayoutManager(new LinearLayoutManager(getContext()));
        recyList.setAdapter(mAdapter);

        FirstChargeDialog dialog = this;
        imgRecharge = contentView.findViewById(R.id.img_recharge);
        // Dismisses first, then launches the payment screen through this fragment.
        imgRecharge.setOnClickListener(v -> {
            dialog.dismiss();
            dialog.startActivity(new Intent(dialog.getContext(), PayActivity.class));
        });
        tvClose.setOnClickListener(v -> dismiss());
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
