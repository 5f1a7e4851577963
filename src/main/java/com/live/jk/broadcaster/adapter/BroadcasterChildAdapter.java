/*
 * Binds broadcaster entries to rows: the avatar goes into two image views, and the user status
 * picks a label and background. Name, level and intro are shown only when present.
 */
package com.live.jk.broadcaster.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.baselibrary.utils.ImageLoader;
import com.live.jk.net.response.BroadcasterResponse;

import java.util.List;

public class BroadcasterChildAdapter extends BaseQuickAdapter<BroadcasterResponse, BaseViewHolder> {

  public BroadcasterChildAdapter(List<BroadcasterResponse> data) {
    super(R.layout.layout_item_broadcaster, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, BroadcasterResponse item) {
    // The same avatar URL is loaded with center crop into both image views.
    ImageView imgAvatar1 = helper.getView(R.id.iv_avatar_broadcaster_item);
    ImageLoader.loadCenterCrop(getContext(), imgAvatar1, item.getUser_avatar());

    ImageView imgAvatar2 = helper.getView(R.id.img_avatar);
    ImageLoader.loadCenterCrop(getContext(), imgAvatar2, item.getUser_avatar());

    LinearLayout layoutStatus = helper.getView(R.id.ll_status_broadcaster_item);
    TextView tvStatus = helper.getView(R.id.tv_status_broadcaster_item);
    // Three known statuses get their own label and background; any other value shows "离线" and
    // reuses the do-not-disturb background.
    switch (item.getUser_status()) {
      case USER_STATUS_ON_LINE: {
        tvStatus.setText("在线");
        layoutStatus.setBackgroundResource(R.drawable.shape_bg_online);
      }
      break;

      case USER_STATUS_IN_ROOM: {
        tvStatus.setText("房间中");
        layoutStatus.setBackgroundResource(R.drawable.shape_bg_in_room);
      }
      break;

      case USER_STATUS_DO_NOT_DISTURB: {
        layoutStatus.setBackgroundResource(R.drawable.shape_bg_no_disturb);
        tvStatus.setText("勿扰");
      }
      break;

      default:
        tvStatus.setText("离线");
        layoutStatus.setBackgroundResource(R.drawable.shape_bg_no_disturb);
        break;
    }
    // Each text view is made visible and filled only when its value is non-empty. An empty or null
    // value leaves the view as the layout or a previous bind left it.
    String username = item.getUser_nickname();
    if (!TextUtils.isEmpty(username)) {
      helper.setVisible(R.id.tv_name_broadcaster_item, true).setText(R.id.tv_name_broadcaster_item, username);
    }

    String level = item.getLevel();
    if (!TextUtils.isEmpty(level)) {
      helper.setVisible(R.id.tv_level_broadcaster_item, true).setText(R.id.tv_level_broadcaster_item, level);
    }
    String description = item.getUser_intro();
    if (!TextUtils.isEmpty(description)) {
      helper.setVisible(R.id.tv_description_broadcaster_item, true).setText(R.id.tv_description_broadcaster_item, description);
    }
  }
}
