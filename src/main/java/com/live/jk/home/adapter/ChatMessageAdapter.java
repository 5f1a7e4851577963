/*
 * Binds chat text messages to rows showing the sender's avatar, the text, an identity badge and
 * the level. The avatar view is hidden when the sender has no avatar URL. The badge is chosen by
 * the sender's identity string: "admin" shows tv_admin, "house_admin" shows tv_house_admin, and
 * anything else shows neither.
 */
package com.live.jk.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.baselibrary.utils.ImageLoader;
import com.live.jk.baselibrary.utils.ViewControlUtil;
import com.live.jk.im.ChatTextMessage;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class ChatMessageAdapter extends BaseQuickAdapter<ChatTextMessage, BaseViewHolder> {

  public ChatMessageAdapter(@Nullable List<ChatTextMessage> data) {
    super(R.layout.layout_item_chat_message, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, @Nullable ChatTextMessage item) {
    if (item == null) {
      return;
    }
    if (TextUtils.isEmpty(item.getData().getFrom_account().getUser_avatar())) {
      ViewControlUtil.setGone(helper.getView(R.id.iv_avatar));
    } else {
      // Passing false un-hides the avatar, which a recycled row may have hidden for a sender
      // without one.
      helper.setGone(R.id.iv_avatar, false);
      ImageLoader.loadImage(getContext(), (ImageView) helper.getView(R.id.iv_avatar),
          item.getData().getFrom_account().getUser_avatar());
    }
    helper.setText(R.id.tv_content, item.getMsg());
    // The constant is compared first, so a null identity just shows no badge instead of throwing.
    if ("admin".equals(item.getData().getFrom_account().getIdentity())) {
      helper.setVisible(R.id.tv_admin, true);
    } else {
      helper.setGone(R.id.tv_admin, true);
    }
    if ("house_admin".equals(item.getData().getFrom_account().getIdentity())) {
      helper.setVisible(R.id.tv_house_admin, true);
    } else {
      helper.setGone(R.id.tv_house_admin, true);
    }

    // A level of 12 shows as "Lv.12".
    helper.setText(R.id.tv_level, "Lv." + item.getData().getFrom_account().getLevel());

  }
}
