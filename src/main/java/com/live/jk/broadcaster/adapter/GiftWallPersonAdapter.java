/*
 * Shows gift-wall entries as images only: each Gift's logo is loaded through
 * ImageLoader.loadCenterCrop into img_gift_img, with no name or count.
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

public class GiftWallPersonAdapter extends BaseQuickAdapter<PersonalResponse.BelowDetailBean.GiftWall.Gift, BaseViewHolder> {

    public GiftWallPersonAdapter(int layoutResId, @Nullable List<PersonalResponse.BelowDetailBean.GiftWall.Gift> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable PersonalResponse.BelowDetailBean.GiftWall.Gift item) {
        ImageView imageView = (ImageView) helper.findView(R.id.img_gift_img);
        // The layout id comes from the constructor, so the caller must supply a layout that
        // contains img_gift_img.
        ImageLoader.loadCenterCrop(getContext(),imageView,item.getGift_logo());
    }
}
