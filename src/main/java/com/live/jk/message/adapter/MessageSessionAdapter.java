/*
 * Renders a conversation as a multi-type list of MessageSessionResponse items. The delegate built
 * in the constructor sorts each item into a gift, own or incoming bubble, and convert then fills
 * the matching layout. Own bubbles show the current user's avatar from UserManager. Incoming
 * bubbles show the single avatar passed to the constructor and open PersonalActivity on tap. Video
 * entries show a call length when their extra status is finish, and every type shares a date line
 * that appears for non-zero dates.
 */
package com.live.jk.message.adapter;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.baselibrary.tui.face.FaceManager;
import com.live.jk.baselibrary.utils.ImageLoader;
import com.live.jk.baselibrary.utils.TimeUtil;
import com.live.jk.broadcaster.views.activity.PersonalActivity;
import com.live.jk.manager.user.UserManager;
import com.live.jk.net.response.MessageSessionResponse;
import com.live.jk.utils.TimeUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import timber.log.Timber;

public class MessageSessionAdapter extends BaseDelegateMultiAdapter<MessageSessionResponse, BaseViewHolder> {

    /**
     * These three ids only need to differ from one another. getItemType returns them, and
     * addItemType maps each one to its layout.
     */
    private static final int MESSAGE_TYPE_ME = 0x24;
    private static final int MESSAGE_TYPE_OTHER = 0x23;
    private static final int MESSAGE_TYPE_GIFT = 0x25;
    /**
     * Every incoming bubble shows this one avatar, whoever its sender is.
     */
    private String otherAvatar;

