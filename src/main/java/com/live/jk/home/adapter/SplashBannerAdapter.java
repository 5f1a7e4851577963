/*
 * Shows drawable resource ids as full-size pages of a youth banner; updateData swaps in a copy of
 * a new id list and redraws.
 */
package com.live.jk.home.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SplashBannerAdapter extends BannerAdapter<Integer, ImageHolder> {

    public SplashBannerAdapter(List<Integer> datas) {
        super(datas);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup viewGroup, int i) {
        //可以随意去，只要Holder与你onCreateHolder方法保持一致即可。
        ImageView imageView = new ImageView(viewGroup.getContext());

        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
               ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, Integer data, int position, int size) {
        // Each id is set as the view background, which is stretched to the view bounds, so the
        // CENTER_CROP scale type set above does not affect it.
        holder.imageView.setBackgroundResource(data);
    }

    public void updateData(List<Integer> data) {
        //更新数据
        mDatas = new ArrayList();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

}
