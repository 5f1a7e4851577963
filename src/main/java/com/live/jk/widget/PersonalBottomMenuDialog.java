/*
 * Full-width bottom sheet that shows two actions, report and block, in a horizontal list built in
 * the constructor from fixed icon and label pairs. Item taps go through onItemClick to an
 * IBottomMenuClickCallback, and the callback method is chosen by comparing the tapped item's label
 * text. The dialog does not dismiss itself on a tap, so closing it is left to whoever handles the
 * callback.
 */
package com.live.jk.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.live.jk.R;
import com.live.jk.widget.adapter.PersonalBottomMenuAdapter;
import com.live.jk.widget.callback.IBottomMenuClickCallback;
import com.live.jk.widget.entity.PersonalBottomMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 个人中心页点击更多弹窗
 */
public class PersonalBottomMenuDialog extends Dialog implements OnItemClickListener{
    private Context context;
    private RecyclerView recyclerView;
    private PersonalBottomMenuAdapter adapter;
    private IBottomMenuClickCallback clickCallback;

    public PersonalBottomMenuDialog(@NonNull Context context) {
        super(context, R.style.TransparentDialog);
        this.context = context;
        setContentView(R.layout.layout_personal_bottom_menu);
        recyclerView = findViewById(R.id.rv_personal_menu);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The list order is the left-to-right display order, because the layout manager is
        // horizontal and not reversed.
        List<PersonalBottomMenuItem> list = new ArrayList<>();
        list.add(new PersonalBottomMenuItem(R.drawable.icon_report, "举报"));
        list.add(new PersonalBottomMenuItem(R.drawable.icon_black, "拉黑"));
        adapter = new PersonalBottomMenuAdapter(list);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this);
    }

    public void setClickCallback(IBottomMenuClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams WMLP = window.getAttributes();
        // Full width, anchored to the bottom, and dismissible by tapping outside.
        WMLP.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(WMLP);
        window.setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // With no callback set, a tap does nothing.
        if(clickCallback!=null){
            List<PersonalBottomMenuItem> list=adapter.getData();
            String clickText=list.get(position).getItemName();
            // The match is by label, not position: the item labelled 拉黑 calls clickBlack, and
            // every other label (here only 举报) calls clickReport. Changing the block label would
            // send its taps to clickReport.
            if(clickText.equals("拉黑")){
                clickCallback.clickBlack();
            }else{
                clickCallback.clickReport();
            }
        }
    }
}
