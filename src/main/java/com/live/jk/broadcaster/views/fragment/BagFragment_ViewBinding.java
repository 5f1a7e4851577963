/*
 * Binds BagFragment's bagLayout field to the bag_layout view in the given root, where the view
 * must exist, and clears the field again on unbind.
 */
package com.live.jk.broadcaster.views.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.widget.BagPagerLayout;

public class BagFragment_ViewBinding implements Unbinder {
  private BagFragment target;

  @UiThread
  public BagFragment_ViewBinding(BagFragment target, View source) {
    this.target = target;

    target.bagLayout = Utils.findRequiredViewAsType(source, R.id.bag_layout, "field 'bagLayout'", BagPagerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BagFragment target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bagLayout = null;
  }
}
