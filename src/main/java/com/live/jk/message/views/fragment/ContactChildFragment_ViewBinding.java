/*
 * Connects ContactChildFragment's two view fields to the views in its inflated layout, and clears
 * them again in unbind(), which may run only once per binding.
 */
package com.live.jk.message.views.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ContactChildFragment_ViewBinding implements Unbinder {
  private ContactChildFragment target;

  @UiThread
  public ContactChildFragment_ViewBinding(ContactChildFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up each id in source and fails if the view is missing or of
    // another type. The quoted text names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_contact_child, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_contact_child, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactChildFragment target = this.target;
    // A second unbind() call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
