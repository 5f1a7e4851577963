/*
 * Binds ChooseLabelActivity's grid and routes debounced clicks on back and the submit button to
 * back and commit. unbind clears the grid field, detaches both listeners and throws if repeated.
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

public class ChooseLabelActivity_ViewBinding implements Unbinder {
  private ChooseLabelActivity target;

  private View view2131296353;

  private View view2131296389;

  @UiThread
  public ChooseLabelActivity_ViewBinding(ChooseLabelActivity target) {
    // Uses the window's decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseLabelActivity_ViewBinding(final ChooseLabelActivity target, View source) {
    this.target = target;

    View view;
    // The grid is required; a missing id or a non-RecyclerView view throws during binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_choose_label, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131296353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The submit button calls commit, which hands the label list to the presenter.
    view = Utils.findRequiredView(source, R.id.btn_commit_choose_label, "method 'commit'");
    view2131296389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseLabelActivity target = this.target;
    // Throws on a repeated unbind rather than dereferencing the cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Both listeners are removed before the references are dropped, so neither view keeps the
    // activity reachable.
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
  }
}
