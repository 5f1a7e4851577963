/*
 * Binds each gift in a bag list to a row showing its logo, name, count and coin price, plus a
 * checked overlay when the item is marked checked.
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

public class BagAdapter extends BaseQuickAdapter<CheckGiftResponse, BaseViewHolder> {
  public BagAdapter(@Nullable List<CheckGiftResponse> data) {
    super(R.layout.layout_bag_item, data);
  }

  @Override
  protected void convert(@NotNull BaseViewHolder helper, @Nullable CheckGiftResponse item) {
    ImageView giftLogo = helper.getView(R.id.iv_gift);
    ImageLoader.loadImage(getContext(), giftLogo, item.getLogo());
    helper.setText(R.id.tv_gift_name, item.getName())
      .setText(R.id.tv_count, String.format("%s", item.getGift_num()))
      .setText(R.id.tv_price, item.getCoin());

    // Rows are recycled, so both branches set the overlay's visibility; setting it only when
    // checked would leave it showing on reused rows.
    if (item.isChecked()) {
      helper.setVisible(R.id.view_checked_gift_dialog_item, true);
    } else {
      helper.setGone(R.id.view_checked_gift_dialog_item, true);
    }
  }
}
