/*
 * Lists gift quantity choices, binding each string into one item_gift_num_choice row.
 */
package com.live.jk.widget.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GiftChoiceNumAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public GiftChoiceNumAdapter(@Nullable List<String> data) {
        super(R.layout.item_gift_num_choice, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, String s) {
        // The string is shown unchanged, so any formatting must already be in the list.
        baseViewHolder.setText(R.id.gift_num,s);

    }
}
