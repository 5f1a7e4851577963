/*
 * Binds user search results into layout_item_search rows: avatar, nickname, level, a gender icon
 * and one of three follow-state layouts. Gender and follow state come from enum lookups on raw
 * response fields. Each lookup is turned into visibility changes, so exactly one follow-state
 * layout shows per row.
 */
package com.live.jk.broadcaster.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.baselibrary.utils.ImageLoader;
import com.live.jk.baselibrary.utils.ViewControlUtil;
import com.live.jk.manager.user.EContactType;
import com.live.jk.manager.user.EUserSexType;
import com.live.jk.net.response.SearchUserResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SearchUserAdapter extends BaseQuickAdapter<SearchUserResponse, BaseViewHolder> {
    public SearchUserAdapter(@Nullable List<SearchUserResponse> data) {
        super(R.layout.layout_item_search, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable SearchUserResponse item) {
        // A null item leaves the row untouched and returns before any view is looked up.
        if(null==item) return;
        ImageView ivAvatars=helper.getView(R.id.iv_avatar_item_search);
        //加载头像
        ImageLoader.loadImage(getContext(), ivAvatars, item.getUser_avatar());
        //初始化用户名
        helper.setText(R.id.tv_name_search,item.getUser_nickname());
        //初始化用户等级
        helper.setText(R.id.tv_age_search,item.getLevel());
        //初始化性别
        EUserSexType sexType = EUserSexType.getUserSex(item.getUser_gender());
        ImageView ivSex=helper.getView(R.id.iv_sex_search);
        // The sex icon is made visible first because a recycled row may have hidden it; it is
        // hidden again only when the gender is neither male nor female.
        ViewControlUtil.setVisible(ivSex);
        if (sexType == EUserSexType.USER_SEX_MALE) {
            ImageLoader.loadImage(getContext() ,ivSex, R.drawable.sex_man);
        } else if (sexType == EUserSexType.USER_SEX_FEMALE){
            ImageLoader.loadImage(getContext(),ivSex, R.drawable.sex_woman);
        }else {
            ViewControlUtil.setGone(ivSex);
        }

        //刷新按钮布局
        EContactType contactType = EContactType.getContactType(item.getStatus());
        LinearLayout llFriend=helper.getView(R.id.ll_friend_search);
        LinearLayout llAttention=helper.getView(R.id.ll_attention_search);
        LinearLayout llNoAttention=helper.getView(R.id.ll_no_attention_search);
        // Friend and attention types each show their own layout and hide the other two; any other
        // result, null included, falls through to the no-attention layout.
        if (contactType == EContactType.CONTACT_FRIEND_TYPE) {
            ViewControlUtil.setVisible(llFriend);
            ViewControlUtil.setGone(llAttention,llNoAttention);
        }else if(contactType == EContactType.CONTACT_ATTENTION_TYPE){
            ViewControlUtil.setVisible(llAttention);
            ViewControlUtil.setGone(llFriend,llNoAttention);
        }else{
            ViewControlUtil.setVisible(llNoAttention);
            ViewControlUtil.setGone(llFriend,llAttention);
        }
    }
}