    public MessageSessionAdapter(@Nullable List<MessageSessionResponse> data, String otherAvatar) {
        super(data);
        this.otherAvatar = otherAvatar;
        BaseMultiTypeDelegate<MessageSessionResponse> multiTypeDelegate = new BaseMultiTypeDelegate<MessageSessionResponse>() {
            @Override
            public int getItemType(@NotNull List<? extends MessageSessionResponse> data, int position) {
                // Gifts from either side use the gift layout. Otherwise getSend_user_id must be
                // non-null, because equals is called on it.
                if ("gift".equals(data.get(position).getType())) {
                    return MESSAGE_TYPE_GIFT;
                } else if (data.get(position).getSend_user_id().equals(UserManager.getInstance().getUserId())) {
                    return MESSAGE_TYPE_ME;
                } else {
                    return MESSAGE_TYPE_OTHER;
                }
            }
        };
        setMultiTypeDelegate(multiTypeDelegate);
        // Each id that getItemType can return is paired with its layout here. A new bubble type
        // therefore needs a constant, a branch in getItemType, a layout here and a branch in
        // convert.
        multiTypeDelegate.addItemType(MESSAGE_TYPE_ME, R.layout.layout_message_session_me)
                .addItemType(MESSAGE_TYPE_OTHER, R.layout.layout_message_session_other)
                .addItemType(MESSAGE_TYPE_GIFT, R.layout.layout_message_session_gift);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable MessageSessionResponse item) {
        // Null entries are skipped before any type branch runs.
        if (item == null) {
            return;
        }
        // getItemViewType is the id the delegate chose, so each branch touches only the view ids
        // of its own layout.
        if (helper.getItemViewType() == MESSAGE_TYPE_ME) {
            ImageView ivAvatarSessionMessage = helper.getView(R.id.iv_avatar_session_me);
            ImageLoader.loadImage(getContext(), ivAvatarSessionMessage, UserManager.getInstance().getAvatar());
            TextView tvContentSession = helper.getView(R.id.tv_content_session_me);
            // If type is null, the content is shown with no icon. For "video" with a non-null
            // extra, only a "finish" status shows the call length; any other or null status shows
            // the content. The camera icon goes on the right.
            if (item.getType() != null) {
                if (item.getType().equals("video")) {
                    if (item.getExtra() != null) {
                        if (item.getExtra().getStatus() != null) {
                            if (item.getExtra().getStatus().equals("finish")) {
                                // A finished call shows the call-duration label followed by
                                // TimeUtils.secondsToStr of the call's seconds, in place of the
                                // content.
                                String s = "通话时长" + TimeUtils.secondsToStr(item.getExtra().getCallsec());
                                FaceManager.handlerEmojiText(tvContentSession, s, false);
                            } else {
                                FaceManager.handlerEmojiText(tvContentSession, item.getContent(), false);
                            }
                        } else {
                            FaceManager.handlerEmojiText(tvContentSession, item.getContent(), false);
                        }
                    } else {
                        FaceManager.handlerEmojiText(tvContentSession, item.getContent(), false);
                    }
                    // The int overload treats 0 as no drawable, so only a right-side camera icon
                    // is set.
                    tvContentSession.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_mine_white_camera, 0);
                } else {
                    // Non-video rows clear the drawables, since a recycled view may still hold the
                    // camera icon from a video row.
                    tvContentSession.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    FaceManager.handlerEmojiText(tvContentSession, item.getContent(), false);
                }
            } else {
                tvContentSession.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                FaceManager.handlerEmojiText(tvContentSession, item.getContent(), false);
            }


        } else if (helper.getItemViewType() == MESSAGE_TYPE_OTHER) {
            ImageView ivAvatarSessionMessage = helper.getView(R.id.iv_avatar_session_other);
            ImageLoader.loadImage(getContext(), ivAvatarSessionMessage, otherAvatar);
            // The listener is set again on every bind, replacing the previous one. The lambda
            // captures this item, so a recycled view opens the current sender's page. The sender's
            // id is passed as the extra keyed 0x001.
            helper.getView(R.id.iv_avatar_session_other).setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), PersonalActivity.class);
                intent.putExtra("0x001", item.getSend_user_id());
                getContext().startActivity(intent);
            });
            TextView tvContentSession = helper.getView(R.id.tv_content_session_other);
            // The first bind stores the layout's original ColorStateList in the tag, and every
            // bind restores it. Without this, the white or red text set by the status block below
            // would stay on a recycled view.
            if (tvContentSession.getTag() == null) {
                tvContentSession.setTag(tvContentSession.getTextColors());
            }
            tvContentSession.setTextColor((ColorStateList) tvContentSession.getTag());
            // Like own bubbles, this branch tolerates a null type, and a null status inside a
            // non-null extra.
            if ("video".equals(item.getType())){
                if (item.getExtra() != null) {
                    if ("finish".equals(item.getExtra().getStatus())) {
                        String secondsToStr = TimeUtils.secondsToStr(item.getExtra().getCallsec());
                        Timber.e("ssss"+secondsToStr);
                        FaceManager.handlerEmojiText(tvContentSession, "通话时长" + secondsToStr, false);
                    } else {
                        FaceManager.handlerEmojiText(tvContentSession, item.getContent(), false);
                    }
                } else {
                    FaceManager.handlerEmojiText(tvContentSession, item.getContent(), false);
                }
                tvContentSession.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_mine_white_camera, 0);
            } else {
                tvContentSession.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                FaceManager.handlerEmojiText(tvContentSession, item.getContent(), false);
            }
            // This block runs for any item whose extra has a status, whether or not it is a video.
            // It replaces the drawables set above with a single left icon. A finish status gives
            // the white camera and white text, and any other status gives the red camera and
            // #E56363 text. Without an extra or a status, the restored original color and the
            // drawables from above stay.
            if (item.getExtra() != null && item.getExtra().getStatus() != null) {
                if (item.getExtra().getStatus().equals("finish")) {
                    tvContentSession.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_user_white_camera, 0, 0, 0);
                    tvContentSession.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    tvContentSession.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_user_red_camera, 0, 0, 0);
                    tvContentSession.setTextColor(Color.parseColor("#E56363"));
                }
            }
        } else if (helper.getItemViewType() == MESSAGE_TYPE_GIFT) {
            // Both gift fields must be non-empty to be shown. Otherwise the content fills the
            // description, and tv_gift_value is not written in this bind.
            if (!TextUtils.isEmpty(item.getGiftDescription()) && !TextUtils.isEmpty(item.getGiftValue())) {
                helper.setText(R.id.tv_gift_description, item.getGiftDescription())
                        .setText(R.id.tv_gift_value, item.getGiftValue())
                ;
            } else {
                helper.setText(R.id.tv_gift_description, item.getContent());
            }
        }

        // Zero means no date. Here the date view is hidden with setVisible(false) rather than
        // removed with setGone as in MessageNotificationAdapter, and any non-zero date makes it
        // visible again.
        if (item.getDate() != 0) {
            helper.setVisible(R.id.tv_date_session_message, true);
            helper.setText(R.id.tv_date_session_message, TimeUtil.getFriendlyTime(item.getDate()));
        } else {
            helper.setVisible(R.id.tv_date_session_message, false);
        }
    }


}
