/*
 * Binds CertStatusActivity's two status panels and routes debounced back clicks to its back
 * method. unbind clears all of it and throws if called twice.
 */
package com.live.jk.mine.views.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

public class CertStatusActivity_ViewBinding implements Unbinder {
  private CertStatusActivity target;

  private View view2131296353;

  @UiThread
  public CertStatusActivity_ViewBinding(CertStatusActivity target) {
    // Uses the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertStatusActivity_ViewBinding(final CertStatusActivity target, View source) {
    this.target = target;

    View view;
    // Both panels are required: a missing id or a view that is not a LinearLayout throws during
    // binding.
    target.llOngoing = Utils.findRequiredViewAsType(source, R.id.ll_ongoing_cert_status, "field 'llOngoing'", LinearLayout.class);
    target.llSuccess = Utils.findRequiredViewAsType(source, R.id.ll_success_cert_status, "field 'llSuccess'", LinearLayout.class);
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
    CertStatusActivity target = this.target;
    // Guards against a second unbind, since the fields below are already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llOngoing = null;
    target.llSuccess = null;

    // Removes the listener so the back view no longer holds the activity through the anonymous
    // class.
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
  }
}
