/*
 * Binds DiamondToMoneyActivity's combo list and routes debounced clicks on back and the title's
 * right button to back and clickDiamondToMoneyRecord. unbind clears the list field, detaches both
 * listeners and throws on a second call.
 */
package com.live.jk.mine.views.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

public class DiamondToMoneyActivity_ViewBinding implements Unbinder {
  private DiamondToMoneyActivity target;

  private View view2131296353;

  private View view2131297378;

  @UiThread
  public DiamondToMoneyActivity_ViewBinding(DiamondToMoneyActivity target) {
    // Binds against the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiamondToMoneyActivity_ViewBinding(final DiamondToMoneyActivity target, View source) {
    this.target = target;

    View view;
    // The list is required; a missing id or a view that is not a RecyclerView throws during
    // binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_diamond_to_money, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131296353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The right-hand title button opens the exchange record screen through
    // clickDiamondToMoneyRecord.
    view = Utils.findRequiredView(source, R.id.title_right, "method 'clickDiamondToMoneyRecord'");
    view2131297378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDiamondToMoneyRecord();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiamondToMoneyActivity target = this.target;
    // A repeated unbind throws here instead of failing on the cleared fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Listeners are detached before the references are dropped, so the views no longer reach the
    // activity through the anonymous classes.
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131297378.setOnClickListener(null);
    view2131297378 = null;
  }
}
