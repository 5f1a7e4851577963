/*
 * Binds BroadcasterChildFragment's refreshLayout and recyclerView to the srl_broadcaster_child and
 * rv_broadcaster_child views in the given root. Both lookups must succeed, and unbind sets both
 * fields back to null.
 */
package com.live.jk.broadcaster.views.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BroadcasterChildFragment_ViewBinding implements Unbinder {
  private BroadcasterChildFragment target;

  @UiThread
  public BroadcasterChildFragment_ViewBinding(BroadcasterChildFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_broadcaster_child, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_broadcaster_child, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BroadcasterChildFragment target = this.target;
    // The target is nulled on the first call, so a second unbind throws rather than clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
