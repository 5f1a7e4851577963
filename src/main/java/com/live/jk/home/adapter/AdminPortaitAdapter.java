/*
 * Shows each admin's avatar as a circular image in a layout chosen by the caller, which must
 * contain an item_portrait view.
 */
package com.live.jk.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.baselibrary.utils.ImageLoader;
import com.live.jk.net.response.SearchUserResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AdminPortaitAdapter extends BaseQuickAdapter<SearchUserResponse, BaseViewHolder> {

  /**
   * No initial data is passed here, so the items must be supplied to the adapter afterwards.
   */
  public AdminPortaitAdapter(int layoutResId) {
    super(layoutResId);
  }

  @Override
  protected void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable SearchUserResponse adminResponse) {
    ImageView ivPortrait = baseViewHolder.getView(R.id.item_portrait);
    ImageLoader.loadCircleImage(ivPortrait, adminResponse.getUser_avatar());

  }
}
