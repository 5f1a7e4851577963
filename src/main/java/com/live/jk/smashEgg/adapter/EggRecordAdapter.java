/*
 * Binds each gift of a smash result to the egg_gift_new_item row layout: the name joined with the
 * count, the coin value as text, and the logo loaded through ImageLoader into the row's image
 * view.
 */
package com.live.jk.smashEgg.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.baselibrary.utils.ImageLoader;
import com.live.jk.smashEgg.entity.GiftBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EggRecordAdapter extends BaseQuickAdapter<GiftBean.GiftListBean, BaseViewHolder> {

    public EggRecordAdapter(@Nullable List<GiftBean.GiftListBean> data) {
        super(R.layout.egg_gift_new_item, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable GiftBean.GiftListBean item) {

        // Name and count are joined with a bare x, so name Rose and count 3 show as Rosex3.
        baseViewHolder.setText(R.id.gift_name, item.getGift_name()+"x"+item.getGift_num());
        baseViewHolder.setText(R.id.gift_value, item.getGift_coin());
        ImageView imageView = baseViewHolder.getView(R.id.gift_img);
        ImageLoader.loadImage(getContext(), imageView, item.getGift_logo());
    }
}
