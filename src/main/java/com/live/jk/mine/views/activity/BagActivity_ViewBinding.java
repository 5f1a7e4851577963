/*
 * Connects BagActivity's refresh layout, grid and count label to its layout, and routes the back
 * view's clicks to back(). The back view is kept in a field so unbind can remove its listener.
 * unbind clears all of these and throws if called twice.
 */
package com.live.jk.mine.views.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BagActivity_ViewBinding implements Unbinder {
  private BagActivity target;

  private View view7f090061;

  @UiThread
  public BagActivity_ViewBinding(BagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BagActivity_ViewBinding(final BagActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so a layout mismatch
    // fails during binding.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_bag, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_bag, "field 'recyclerView'", RecyclerView.class);
    target.tvGiftNum = Utils.findRequiredViewAsType(source, R.id.gift_num, "field 'tvGiftNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f090061 = view;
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
    BagActivity target = this.target;
    // target is nulled before the fields are cleared, so only the first unbind call gets past this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvGiftNum = null;

    view7f090061.setOnClickListener(null);
    view7f090061 = null;
  }
}
