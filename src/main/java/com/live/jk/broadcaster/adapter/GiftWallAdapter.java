/*
 * Binds gift-wall entries from the personal-page response into rows whose layout the caller
 * chooses. Each row shows the gift logo, its name and a count. The layout passed in must contain
 * img_gift_img, gift_name and gift_num, because convert looks these views up by those ids.
 */
package com.live.jk.broadcaster.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.baselibrary.utils.ImageLoader;
import com.live.jk.net.response.PersonalResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GiftWallAdapter extends BaseQuickAdapter<PersonalResponse.BelowDetailBean.GiftWall.Gift, BaseViewHolder> {

    public GiftWallAdapter( int layoutResId, @Nullable List<PersonalResponse.BelowDetailBean.GiftWall.Gift> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable PersonalResponse.BelowDetailBean.GiftWall.Gift item) {
        ImageView imageView = (ImageView) helper.findView(R.id.img_gift_img);
        ImageLoader.loadImage(getContext(),imageView,item.getGift_logo());
        helper.setText(R.id.gift_name,item.getGift_name());
        // The count is prefixed with "x", so a gift number of 5 reads "x5".
        helper.setText(R.id.gift_num,"x" + item.getGift_number());
    }
}
