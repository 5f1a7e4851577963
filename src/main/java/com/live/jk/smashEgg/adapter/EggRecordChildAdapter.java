/*
 * Binds one gift of a record entry to the row layout the caller passes in, loading its logo
 * through ImageLoader and writing one combined text line.
 */
package com.live.jk.smashEgg.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.baselibrary.utils.ImageLoader;
import com.live.jk.smashEgg.entity.GiftRecordBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EggRecordChildAdapter extends BaseQuickAdapter<GiftRecordBean.GiftBean, BaseViewHolder> {

    /**
     * The layout passed in must contain the gift_img and gift_name views, since convert looks both
     * up.
     */
    public EggRecordChildAdapter(int layoutResId, @Nullable List<GiftRecordBean.GiftBean> data) {
        super(layoutResId, data);
    }



    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable GiftRecordBean.GiftBean item) {
        ImageView imageView = baseViewHolder.getView(R.id.gift_img);
        ImageLoader.loadImage(getContext(), imageView, item.getGift_logo());
        // Name, coin and count are joined with no spaces, so Rose, 10 and 2 show as Rose10钻x2.
        baseViewHolder.setText(R.id.gift_name, item.getGift_name()+item.getGift_coin()+"钻x"+item.getGift_num());
    }
}
