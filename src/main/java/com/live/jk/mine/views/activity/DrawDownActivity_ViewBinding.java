/*
 * Connects DrawDownActivity's title layout field and its two click handlers to views found under a
 * source view, and undoes this in unbind. The one-argument constructor uses the activity's window
 * decor view as the source. The back view is wired to back(), and the draw-down button is wired to
 * onViewClicked(), each through a debouncing click listener. unbind clears the field and both
 * listeners, and may run only once.
 */
package com.live.jk.mine.views.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;

public class DrawDownActivity_ViewBinding implements Unbinder {
  private DrawDownActivity target;

  /**
   * Holds the back view so that unbind can remove its listener.
   */
  private View view2131296353;

  /**
   * Holds the draw-down button so that unbind can remove its listener.
   */
  private View view2131296397;

  @UiThread
  public DrawDownActivity_ViewBinding(DrawDownActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrawDownActivity_ViewBinding(final DrawDownActivity target, View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", DefaultTitleLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131296353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Each lookup throws if the layout lacks the id, and the message names the handler that needed
    // it.
    view = Utils.findRequiredView(source, R.id.btn_draw_down, "method 'onViewClicked'");
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawDownActivity target = this.target;
    // The first unbind nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;

    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
  }
}
