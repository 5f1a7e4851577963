/*
 * Binds BroadcasterFragment's indicator and viewPager fields to their views in the given root and
 * routes clicks on ll_search_broadcaster_main to clickSearch. The click goes through a
 * DebouncingOnClickListener, which drops a repeat click that arrives right after the first. unbind
 * clears the two fields and then detaches the listener.
 */
package com.live.jk.broadcaster.views.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BroadcasterFragment_ViewBinding implements Unbinder {
  private BroadcasterFragment target;

  /**
   * Holds the search view so unbind can remove its click listener.
   */
  private View view289e;

  @UiThread
  public BroadcasterFragment_ViewBinding(final BroadcasterFragment target, View source) {
    this.target = target;

    View view;
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator_broadcaster, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_broadcaster_main, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_search_broadcaster_main, "method 'clickSearch'");
    view289e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BroadcasterFragment target = this.target;
    // Nulling the target first makes a second unbind throw instead of touching the cleared views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.viewPager = null;

    view289e.setOnClickListener(null);
    view289e = null;
  }
}
