/*
 * Shows a row of contributor avatars, binding each Affinity entry from the personal-page response
 * to a single circular image in the contribution_avatar_item layout. No text is bound.
 */
package com.live.jk.broadcaster.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.baselibrary.utils.ImageLoader;
import com.live.jk.net.response.PersonalResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ContributionPersonAdapter extends BaseQuickAdapter<PersonalResponse.BelowDetailBean.Affinity, BaseViewHolder> {

    public ContributionPersonAdapter(@Nullable List<PersonalResponse.BelowDetailBean.Affinity> data) {
        super(R.layout.contribution_avatar_item, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable PersonalResponse.BelowDetailBean.Affinity affinity) {
        ImageView imageView = (ImageView) helper.findView(R.id.home_avatar);
        // Only the avatar URL is read from the item; no other field of Affinity reaches the view.
        ImageLoader.loadCircleImage(imageView,affinity.getUser_avatar());
    }
}
