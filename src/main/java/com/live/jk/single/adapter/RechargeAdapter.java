/*
 * Binds recharge package rows from PayComboResponse, showing the coin amount and the price and
 * switching background and text color by the item's checked flag.
 */
package com.live.jk.single.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.net.response.PayComboResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RechargeAdapter extends BaseQuickAdapter<PayComboResponse, BaseViewHolder> {

    public RechargeAdapter( List<PayComboResponse> data) {
        super(R.layout.layout_pay_amount_item, data);
    }

    /**
     * Both branches set the background and both text colors, so a reused row never keeps the
     * checked look of an earlier item; a null item would throw on getCoin.
     */
    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable PayComboResponse item) {
        helper.setText(R.id.tv_money_pay_amount_item, item.getCoin())
                .setText(R.id.tv_RMB_pay_amount_item, item.getFee());
        if (item.isChecked()) {
            helper.setBackgroundResource(R.id.rl_root_pay_amount_item, R.drawable.bg_checked_pay_amount_item)
                    .setTextColor(R.id.tv_money_pay_amount_item, Color.WHITE)
                    .setTextColor(R.id.tv_RMB_pay_amount_item, Color.WHITE);
        } else {
            helper.setBackgroundResource(R.id.rl_root_pay_amount_item, R.drawable.bg_no_checked_pay_amount_item)
                    .setTextColor(R.id.tv_money_pay_amount_item, Color.parseColor("#050505"))
                    .setTextColor(R.id.tv_RMB_pay_amount_item, Color.parseColor("#050505"));
        }
    }
}
