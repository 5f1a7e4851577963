/*
 * Renders diamond-to-money exchange records. Each DiamondToMoneyRecordResponse becomes one row
 * showing its coin amount, its dot amount and its creation time, which TimeUtil.getAllTime turns
 * into display text.
 */
package com.live.jk.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.baselibrary.utils.TimeUtil;
import com.live.jk.net.response.DiamondToMoneyRecordResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DiamondToMoneyRecordAdapter extends BaseQuickAdapter<DiamondToMoneyRecordResponse, BaseViewHolder> {
    public DiamondToMoneyRecordAdapter(@Nullable List<DiamondToMoneyRecordResponse> data) {
        super(R.layout.layout_item_diamond_to_money_record, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable DiamondToMoneyRecordResponse item) {
        // The raw create_time never reaches the screen; only the getAllTime result is written to
        // the date view.
        helper.setText(R.id.tv_money_description_diamond_to_money_record_item, item.getCoin())
                .setText(R.id.tv_date_diamond_to_money_record_item, TimeUtil.getAllTime(item.getCreate_time()))
                .setText(R.id.tv_diamond_description_diamond_to_money_record_item, item.getDot());
    }
}
