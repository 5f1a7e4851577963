/*
 * Shows a list of image strings as full-size, centre-cropped pages of a youth banner, loading each
 * through the image loader with the view's own context. updateData replaces the page list with a
 * copy and redraws.
 */
package com.live.jk.home.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.live.jk.baselibrary.utils.ImageLoader;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PersonBannerAdapter extends BannerAdapter<String, ImageHolder> {

    public PersonBannerAdapter(List<String> datas) {
        super(datas);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup viewGroup, int i) {
        //可以随意去，只要Holder与你onCreateHolder方法保持一致即可。
        ImageView imageView = new ImageView(viewGroup.getContext());

        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Plain LayoutParams are enough here because, unlike the home banner, no margins are set.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, String data, int position, int size) {
        ImageLoader.loadImage(holder.imageView.getContext(),holder.imageView,data);
    }

    public void updateData(List<String> data) {
        //更新数据
        mDatas = new ArrayList();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

}
