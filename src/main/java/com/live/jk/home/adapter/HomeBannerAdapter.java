/*
 * Shows home banner entries in a youth banner carousel. Each holder is a rounded, centre-cropped
 * image view inset 10dp on both sides, and binding loads the entry's image with Glide. updateData
 * swaps in a copy of a new list and redraws every page.
 */
package com.live.jk.home.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.live.jk.baselibrary.utils.ScreenUtil;
import com.live.jk.net.response.HomeBannerResponse;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerAdapter extends BannerAdapter<HomeBannerResponse, ImageHolder> {

    private final int padding = ConvertUtils.dp2px(14f);
    /**
     * Corner radius in pixels: 9dp converted for the device density and applied to every banner
     * image.
     */
    private final int corner = ConvertUtils.dp2px(9f);
    private Context context;

    public HomeBannerAdapter(Context context,List<HomeBannerResponse> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup viewGroup, int i) {
        //可以随意去，只要Holder与你onCreateHolder方法保持一致即可。
        RoundedImageView imageView = new RoundedImageView(viewGroup.getContext());

        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setCornerRadius(corner);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        // The margins need MarginLayoutParams; the 10dp inset on each side keeps the image away
        // from the page edges.
        params.setMarginStart(ScreenUtil.dip2px(context, 10));
        params.setMarginEnd(ScreenUtil.dip2px(context, 10));
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, HomeBannerResponse data, int position, int size) {
        Glide.with(holder.imageView).load(data.getImage()).into(holder.imageView);
    }

    public void updateData(List<HomeBannerResponse> data) {
        //更新数据
        mDatas = new ArrayList();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }
}
