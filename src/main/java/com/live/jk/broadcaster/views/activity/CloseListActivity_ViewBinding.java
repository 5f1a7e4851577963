/*
 * Binds CloseListActivity's ViewPager, MagicIndicator and back view with ButterKnife, and sends
 * clicks on the back view to back(). unbind clears those fields and the listener.
 */
package com.live.jk.broadcaster.views.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CloseListActivity_ViewBinding implements Unbinder {
  private CloseListActivity target;

  private View view7f080099;

  @UiThread
  public CloseListActivity_ViewBinding(CloseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloseListActivity_ViewBinding(final CloseListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view is not of the named class.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator_close_list, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_close_list, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f080099 = view;
    // The debouncing listener filters out rapid repeated clicks, so one quick double tap does not
    // call back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CloseListActivity target = this.target;
    // This throws if the binding was already cleared. target is nulled before the fields, so the
    // binding keeps no reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.viewPager = null;

    view7f080099.setOnClickListener(null);
    view7f080099 = null;
  }
}
