/*
 * Fills blacklist rows from BlackResponse items. For each shown row, convert loads the user's
 * avatar and sets the nickname and affinity texts in layout_item_black_list.
 */
package com.live.jk.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.baselibrary.utils.ImageLoader;
import com.live.jk.net.response.BlackResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BlackListAdapter extends BaseQuickAdapter<BlackResponse, BaseViewHolder> {
    public BlackListAdapter(@Nullable List<BlackResponse> data) {
        super(R.layout.layout_item_black_list, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable BlackResponse item) {
        // A null item returns at once, so the row keeps whatever it showed before and none of the
        // getters below is called.
        if (item == null) {
            return;
        }
        ImageView ivAvatar = helper.getView(R.id.iv_avatar_black_list_item);
        ImageLoader.loadImage(getContext(), ivAvatar, item.getUser_avatar());
        helper.setText(R.id.tv_name_black_list_item, item.getUser_nickname())
                .setText(R.id.tv_close_black_list_item, item.getAffinity());
    }
}
