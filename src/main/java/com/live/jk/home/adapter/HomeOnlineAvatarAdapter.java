/*
 * Binds a list of avatar strings into home_online_item rows, loading each one as a circular image
 * into the home_avatar view.
 */
package com.live.jk.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.baselibrary.utils.ImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HomeOnlineAvatarAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HomeOnlineAvatarAdapter(@Nullable List<String> data) {
        super(R.layout.home_online_item, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable String item) {
        ImageView headImage = helper.findView(R.id.home_avatar);
        // Unlike the home avatar adapter, there is no empty-string fallback here; the string goes
        // straight to the image loader.
        ImageLoader.loadCircleImage(headImage, item);
    }
}
