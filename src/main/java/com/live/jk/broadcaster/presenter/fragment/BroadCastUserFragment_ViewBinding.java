/*
 * Butter Knife binding for BroadCastUserFragment. The constructor finds the refresh layout and the
 * user list in the inflated view and assigns them to the fragment's fields, and unbind sets those
 * fields back to null. Each is meant to run once, in that order.
 */
package com.live.jk.broadcaster.presenter.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BroadCastUserFragment_ViewBinding implements Unbinder {
  private BroadCastUserFragment target;

  @UiThread
  public BroadCastUserFragment_ViewBinding(BroadCastUserFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.userList = Utils.findRequiredViewAsType(source, R.id.user_list, "field 'userList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BroadCastUserFragment target = this.target;
    // A second unbind finds the target already cleared and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.userList = null;
  }
}
