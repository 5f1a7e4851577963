/*
 * Renders chat-room messages with the same four-way scheme: getItemType maps the message type
 * string to key 0–3, and convert fills the layout registered for that key. The difference from
 * ChatMultiMessageAdapter is that gift messages use the full gift layout. Chat rows combine
 * avatar, identity badges, a level badge chosen by setLevel and a nickname-plus-message line
 * indented past the left block. System and interaction rows only receive the message text.
 */
package com.live.jk.home.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.baselibrary.utils.ImageLoader;
import com.live.jk.baselibrary.utils.ScreenUtil;
import com.live.jk.baselibrary.utils.ViewControlUtil;
import com.live.jk.im.ChatMultiMessage;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class ChatRoomMultiMessageAdapter extends BaseDelegateMultiAdapter<ChatMultiMessage, BaseViewHolder> {

    public ChatRoomMultiMessageAdapter(@Nullable List<ChatMultiMessage> dataList, Context mContext) {
        super(dataList);
        BaseMultiTypeDelegate<ChatMultiMessage> delegate = new BaseMultiTypeDelegate<ChatMultiMessage>() {
            @Override
            public int getItemType(List<? extends ChatMultiMessage> chatRoomMessages, int position) {
                // Unknown type strings get key 0 and render as ordinary chat rows.
                int i;
                switch (chatRoomMessages.get(position).getType()) {
                    case "send_room_chat":
                        i = 0;
                        break;
                    case "send_gift":
                        i = 1;
                        break;
                    case "system_msg":
                        i = 2;
                        break;
                    case "interaction":
                        i = 3;
                        break;
                    default:
                        i = 0;
                        break;
                }
                return i;
            }
        };
        setMultiTypeDelegate(delegate);
        //绑定Item type类型对应的layout
        delegate.addItemType(0, R.layout.layout_item_chat_message ).
                addItemType(1, R.layout.layout_item_chatroom_gift_full_message).
                addItemType(2, R.layout.layout_item_chatroom_system_message).
                addItemType(3, R.layout.layout_item_chatroom_interaction_message);

    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMultiMessage item) {
        // Only keys produced by getItemType reach this switch; each branch fills views that must
        // exist in the layout registered for its key.
        switch (helper.getItemViewType()) {
            case 0:
                ImageView imageView = helper.getView(R.id.iv_avatar);
                TextView chatContent = helper.getView(R.id.chat_nickname);
                LinearLayout linearLayout = helper.getView(R.id.lin_left);
                ImageView imgLevel = helper.getView(R.id.img_level);

                // A null item leaves the recycled row's views as they were, since the lookups
                // above do not reset them.
                if (item == null) return;

                if (TextUtils.isEmpty(item.getData().getFrom_account().getUser_avatar())) {
                    ViewControlUtil.setGone(imageView);
                } else {
                    // setGone(id, false) makes the avatar visible again after an earlier bind of a
                    // recycled holder hid it.
                    helper.setGone(R.id.iv_avatar, false);
                    ImageLoader.loadImage(getContext(), imageView, item.getData().getFrom_account().getUser_avatar());
                }
                // Each badge appears only for its exact, case-sensitive identity string. When
                // identity is null both badges are hidden.
                if (item.getData().getFrom_account().getIdentity() != null) {
                    if (item.getData().getFrom_account().getIdentity().equals("admin")) {
                        helper.setVisible(R.id.tv_admin, true);
                    } else {
                        helper.setGone(R.id.tv_admin, true);
                    }
                    if (item.getData().getFrom_account().getIdentity().equals("house_admin")) {
                        helper.setVisible(R.id.tv_house_admin, true);
                    } else {
                        helper.setGone(R.id.tv_house_admin, true);
                    }

                } else {
                    helper.setGone(R.id.tv_admin, true);
                    helper.setGone(R.id.tv_house_admin, true);
                }

                // user_rich_level is preferred and the plain level is used only when it is null; a
                // non-numeric string makes Integer.parseInt throw. With both null, the level
                // drawable and text stay as previously bound.
                if (item.getData().getFrom_account().getUser_rich_level() != null) {
                    setLevel(helper, item, imgLevel, Integer.parseInt(item.getData().getFrom_account().getUser_rich_level()));

                } else {
                    if (item.getData().getFrom_account().getLevel() != null) {
                        setLevel(helper, item, imgLevel, Integer.parseInt(item.getData().getFrom_account().getLevel()));

                    }
                }

                // Posting waits for the layout pass, so lin_left reports its real width instead of
                // 0 on a newly inflated row.
                linearLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        SpannableString sp = new SpannableString(item.getData().getFrom_account().getUser_nickname() + " :" + item.getMsg());
                        // Only the first line is indented, by the left block's width plus 5 dp
                        // converted with ScreenUtil.dip2px. A 200 px block with a 15 px gap
                        // therefore starts the text at 215 px, and continuation lines start at 0.
                        LeadingMarginSpan.Standard what = new LeadingMarginSpan.Standard(linearLayout.getWidth() + ScreenUtil.dip2px(getContext(), 5.0F), 0);
                        sp.setSpan(what, 0, sp.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        chatContent.setText(sp);
                    }
                });


                break;
            case 1:
                if (TextUtils.isEmpty(item.getData().getFrom_account().getUser_avatar())) {
                    ViewControlUtil.setGone(helper.getView(R.id.iv_avatar));
                } else {
                    helper.setGone(R.id.iv_avatar, false);
                    ImageLoader.loadImage(getContext(), (ImageView) helper.getView(R.id.iv_avatar), item.getData().getFrom_account().getUser_avatar());
                }
                // The gift line joins sender and recipient nicknames with a fixed literal, and
                // gift_num shows "x" followed by the count, e.g. "x10".
                helper.setText(R.id.tv_gift_info, item.getData().getFrom_account().getUser_nickname() + " 送给了 "+item.getData().getTo_account().getUser_nickname());
                ImageLoader.loadImage(getContext(), (ImageView) helper.getView(R.id.gift_log), item.getData().getGift().getLogo());
                //礼物info
                helper.setText(R.id.gift_num, "x" + item.getData().getGift().getNum());
            break;
            case 2:

            // Falls through from key 2, so system and interaction rows both put the raw message
            // into the gift_num view of their own layout.
            case 3:

                helper.setText(R.id.gift_num, item.getMsg());

            break;
        }
    }

    /**
     * Maps a numeric level to one of six band drawables and mirrors the number as "Lv.<level>".
     */
    private void setLevel(BaseViewHolder helper, ChatMultiMessage item, ImageView imgLevel, int level) {
        Log.d("setLevel()", level + "=level");

        // Each band covers ten levels up to 50; for example, level 12 gets level_11_20. Negative
        // values and anything over 50 use level_51_60.
        if (0 <= level && level <= 10) {
            imgLevel.setImageResource(R.drawable.level_1_10);
        } else if (10 < level && level <= 20) {
            imgLevel.setImageResource(R.drawable.level_11_20);
        } else if (20 < level && level <= 30) {
            imgLevel.setImageResource(R.drawable.level_21_30);
        } else if (30 < level && level <= 40) {
            imgLevel.setImageResource(R.drawable.level_31_40);
        } else if (40 < level && level <= 50) {
            imgLevel.setImageResource(R.drawable.level_41_50);
        } else {
            imgLevel.setImageResource(R.drawable.level_51_60);
        }
        helper.setText(R.id.tv_level, "Lv." + level);
    }

}
