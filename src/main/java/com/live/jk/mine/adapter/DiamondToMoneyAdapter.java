/*
 * Lists the combos of a ComboListResponse, one row per Combo. convert writes each combo's coin and
 * dot values into the two text views of layout_item_diamond_to_money.
 */
package com.live.jk.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.net.ComboListResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DiamondToMoneyAdapter extends BaseQuickAdapter<ComboListResponse.Combo, BaseViewHolder> {
    public DiamondToMoneyAdapter(@Nullable List<ComboListResponse.Combo> data) {
        super(R.layout.layout_item_diamond_to_money, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable ComboListResponse.Combo item) {

        // Coin goes to the money view and dot to the diamond view. Swapping the two calls would
        // swap the amounts shown.
        helper.setText(R.id.tv_money_item_diamond_to_money, item.getCoin())
                .setText(R.id.tv_diamond_item_diamond_to_money, item.getDot());
    }
}
