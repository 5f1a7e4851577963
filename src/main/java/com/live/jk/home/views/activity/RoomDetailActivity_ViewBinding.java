/*
 * Binds `RoomDetailActivity`'s title bar field and its back-view click to the activity's views.
 * The constructors do the binding, and `unbind` clears both; `unbind` may be called once.
 */
package com.live.jk.home.views.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;

public class RoomDetailActivity_ViewBinding implements Unbinder {
  private RoomDetailActivity target;

  private View backView;

  @UiThread
  public RoomDetailActivity_ViewBinding(RoomDetailActivity target) {
    // Looks views up from the window's decor view, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomDetailActivity_ViewBinding(final RoomDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if `R.id.title` is missing or is not a `DefaultTitleLayout`.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", DefaultTitleLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    // Repeated fast taps are debounced before `back()` is called.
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
    RoomDetailActivity target = this.target;
    // A second call throws, because `target` is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
