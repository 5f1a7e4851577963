/*
 * Binds InviteActivity's title, diamond text and rule list into its fields and routes clicks on
 * the back and share views to back and clickShare. The one-argument constructor uses the window's
 * decor view as the lookup root. unbind clears the fields and both listeners, and throws if it is
 * called a second time.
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
import com.live.jk.baselibrary.widget.DefaultTitleLayout;

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  private View view7f090061;

  private View view7f090097;

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout mismatch
    // fails when the activity binds.
    target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tv_diamond_invite, "field 'tvDiamond'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_rule_invite, "field 'recyclerView'", RecyclerView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleLayout'", DefaultTitleLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f090061 = view;
    // Debounced, so a fast double tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_invite, "method 'clickShare'");
    view7f090097 = view;
    // Debouncing keeps a fast double tap from opening the share dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDiamond = null;
    target.recyclerView = null;
    target.titleLayout = null;

    // Removing the listeners drops their hold on the activity.
    view7f090061.setOnClickListener(null);
    view7f090061 = null;
    view7f090097.setOnClickListener(null);
    view7f090097 = null;
  }
}
