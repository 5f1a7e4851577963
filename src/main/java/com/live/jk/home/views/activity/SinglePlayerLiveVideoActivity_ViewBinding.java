/*
 * Connects the single-player live video screen's layout to its activity. Seven views are stored
 * into activity fields, and two further views forward debounced clicks to back and menuClick.
 * Those two listener-bearing views are held in private fields so unbind can detach them. unbind
 * clears every field and listener, and it throws if it is called a second time.
 */
package com.live.jk.home.views.activity;

import android.view.View;
import android.widget.FrameLayout;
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

public class SinglePlayerLiveVideoActivity_ViewBinding implements Unbinder {
  private SinglePlayerLiveVideoActivity target;

  private View view2131296330;

  private View view2131296773;

  @UiThread
  public SinglePlayerLiveVideoActivity_ViewBinding(SinglePlayerLiveVideoActivity target) {
    // Searches from the window's decor view, so every id must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SinglePlayerLiveVideoActivity_ViewBinding(final SinglePlayerLiveVideoActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is absent or the view is not of the
    // requested type; for imgSvg that type is SVGAImageView.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.smashEgg = Utils.findRequiredViewAsType(source, R.id.smash_egg, "field 'smashEgg'", FrameLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'relativeLayout'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_single_player_live_video, "field 'tvTitle'", TextView.class);
    target.tvRoomInfo = Utils.findRequiredViewAsType(source, R.id.room_info, "field 'tvRoomInfo'", TextView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'imgBg'", ImageView.class);
    target.imgSvg = Utils.findRequiredViewAsType(source, R.id.img_svg, "field 'imgSvg'", SVGAImageView.class);
    // back and iv_menu get no activity field; only their click handlers are bound.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131296330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "method 'menuClick'");
    view2131296773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SinglePlayerLiveVideoActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.smashEgg = null;
    target.relativeLayout = null;
    target.tvTitle = null;
    target.tvRoomInfo = null;
    target.imgBg = null;
    target.imgSvg = null;

    view2131296330.setOnClickListener(null);
    view2131296330 = null;
    view2131296773.setOnClickListener(null);
    view2131296773 = null;
  }
}
