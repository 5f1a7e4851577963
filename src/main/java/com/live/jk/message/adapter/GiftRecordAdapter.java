/*
 * Fills each row of layout_item_gift_record from a MessageGiftResponse. The sender's avatar and
 * the gift's logo are loaded through ImageLoader, and the name, the creation time formatted by
 * TimeUtil and the gift count are written as text.
 */
package com.live.jk.message.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.baselibrary.net.response.MessageGiftResponse;
import com.live.jk.baselibrary.utils.ImageLoader;
import com.live.jk.baselibrary.utils.TimeUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GiftRecordAdapter extends BaseQuickAdapter<MessageGiftResponse, BaseViewHolder> {
    public GiftRecordAdapter(@Nullable List<MessageGiftResponse> data) {
        super(R.layout.layout_item_gift_record, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable MessageGiftResponse item) {
        // The item is dereferenced without a null check, so every entry in the list must be
        // non-null.
        RoundedImageView ivAvatarGiftRecord = helper.getView(R.id.iv_avatar_gift_record);
        ImageLoader.loadImage(getContext(), ivAvatarGiftRecord, item.getUser_avatar());

        ImageView ivGiftGiftRecord = helper.getView(R.id.iv_gift_gift_record);
        ImageLoader.loadImage(getContext(), ivGiftGiftRecord, item.getGift_logo());

        // The setText calls chain because each one returns the holder. The count gets an x prefix,
        // so a gift_number of 5 shows as x5.
        helper.setText(R.id.tv_name_gift_record, item.getUser_nickname())
                .setText(R.id.tv_date_gift_record, TimeUtil.getAllTime(item.getCreate_time()))
                .setText(R.id.tv_count_gift_record, "x" + item.getGift_number());

    }
}
