/*
 * Binds ranking rows of CloseResponse entries into a list. Each row gets a nickname, a LevelLayout
 * badge, a value string, a circular avatar, a trend icon chosen from the state string, and a rank
 * marker chosen from the row's layout position. The first three positions show one of three medal
 * images and hide the number text, while later positions show the number instead. The order of the
 * data list is therefore the ranking order: the rank shown comes from where the row sits in the
 * adapter, not from any field of the item.
 */
package com.live.jk.broadcaster.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.baselibrary.utils.ImageLoader;
import com.live.jk.net.response.CloseResponse;
import com.live.jk.widget.LevelLayout;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CloseListChildAdapter extends BaseQuickAdapter<CloseResponse, BaseViewHolder> {

    public CloseListChildAdapter(@Nullable List<CloseResponse> data) {
        super(R.layout.layout_item_personal_close_list, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable CloseResponse item) {
        ImageView imageView = (ImageView) helper.findView(R.id.iv_tag_close_list_item);
        ImageView firstView = (ImageView) helper.findView(R.id.iv_ranking_first);
        ImageView secondView = (ImageView) helper.findView(R.id.iv_ranking_second);
        ImageView thirdView = (ImageView) helper.findView(R.id.iv_ranking_third);
        ImageView avatarView = (ImageView) helper.findView(R.id.iv_avatar_close_list_item);
        helper.setText(R.id.tv_name_close_list_item, item.getUser_nickname());
        LevelLayout levelLayout = helper.getView(R.id.tv_level_close_list_item);
        // The level arrives as a string and is parsed here; a value that is not a plain integer
        // makes Integer.parseInt throw NumberFormatException.
        levelLayout.setLevel(Integer.parseInt(item.getLevel()));
        helper.setText(R.id.tv_star_count_close_list_item, item.getValue());
        ImageLoader.loadCircleImage(avatarView, item.getUser_avatar());
        int position = helper.getLayoutPosition();
        // ranking trend tag
        switch (item.getState()) {
            case "go_up":
                imageView.setImageResource(R.drawable.ic_go_up);
                break;
            case "descend":
                imageView.setImageResource(R.drawable.ic_decend);
                break;
            case "no_change":
                imageView.setImageResource(R.drawable.ic_same);
                break;
            case "new":
                imageView.setImageResource(R.drawable.ic_new);
                break;
            default:
                // Unknown states clear the icon so a recycled row does not keep the trend icon of
                // the item it showed before.
                imageView.setImageDrawable(null);
                break;
        }
        // Every branch sets all three medal views and the number text, because a recycled holder
        // keeps whatever visibility the previous row left on it.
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
            // The rank is one-based: layout position 3 shows "4" and position 9 shows "10".
            helper.setText(R.id.tv_ranking_close_list_item, helper.getLayoutPosition() + 1 + "");
        }
    }
}
