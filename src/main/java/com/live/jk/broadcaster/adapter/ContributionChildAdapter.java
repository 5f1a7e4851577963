/*
 * Binds ContributeBean entries as ranking rows with the same view ids as the close-list rows:
 * nickname, level badge, value as text, circular avatar and a rank marker derived from layout
 * position. Positions 0 to 2 show a medal image and hide the number, and any later row shows its
 * one-based rank as text. There is no trend icon here, and the level is passed to LevelLayout
 * without parsing.
 */
package com.live.jk.broadcaster.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.baselibrary.utils.ImageLoader;
import com.live.jk.home.entity.ContributeBean;
import com.live.jk.widget.LevelLayout;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ContributionChildAdapter extends BaseQuickAdapter<ContributeBean, BaseViewHolder> {

    public ContributionChildAdapter(@Nullable List<ContributeBean> data) {
        super(R.layout.layout_item_contribution_list, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable ContributeBean item) {
        ImageView firstView = (ImageView) helper.findView(R.id.iv_ranking_first);
        ImageView secondView = (ImageView) helper.findView(R.id.iv_ranking_second);
        ImageView thirdView = (ImageView) helper.findView(R.id.iv_ranking_third);
        ImageView avatarView = (ImageView) helper.findView(R.id.iv_avatar_close_list_item);
        helper.setText(R.id.tv_name_close_list_item, item.getUser_nickname());
        LevelLayout levelLayout = helper.getView(R.id.tv_level_close_list_item);
        levelLayout.setLevel(item.getLevel());
        // Concatenating with an empty string hands setText a String built from the value.
        helper.setText(R.id.tv_star_count_close_list_item, item.getValue() + "");
        ImageLoader.loadCircleImage(avatarView, item.getUser_avatar());
        int position = helper.getLayoutPosition();
        // Each branch resets all three medal images and the rank text, since recycled holders keep
        // their old visibility. For example, position 0 shows only the first medal, and position 5
        // hides the medals and shows "6".
        if (position == 0) {
            firstView.setVisibility(View.VISIBLE);
            secondView.setVisibility(View.GONE);
            thirdView.setVisibility(View.GONE);
            helper.setGone(R.id.tv_ranking_close_list_item, true);
        } else if (position == 1) {
            helper.setGone(R.id.tv_ranking_close_list_item, true);
            firstView.setVisibility(View.GONE);
            secondView.setVisibility(View.VISIBLE);
            thirdView.setVisibility(View.GONE);
        } else if (position == 2) {
            helper.setGone(R.id.tv_ranking_close_list_item, true);
            firstView.setVisibility(View.GONE);
            secondView.setVisibility(View.GONE);
            thirdView.setVisibility(View.VISIBLE);
        } else {
            helper.setVisible(R.id.tv_ranking_close_list_item, true);
            firstView.setVisibility(View.GONE);
            secondView.setVisibility(View.GONE);
            thirdView.setVisibility(View.GONE);
            helper.setText(R.id.tv_ranking_close_list_item, helper.getLayoutPosition() + 1 + "");
        }
    }
}
