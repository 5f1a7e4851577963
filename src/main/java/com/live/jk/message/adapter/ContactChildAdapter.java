/*
 * Binds each ContactResponse to one row of layout_item_contact_message. The avatar is loaded
 * through ImageLoader, and the nickname and affinity are written as text. The online state becomes
 * a Chinese label, and the relation status either picks an icon or removes it. The list given to
 * the constructor is the adapter's data, and convert runs each time RecyclerView binds or rebinds
 * a row.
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

public class ContactChildAdapter extends BaseQuickAdapter<ContactResponse, BaseViewHolder> {
    public ContactChildAdapter(@Nullable List<ContactResponse> data) {
        super(R.layout.layout_item_contact_message, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable ContactResponse item) {
        // The item must be non-null, because its getters are called without a check.
        RoundedImageView ivAvatarContactMessage = helper.getView(R.id.iv_avatar_contact_message);
        ImageLoader.loadImage(getContext(), ivAvatarContactMessage, item.getUser_avatar());

        helper.setText(R.id.tv_name_contact_message, item.getUser_nickname());


        TextView tvStatusContactMessage = helper.getView(R.id.tv_status_contact_message);
        // The bare case labels mean getUser_status returns an enum, so a null status throws
        // NullPointerException. The labels read online, offline, do not disturb and in room. Any
        // other value leaves whatever text the recycled view already holds.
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

        // Each listed relation makes the icon visible again before setting its image, since the
        // default branch may have removed it on a recycled row. Any other status removes the icon
        // from the layout with setGone.
        switch (item.getStatus()) {
            case CONTACT_FRIEND_TYPE:
                helper.setVisible(R.id.iv_friend_status_contact_message, true);
                helper.setImageResource(R.id.iv_friend_status_contact_message, R.drawable.status_friend_contact);
                break;
            case CONTACT_ATTENTION_TYPE:
                helper.setVisible(R.id.iv_friend_status_contact_message, true);

                helper.setImageResource(R.id.iv_friend_status_contact_message, R.drawable.status_attention_contact);
                break;
            case CONTACT_FANS_TYPE:
                helper.setVisible(R.id.iv_friend_status_contact_message, true);

                helper.setImageResource(R.id.iv_friend_status_contact_message, R.drawable.status_no_attention_contact);
                break;
            default:
                helper.setGone(R.id.iv_friend_status_contact_message, true);
        }
    }
}
