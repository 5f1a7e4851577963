/*
 * Looks up the room detail screen's avatar, name, online-count and two list views into the
 * fragment's fields. It wires the two add icons to addAdmin and addBlack through debouncing
 * listeners. Every lookup is required, so a layout that lacks any id, or holds a different view
 * type there, fails during binding. unbind may run once: it nulls the fields and detaches both
 * listeners, and a second call throws.
 */
package com.live.jk.home.views.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class RoomDetailFragment_ViewBinding implements Unbinder {
  private RoomDetailFragment target;

  /**
   * Held only for unbind, since the add icons have no field on the fragment.
   */
  private View addAdminView;

  private View addBlackView;

  @UiThread
  public RoomDetailFragment_ViewBinding(final RoomDetailFragment target, View source) {
    this.target = target;

    View view;
    target.ivRoomAvatar = Utils.findRequiredViewAsType(source, R.id.iv_room_avatar_room_detail, "field 'ivRoomAvatar'", ImageView.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name_room_detail, "field 'tvRoomName'", TextView.class);
    target.tvRoomOnline = Utils.findRequiredViewAsType(source, R.id.tv_room_online, "field 'tvRoomOnline'", TextView.class);
    // Cast to RoundedImageView, so the layout must use that view type for the host avatar.
    target.ivHostAvatar = Utils.findRequiredViewAsType(source, R.id.iv_host_avatar, "field 'ivHostAvatar'", RoundedImageView.class);
    target.recyAdmin = Utils.findRequiredViewAsType(source, R.id.rv_manager_room_detail, "field 'recyAdmin'", RecyclerView.class);
    target.recyBlack = Utils.findRequiredViewAsType(source, R.id.rv_black_room_detail, "field 'recyBlack'", RecyclerView.class);
    // The one local is reused for both clickable views, and each is saved to its own field before
    // the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.iv_manager_add_room_detail, "method 'addAdmin'");
    addAdminView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAdmin();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_black_add_room_detail, "method 'addBlack'");
    addBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addBlack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRoomAvatar = null;
    target.tvRoomName = null;
    target.tvRoomOnline = null;
    target.ivHostAvatar = null;
    target.recyAdmin = null;
    target.recyBlack = null;

    addAdminView.setOnClickListener(null);
    addAdminView = null;
    addBlackView.setOnClickListener(null);
    addBlackView = null;
  }
}
