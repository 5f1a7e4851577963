/*
 * Binds user search results to rows with avatar, gender icon, name, intro, level badge and an
 * action button. The button's icon and tap target depend on the user's camera room id. A null or
 * empty id opens a message session with that user, and a non-empty one sends a videoToUser request
 * through ApiFactory.
 */
package com.live.jk.broadcaster.adapter;

import android.content.Intent;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.utils.ImageLoader;
import com.live.jk.message.views.activity.MessageSessionActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.SearchUserResponse;
import com.live.jk.single.entity.SingleConnect;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BroadcastUserAdapter extends BaseQuickAdapter<SearchUserResponse, BaseViewHolder> {
  public BroadcastUserAdapter(@Nullable List<SearchUserResponse> data) {
    super(R.layout.broadcast_user_item, data);
  }

  @Override
  protected void convert(@NotNull BaseViewHolder helper, SearchUserResponse item) {
    ImageView ivIcon = helper.getView(R.id.user_avatar);
    ImageView ivSex = helper.getView(R.id.user_sex);
    ImageLoader.loadCenterCrop(getContext(), ivIcon, item.getUser_avatar());
    ImageView imgOpt = helper.getView(R.id.img_opt);
    ImageView imgLevel = helper.getView(R.id.img_level);

    // Only the exact string "female" picks the girl icon; every other value shows the man icon.
    switch (item.getUser_gender()) {
      case "female":
        ivSex.setImageResource(R.drawable.icon_sex_girl);
        break;

      default:
        ivSex.setImageResource(R.drawable.icon_sex_man);
        break;
    }
    helper.setText(R.id.user_name, item.getUser_nickname());
    helper.setText(R.id.user_intro, item.getUser_intro());
    if (item.getLevel() != null) {
      // Levels fall into badges of ten: "25" parses to 25 and picks level_21_30, while any value
      // above 50, or below 0, gets level_51_60.
      int level = Integer.parseInt(item.getLevel());
      if (level >= 0 && level <= 10) {
        imgLevel.setImageResource(R.drawable.level_1_10);
      } else if (level > 10 && level <= 20) {
        imgLevel.setImageResource(R.drawable.level_11_20);
      } else if (level > 20 && level <= 30) {
        imgLevel.setImageResource(R.drawable.level_21_30);
      } else if (level > 30 && level <= 40) {
        imgLevel.setImageResource(R.drawable.level_31_40);
      } else if (level > 40 && level <= 50) {
        imgLevel.setImageResource(R.drawable.level_41_50);
      } else {
        imgLevel.setImageResource(R.drawable.level_51_60);
      }

      helper.setText(R.id.tv_level, "Lv." + item.getLevel());
    }
    // Null and empty room ids are treated alike, matching the click handler below, so the icon
    // reflects what a tap does.
    if (item.getCamera_enter_room_id() != null) {
      if (item.getCamera_enter_room_id().isEmpty()) {
        imgOpt.setImageResource(R.drawable.ic_anchor_msg);
      } else {
        imgOpt.setImageResource(R.drawable.ic_anchor_video);
      }
    } else {
      imgOpt.setImageResource(R.drawable.ic_anchor_msg);
    }

    // The listener reads the item at tap time and is reassigned on every bind, so a recycled row
    // never keeps a previous user's action.
    imgOpt.setOnClickListener(view -> {
      if (item.getCamera_enter_room_id() != null) {
        if (item.getCamera_enter_room_id().isEmpty()) {
          Intent intent = new Intent(getContext(), MessageSessionActivity.class);
          // The extras carry the user's id, nickname and avatar under fixed keys, and both message
          // branches use the same keys.
          intent.putExtra("0x001", item.getUser_id());
          intent.putExtra("0x023", item.getUser_nickname());
          intent.putExtra("0x024", item.getUser_avatar());
          getContext().startActivity(intent);
        } else {
          // Passes the type "video" and the row's user id to the request.
          ApiFactory.getInstance().videoToUser("video", item.getUser_id(), new BaseEntityObserver<SingleConnect>() {
            @Override
            protected void success(SingleConnect data) {

            }
          });
        }

      } else {
        Intent intent = new Intent(getContext(), MessageSessionActivity.class);
        intent.putExtra("0x001", item.getUser_id());
        intent.putExtra("0x023", item.getUser_nickname());
        intent.putExtra("0x024", item.getUser_avatar());
        getContext().startActivity(intent);
      }
    });
  }
}
