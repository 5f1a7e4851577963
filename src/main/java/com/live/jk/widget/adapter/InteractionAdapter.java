/*
 * Lists interaction entries, each row showing a name and a loaded image. A tag view appears only
 * for entries flagged on screen.
 */
package com.live.jk.widget.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.baselibrary.utils.ImageLoader;
import com.live.jk.net.response.InteractionResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class InteractionAdapter extends BaseQuickAdapter<InteractionResponse.DataBean, BaseViewHolder> {

    public InteractionAdapter(@Nullable List<InteractionResponse.DataBean> data) {
        super(R.layout.layout_interaction_item, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, InteractionResponse.DataBean item) {
        baseViewHolder.setText(R.id.interaction_name,item.getName());
        ImageLoader.loadImage(getContext(), (ImageView) baseViewHolder.getView(R.id.iv_interaction),item.getImage());
        // The tag is hidden unless is_screen equals exactly "Y", so "N", "y" and an empty string
        // all hide it. getIs_screen() must not be null here, since equals is called on it.
        baseViewHolder.setGone(R.id.iv_interaction_tag,!item.getIs_screen().equals("Y"));
    }
}
