/*
 * Shows one row per first-charge combo, and each row has its own nested three-column grid of that
 * combo's gifts. convert builds a fresh FirstChargeChildAdapter for each bound row, so the gift
 * list always matches the combo currently shown.
 */
package com.live.jk.main.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.widget.entity.ComboBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FirstChargeAdapter extends BaseQuickAdapter<ComboBean.ComboListBean, BaseViewHolder> {


    public FirstChargeAdapter(@Nullable List<ComboBean.ComboListBean> data) {
        super(R.layout.charge_item, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ComboBean.ComboListBean item) {
        if (item.getGifts().size() > 0) {
            FirstChargeChildAdapter adapter = new FirstChargeChildAdapter(item.getGifts());
            RecyclerView childList = helper.getView(R.id.gift_list);
            helper.setText(R.id.gift_title, "首充满" + item.getFee() + "可获得");
            // The grid and the child adapter are recreated on every bind rather than cached,
            // because one view holder can be rebound to a different combo.
            childList.setLayoutManager(new GridLayoutManager(getContext(), 3));
            childList.setAdapter(adapter);

        } else {
            helper.setText(R.id.gift_title, "");
            ((RecyclerView) helper.getView(R.id.gift_list)).setAdapter(null);
        }
    }
}
