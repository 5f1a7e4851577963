/*
 * Binds FeedbackActivity's content and contact inputs and its image RecyclerView. Debounced clicks
 * on the back and commit buttons are forwarded to back() and clickCommit(). Views are looked up
 * under the given root, and a missing or wrongly typed view throws at bind time. unbind clears the
 * three fields and both listeners, and may run only once.
 */
package com.live.jk.mine.views.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View backView;

  private View commitView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Binds against the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.ed_content_feedback, "field 'etContent'", EditText.class);
    // Cast to RecyclerView so the activity's init can give it its layout manager and adapter.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_feedback, "field 'recyclerView'", RecyclerView.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact_feedback, "field 'etContact'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit_feedback, "method 'clickCommit'");
    commitView = view;
    // The listener captures target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCommit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // Guards against unbinding twice, since target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.recyclerView = null;
    target.etContact = null;

    backView.setOnClickListener(null);
    backView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
