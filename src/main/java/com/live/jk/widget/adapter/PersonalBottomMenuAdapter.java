/*
 * Shows the personal bottom menu, binding each item's icon resource and name into a
 * layout_item_personal_menu row.
 */
package com.live.jk.widget.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.widget.entity.PersonalBottomMenuItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PersonalBottomMenuAdapter extends BaseQuickAdapter<PersonalBottomMenuItem, BaseViewHolder> {
    public PersonalBottomMenuAdapter(@Nullable List<PersonalBottomMenuItem> data) {
        super(R.layout.layout_item_personal_menu, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable PersonalBottomMenuItem personalBottomMenuItem) {
        // The setters return the holder, which lets the calls chain. Although the item is marked
        // @Nullable, it is read directly here, so every list entry must be non-null.
        baseViewHolder.setImageResource(R.id.iv_icon_menu,personalBottomMenuItem.getResId())
                .setText(R.id.tv_name_menu,personalBottomMenuItem.getItemName());
    }
}
