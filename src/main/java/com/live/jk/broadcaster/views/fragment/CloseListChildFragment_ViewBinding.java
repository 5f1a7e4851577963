/*
 * Binds CloseListChildFragment's recyclerView to rv_close_list_child in the given root. It routes
 * clicks on the footer view ll_cent_close_list_footer to toTotal through a
 * DebouncingOnClickListener, which drops a repeat click that arrives right after the first. unbind
 * clears the field and detaches the footer listener.
 */
package com.live.jk.broadcaster.views.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

public class CloseListChildFragment_ViewBinding implements Unbinder {
  private CloseListChildFragment target;

  /**
   * Kept so unbind can remove the footer's click listener.
   */
  private View view2bec;

  @UiThread
  public CloseListChildFragment_ViewBinding(final CloseListChildFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_close_list_child, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_cent_close_list_footer, "method 'toTotal'");
    view2bec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTotal();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CloseListChildFragment target = this.target;
    // Nulling the target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view2bec.setOnClickListener(null);
    view2bec = null;
  }
}
