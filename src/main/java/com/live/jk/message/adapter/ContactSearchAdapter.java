/*
 * Binds ContactResponse rows into layout_item_contact_message, the same row layout that
 * ContactChildAdapter uses. Each row gets the avatar through ImageLoader, the nickname and
 * affinity as text, a Chinese online-state label and a relation icon. This adapter never changes
 * the icon's visibility, so the icon keeps whatever visibility the layout or an earlier bind gave
 * it.
 */
package com.live.jk.message.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.baselibrary.utils.ImageLoader;
import com.live.jk.net.response.ContactResponse;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ContactSearchAdapter extends BaseQuickAdapter<ContactResponse, BaseViewHolder> {
    public ContactSearchAdapter(@Nullable List<ContactResponse> data) {
        super(R.layout.layout_item_contact_message, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable ContactResponse item) {
        // The item must be non-null, because its getters are called directly.
        RoundedImageView ivAvatarContactMessage = helper.getView(R.id.iv_avatar_contact_message);
        ImageLoader.loadImage(getContext(), ivAvatarContactMessage, item.getUser_avatar());

        helper.setText(R.id.tv_name_contact_message, item.getUser_nickname());


        TextView tvStatusContactMessage = helper.getView(R.id.tv_status_contact_message);
        // getUser_status returns an enum, as the bare case labels show. A null value throws
        // NullPointerException, and an unlisted value keeps the text already on the view.
        switch (item.getUser_status()) {
            case USER_STATUS_ON_LINE:
                tvStatusContactMessage.setText("在线");
                break;
            case USER_STATUS_OFF_LINE:
                tvStatusContactMessage.setText("离线");
                break;
            case USER_STATUS_DO_NOT_DISTURB:
                tvStatusContactMessage.setText("勿扰");
                break;
            case USER_STATUS_IN_ROOM:
                tvStatusContactMessage.setText("房间中");
                break;
            default:

        }

        helper.setText(R.id.tv_close_contact_message, item.getAffinity());

        // Only the image changes here. For an unlisted status, a recycled row keeps the image from
        // its earlier bind.
        switch (item.getStatus()) {
            case CONTACT_FRIEND_TYPE:
                helper.setImageResource(R.id.iv_friend_status_contact_message, R.drawable.status_friend_contact);
                break;
            case CONTACT_ATTENTION_TYPE:
                helper.setImageResource(R.id.iv_friend_status_contact_message, R.drawable.status_attention_contact);
                break;
            case CONTACT_FANS_TYPE:
                helper.setImageResource(R.id.iv_friend_status_contact_message, R.drawable.status_no_attention_contact);
                break;
            default:
        }
    }
}
