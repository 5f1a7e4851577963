/*
 * Binds close-ranking entries to rows with avatar, name, level and value, and marks the rank by
 * row position. The first three rows show a medal image and the rest show a number.
 */
package com.live.jk.broadcaster.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.baselibrary.utils.ImageLoader;
import com.live.jk.net.response.CloseResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CloseAllListAdapter extends BaseQuickAdapter<CloseResponse, BaseViewHolder> {
  public CloseAllListAdapter(@Nullable List<CloseResponse> data) {
    super(R.layout.layout_item_close_all_list, data);
  }

  @Override
  protected void convert(@NotNull BaseViewHolder helper, @Nullable CloseResponse item) {
    ImageView ivFirst = helper.findView(R.id.iv_ranking_first);
    ImageView ivSecond = helper.findView(R.id.iv_ranking_second);
    ImageView ivThird = helper.findView(R.id.iv_ranking_third);
    ImageView ivAvatar = helper.findView(R.id.iv_avatar_close_list_item);

    helper.setText(R.id.tv_name_close_list_item, item.getUser_nickname());
    helper.setText(R.id.tv_level_close_list_item, "Lv." + item.getLevel());
    helper.setText(R.id.tv_star_count_close_list_item, item.getValue());
    ImageLoader.loadCircleImage(ivAvatar, item.getUser_avatar());

    // Every branch sets all three medal images and the rank text, because rows are recycled and a
    // reused row would otherwise keep the previous rank's visibility.
    int position = helper.getLayoutPosition();
    if (position == 0) {
      ivFirst.setVisibility(View.VISIBLE);
      ivSecond.setVisibility(View.GONE);
      ivThird.setVisibility(View.GONE);
      helper.setGone(R.id.tv_ranking_close_list_item, true);
    } else if (position == 1) {
      helper.setGone(R.id.tv_ranking_close_list_item, true);
      ivFirst.setVisibility(View.GONE);
      ivSecond.setVisibility(View.VISIBLE);
      ivThird.setVisibility(View.GONE);
    } else if (position == 2) {
      helper.setGone(R.id.tv_ranking_close_list_item, true);
      ivFirst.setVisibility(View.GONE);
      ivSecond.setVisibility(View.GONE);
      ivThird.setVisibility(View.VISIBLE);
    } else {
      ivFirst.setVisibility(View.GONE);
      ivSecond.setVisibility(View.GONE);
      ivThird.setVisibility(View.GONE);
      helper.setVisible(R.id.tv_ranking_close_list_item, true);
      // The int addition runs before the string concatenation, so position 3 shows "4", not "31".
      helper.setText(R.id.tv_ranking_close_list_item, helper.getLayoutPosition() + 1 + "");
    }
  }
}
