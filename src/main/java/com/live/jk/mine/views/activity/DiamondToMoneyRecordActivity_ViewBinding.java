/*
 * Connects DiamondToMoneyRecordActivity's refresh layout, recycler view and back click to views
 * found under a source view, and undoes all of it in unbind. The one-argument constructor uses the
 * activity's window decor view as the source. Each lookup fails with an exception if its view is
 * missing. The back view gets a debouncing click listener that calls back(), and unbind clears the
 * two fields and that listener.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DiamondToMoneyRecordActivity_ViewBinding implements Unbinder {
  private DiamondToMoneyRecordActivity target;

  /**
   * Holds the back view so that unbind can detach its click listener.
   */
  private View view2131296353;

  @UiThread
  public DiamondToMoneyRecordActivity_ViewBinding(DiamondToMoneyRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiamondToMoneyRecordActivity_ViewBinding(final DiamondToMoneyRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_diamond_to_money_record, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_diamond_to_money_record, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131296353 = view;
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
    DiamondToMoneyRecordActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;

    view2131296353.setOnClickListener(null);
    view2131296353 = null;
  }
}
