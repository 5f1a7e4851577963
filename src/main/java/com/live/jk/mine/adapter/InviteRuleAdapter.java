/*
 * Lists invitation rule lines. Each String in the data is one row and is written unchanged into
 * the text view of layout_item_invite_rule.
 */
package com.live.jk.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class InviteRuleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public InviteRuleAdapter(@Nullable List<String> data) {
        super(R.layout.layout_item_invite_rule, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable String item) {
        helper.setText(R.id.tv_rule_invite_item, item);
    }
}
