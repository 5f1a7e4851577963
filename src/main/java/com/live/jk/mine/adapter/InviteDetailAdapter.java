/*
 * Shows invitation detail records. For each InviteDetailResponse, convert loads the user's avatar
 * into a RoundedImageView and writes the nickname, formatted creation time, action remark and
 * value into layout_item_invite_detail.
 */
package com.live.jk.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.baselibrary.utils.ImageLoader;
import com.live.jk.baselibrary.utils.TimeUtil;
import com.live.jk.net.response.InviteDetailResponse;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class InviteDetailAdapter extends BaseQuickAdapter<InviteDetailResponse, BaseViewHolder> {
    public InviteDetailAdapter(@Nullable List<InviteDetailResponse> data) {
        super(R.layout.layout_item_invite_detail, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable InviteDetailResponse item) {
        // The view is taken as a RoundedImageView, so the avatar view in the layout must be of
        // that type.
        RoundedImageView ivPic = helper.getView(R.id.iv_avatar_invite_detail);
        ImageLoader.loadImage(getContext(), ivPic, item.getUser_avatar());
        helper.setText(R.id.tv_name_invite_detail, item.getUser_nickname())
                .setText(R.id.tv_date_invite_detail, TimeUtil.getAllTime(item.getCreate_time()))
                .setText(R.id.tv_description_invite_detail, item.getAction_remark())
                .setText(R.id.tv_description_value_invite_detail, item.getValue());
    }
}
