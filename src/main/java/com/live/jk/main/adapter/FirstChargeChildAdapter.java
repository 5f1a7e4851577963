/*
 * Binds one gift of a first-charge combo into a grid cell: its logo image, its name with a count,
 * and its coin value. It is created by FirstChargeAdapter from a single combo's gift list.
 */
package com.live.jk.main.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.baselibrary.utils.ImageLoader;
import com.live.jk.widget.entity.ComboBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FirstChargeChildAdapter extends BaseQuickAdapter<ComboBean.ComboListBean.GiftsBean, BaseViewHolder> {


    public FirstChargeChildAdapter(@Nullable List<ComboBean.ComboListBean.GiftsBean> data) {
        super(R.layout.dialog_charge_item, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ComboBean.ComboListBean.GiftsBean item) {


        ImageView giftLog = helper.getView(R.id.gift_log);
        // The logo is center-cropped to fill the fixed image view rather than being scaled to fit
        // inside it.
        ImageLoader.loadCenterCrop(getContext(), giftLog, item.getLogo());
        // The name and count are joined with a plain "x" and no spaces, so name "Rose" with
        // gift_num "3" shows "Rosex3".
        helper.setText(R.id.gift_name, item.getName() + "x" + item.getGift_num());
        helper.setText(R.id.gift_coin, item.getCoin());

    }


}
