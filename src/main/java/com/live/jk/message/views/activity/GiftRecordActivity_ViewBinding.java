/*
 * Binds GiftRecordActivity's refresh layout, list and title layout from the given root and routes
 * clicks on the back view to back(). unbind clears those fields and the listener and drops the
 * target, so calling it twice throws IllegalStateException.
 */
package com.live.jk.message.views.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GiftRecordActivity_ViewBinding implements Unbinder {
  private GiftRecordActivity target;

  private View backView;

  @UiThread
  public GiftRecordActivity_ViewBinding(GiftRecordActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftRecordActivity_ViewBinding(final GiftRecordActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the requested type; the quoted text names
    // the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_gift_record, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_gift_record, "field 'recyclerView'", RecyclerView.class);
    target.defaultTitleLayout = Utils.findRequiredViewAsType(source, R.id.title, "field 'defaultTitleLayout'", DefaultTitleLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    // The debouncing listener ignores rapid repeat clicks on back.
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
    GiftRecordActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.defaultTitleLayout = null;

    // Detaching the listener stops the back view from holding the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
