/*
 * Binds a list of avatar strings into home_avatar_item rows and draws each as a circle, falling
 * back to a bundled default image when the string is empty.
 */
package com.live.jk.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.baselibrary.utils.ImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HomeItemAvatarAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HomeItemAvatarAdapter(@Nullable List<String> data) {
        super(R.layout.home_avatar_item, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable String item) {
        ImageView headImage = helper.findView(R.id.home_avatar);
        // Items must be non-null because isEmpty is called on them directly. An empty string
        // selects the default drawable, which is disk-cached with the ALL strategy and
        // circle-cropped like real avatars.
        if(item.isEmpty()){
            Glide.with(getContext()).load(R.drawable.ic_home_default).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .apply(RequestOptions.circleCropTransform()).into(headImage);
        }else {
            ImageLoader.loadCircleImage(headImage, item);
        }

    }
}
