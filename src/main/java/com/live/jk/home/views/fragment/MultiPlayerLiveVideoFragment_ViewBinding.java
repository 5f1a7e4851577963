/*
 * Binds the multi-player live video fragment's four broadcaster seat layouts and its bottom bar
 * from an inflated view into the fragment's fields. It also routes clicks on the first seat to
 * micOnIndex0 through a debouncing listener. The constructor does every lookup at once and fails
 * on any missing or mistyped view. unbind reverses this once, nulling the fields and detaching the
 * click listener.
 */
package com.live.jk.home.views.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.widget.MultiBroadcasterLayout;
import com.live.jk.widget.RoomBottomLayout;

public class MultiPlayerLiveVideoFragment_ViewBinding implements Unbinder {
  private MultiPlayerLiveVideoFragment target;

  /**
   * Kept only so unbind can detach the click listener from the seat-0 view.
   */
  private View broadcasterLayout0View;

  @UiThread
  public MultiPlayerLiveVideoFragment_ViewBinding(final MultiPlayerLiveVideoFragment target,
      View source) {
    this.target = target;

    View view;
    // Seat 0 is looked up as a plain View first because it needs both a field and a click handler;
    // the other seats only need the typed lookup.
    view = Utils.findRequiredView(source, R.id.bl_0_multi_player_live_video, "field 'broadcasterLayout0' and method 'micOnIndex0'");
    target.broadcasterLayout0 = Utils.castView(view, R.id.bl_0_multi_player_live_video, "field 'broadcasterLayout0'", MultiBroadcasterLayout.class);
    broadcasterLayout0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.micOnIndex0();
      }
    });
    target.broadcasterLayout1 = Utils.findRequiredViewAsType(source, R.id.bl_1_multi_player_live_video, "field 'broadcasterLayout1'", MultiBroadcasterLayout.class);
    target.broadcasterLayout2 = Utils.findRequiredViewAsType(source, R.id.bl_2_multi_player_live_video, "field 'broadcasterLayout2'", MultiBroadcasterLayout.class);
    target.broadcasterLayout3 = Utils.findRequiredViewAsType(source, R.id.bl_3_multi_player_live_video, "field 'broadcasterLayout3'", MultiBroadcasterLayout.class);
    target.roomBottomLayout = Utils.findRequiredViewAsType(source, R.id.rbl, "field 'roomBottomLayout'", RoomBottomLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiPlayerLiveVideoFragment target = this.target;
    // A second unbind throws instead of doing nothing, because the first call has already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.broadcasterLayout0 = null;
    target.broadcasterLayout1 = null;
    target.broadcasterLayout2 = null;
    target.broadcasterLayout3 = null;
    target.roomBottomLayout = null;

    broadcasterLayout0View.setOnClickListener(null);
    broadcasterLayout0View = null;
  }
}
