/*
 * Binds each BagResponse to one layout_item_bag row. The list library calls convert for every row
 * it shows, and convert loads the logo image and fills the name and count text views.
 */
package com.live.jk.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.baselibrary.utils.ImageLoader;
import com.live.jk.net.response.BagResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BagAdapter extends BaseQuickAdapter<BagResponse, BaseViewHolder> {
    public BagAdapter(@Nullable List<BagResponse> data) {
        super(R.layout.layout_item_bag, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable BagResponse item) {
        // The image view is looked up on every bind because holders are reused, so each row has to
        // have its logo replaced.
        ImageView iv = helper.getView(R.id.iv_gift_bag_item);
        ImageLoader.loadImage(getContext(), iv, item.getLogo());
        helper.setText(R.id.tv_gift_name_bag_item, item.getName())
                .setText(R.id.tv_gift_count_bag_item, item.getGift_num());
    }
}
