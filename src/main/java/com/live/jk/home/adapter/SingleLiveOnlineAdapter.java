/*
 * Fills online_item rows with a circular avatar, level badge, nickname, an identity label and a
 * microphone or seat status label. Each optional label is shown or hidden on every bind, so
 * recycled rows never keep an earlier user's labels.
 */
package com.live.jk.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.baselibrary.utils.ImageLoader;
import com.live.jk.home.entity.OnlineBean;
import com.live.jk.widget.LevelLayout;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SingleLiveOnlineAdapter extends BaseQuickAdapter<OnlineBean, BaseViewHolder> {

    public SingleLiveOnlineAdapter(@Nullable List<OnlineBean> data) {
        super(R.layout.online_item, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, OnlineBean item) {
        ImageView headImage = helper.getView(R.id.online_img);
        ImageLoader.loadCircleImage(headImage, item.getUser_avatar());
        LevelLayout levelLayout = helper.getView(R.id.online_level);
        levelLayout.setLevel(item.getLevel());
        // Only the identities house_admin and admin get a label; any other value, such as an empty
        // string, hides it.
        if(item.getIdentity().equals("house_admin") || item.getIdentity().equals("admin")){
            // recycled rows may have hidden the identity label
            helper.setVisible(R.id.online_identity,true);
            if(item.getIdentity().equals("house_admin")){
                helper.setText(R.id.online_identity,"房主");
            }else {
                helper.setText(R.id.online_identity,"管理员");
            }

        }else {
            helper.setGone(R.id.online_identity,true);
        }
        helper.setText(R.id.online_name,item.getUser_nickname());
        // Microphone status is checked first, so a user with microphone_status 1 and seat_status 1
        // shows the microphone label, not the seat one.
        if(item.getMicrophone_status() == 1){
            helper.setVisible(R.id.online_status,true);
            helper.setText(R.id.online_status,"上麦");
        } else if(item.getSeat_status() == 1){
            helper.setVisible(R.id.online_status,true);
            helper.setText(R.id.online_status,"上座");
        }else {
            // The label is set to GONE rather than invisible, so the row takes no space for a
            // missing status.
            helper.setGone(R.id.online_status,true);
        }

    }
}
