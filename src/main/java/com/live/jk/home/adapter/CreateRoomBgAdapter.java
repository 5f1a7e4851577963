/*
 * Shows selectable room background images: each row loads item.imgUrl into img and shows img_check
 * only while isSelector is true. convert only reads the flag, so a selection change must update
 * the ImageBeans and refresh their rows before the check mark moves.
 */
package com.live.jk.home.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.baselibrary.utils.ImageLoader;
import com.live.jk.home.entity.ImageBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CreateRoomBgAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {

    public CreateRoomBgAdapter(@Nullable List<ImageBean> data) {
        super(R.layout.create_bg_item, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ImageBean item) {
        ImageView imageView = helper.getView(R.id.img);
        ImageView checkView = helper.getView(R.id.img_check);
        ImageLoader.loadImage(getContext(), imageView, item.imgUrl);

        if (item.isSelector) {
            checkView.setVisibility(View.VISIBLE);
        } else {
            checkView.setVisibility(View.GONE);
        }
    }
}
