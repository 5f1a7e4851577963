/*
 * Lists report reasons as plain strings, one layout_item_personal_report_menu row each.
 */
package com.live.jk.widget.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PersonalReportMenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PersonalReportMenuAdapter(@Nullable List<String> data) {
        super(R.layout.layout_item_personal_report_menu, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable String s) {
        // Each reason is bound as given into tv_personal_report_item.
        baseViewHolder.setText(R.id.tv_personal_report_item,s);

    }
}
