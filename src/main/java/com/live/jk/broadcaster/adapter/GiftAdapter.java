/*
 * Binds selectable gifts into layout_gift_item rows: logo image, name, coin price and a checked
 * overlay. The selection state is read from each CheckGiftResponse only when a row is bound, so
 * code that changes isChecked must refresh the adapter for the overlay to move.
 */
package com.live.jk.broadcaster.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.baselibrary.utils.ImageLoader;
import com.live.jk.net.response.CheckGiftResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GiftAdapter extends BaseQuickAdapter<CheckGiftResponse, BaseViewHolder> {
    public GiftAdapter(@Nullable List<CheckGiftResponse> data) {
        super(R.layout.layout_gift_item, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable CheckGiftResponse checkGiftResponse) {
        ImageLoader.loadImage(getContext(),
                (ImageView) baseViewHolder.getView(R.id.iv_gift),
                checkGiftResponse.getLogo());
        baseViewHolder.setText(R.id.tv_gift_name, checkGiftResponse.getName())
                .setText(R.id.tv_price, checkGiftResponse.getCoin());
        boolean isChecked = checkGiftResponse.isChecked();
        // Both branches set the overlay explicitly so a recycled holder never keeps the overlay of
        // a gift that was selected before.
        if (isChecked) {
            baseViewHolder.setVisible(R.id.view_checked_gift_dialog_item, true);
        } else {
            baseViewHolder.setGone(R.id.view_checked_gift_dialog_item, true);
        }
    }
}
