/*
 * Binds SearchActivity's input box, refresh layout and result list to its fields and sends taps on
 * the cancel view to its cancel method. unbind clears them and detaches the listener, and a second
 * call throws.
 */
package com.live.jk.broadcaster.views.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Held only so unbind can detach the cancel view's listener; the view has no activity field.
   */
  private View cancelView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Looks up ids from the window's decor view, covering the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etInput'", EditText.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl_search, "field 'srl'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'recyclerView'", RecyclerView.class);
    // A layout without tv_cancel_search makes this constructor throw, naming method 'cancel'.
    view = Utils.findRequiredView(source, R.id.tv_cancel_search, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // The null target means unbind already ran; failing here keeps it from running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.srl = null;
    target.recyclerView = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
