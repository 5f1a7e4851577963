/*
 * Binds twelve MultiPlayerAudioLiveActivity fields (the pager, title texts, background and block
 * images, the SVGA animation view and the avatar and video controls) to views in its layout. It
 * also wires the back and menu views to the back and menuClick handlers. Lookups are required, so
 * a missing id or wrong type fails at bind time. unbind clears the fields and the two listeners,
 * and it works only once.
 */
package com.live.jk.home.views.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.opensource.svgaplayer.SVGAImageView;

public class MultiPlayerAudioLiveActivity_ViewBinding implements Unbinder {
  private MultiPlayerAudioLiveActivity target;

  /**
   * Kept only so unbind can remove the back click listener; menuView serves the same purpose for
   * the menu.
   */
  private View backView;

  private View menuView;

  @UiThread
  public MultiPlayerAudioLiveActivity_ViewBinding(MultiPlayerAudioLiveActivity target) {
    // Looks up ids under the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiPlayerAudioLiveActivity_ViewBinding(final MultiPlayerAudioLiveActivity target,
      View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.multiAudioRoomTitle, "field 'tvTitle'", TextView.class);
    target.tvRoomInfo = Utils.findRequiredViewAsType(source, R.id.room_info, "field 'tvRoomInfo'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'relativeLayout'", RelativeLayout.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'imgBg'", ImageView.class);
    target.imgRoomBlock = Utils.findRequiredViewAsType(source, R.id.iv_room_block, "field 'imgRoomBlock'", ImageView.class);
    target.imgSvg = Utils.findRequiredViewAsType(source, R.id.img_svg, "field 'imgSvg'", SVGAImageView.class);
    target.relAvatar = Utils.findRequiredViewAsType(source, R.id.lin_avatar, "field 'relAvatar'", RelativeLayout.class);
    target.imgVideoAvatar = Utils.findRequiredViewAsType(source, R.id.round_img, "field 'imgVideoAvatar'", ImageView.class);
    target.imgRefuse = Utils.findRequiredViewAsType(source, R.id.refuse, "field 'imgRefuse'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'tvUserName'", TextView.class);
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.ic_to_video, "field 'imgVideo'", ImageView.class);
    // Back and menu have no field in the activity; each is found only to attach a debounced click
    // listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "method 'menuClick'");
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuClick();
      }
    });
  }

  /**
   * Can run once only: target is cleared first, and a later call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    MultiPlayerAudioLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every injected view so the activity no longer references its released views.
    target.mViewPager = null;
    target.tvTitle = null;
    target.tvRoomInfo = null;
    target.relativeLayout = null;
    target.imgBg = null;
    target.imgRoomBlock = null;
    target.imgSvg = null;
    target.relAvatar = null;
    target.imgVideoAvatar = null;
    target.imgRefuse = null;
    target.tvUserName = null;
    target.imgVideo = null;

    // Detaching the two listeners drops the views' references to the activity's handlers.
    backView.setOnClickListener(null);
    backView = null;
    menuView.setOnClickListener(null);
    menuView = null;
  }
}
