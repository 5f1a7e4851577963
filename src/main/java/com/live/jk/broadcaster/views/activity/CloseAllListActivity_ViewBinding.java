/*
 * Connects CloseAllListActivity to its layout with ButterKnife. The constructor finds the title
 * and list views and stores them in the activity's fields, and it routes clicks on the back view
 * to back(). unbind undoes all of this.
 */
package com.live.jk.broadcaster.views.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;

public class CloseAllListActivity_ViewBinding implements Unbinder {
  private CloseAllListActivity target;

  private View view7f080099;

  @UiThread
  public CloseAllListActivity_ViewBinding(CloseAllListActivity target) {
    // With no root view given, the views are looked up under the decor view of the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloseAllListActivity_ViewBinding(final CloseAllListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view is of another type, so a layout
    // mismatch shows up at binding time.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleLayout'", DefaultTitleLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_close_all_list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f080099 = view;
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
    CloseAllListActivity target = this.target;
    // target is cleared first, so a second unbind call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.recyclerView = null;

    // Detaching the listener drops the anonymous class's hold on the activity.
    view7f080099.setOnClickListener(null);
    view7f080099 = null;
  }
}
