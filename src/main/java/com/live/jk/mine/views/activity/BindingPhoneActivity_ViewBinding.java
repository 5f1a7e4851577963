/*
 * Connects BindingPhoneActivity's two input fields and countdown label to its layout. It routes
 * clicks on the countdown label, the back view and the commit button to their handlers. The
 * clickable views are kept in fields so unbind can detach their listeners. unbind clears
 * everything and may run only once.
 */
package com.live.jk.mine.views.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

public class BindingPhoneActivity_ViewBinding implements Unbinder {
  private BindingPhoneActivity target;

  private View view7f0904a0;

  private View view7f090061;

  private View view7f090083;

  @UiThread
  public BindingPhoneActivity_ViewBinding(BindingPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingPhoneActivity_ViewBinding(final BindingPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_binding_phone, "field 'etPhone'", EditText.class);
    target.etVerCode = Utils.findRequiredViewAsType(source, R.id.et_ver_code_binding_phone, "field 'etVerCode'", EditText.class);
    // The countdown label is both a bound field and a click target. It is looked up once as a
    // plain View and then cast, and castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_count_down_binding_phone, "field 'tvCountDown' and method 'countDown'");
    target.tvCountDown = Utils.castView(view, R.id.tv_count_down_binding_phone, "field 'tvCountDown'", TextView.class);
    view7f0904a0 = view;
    // Debouncing ignores a second click until the first is handled, so one tap requests only one
    // code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.countDown();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f090061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit_binding_phone, "method 'commit'");
    view7f090083 = view;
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
    BindingPhoneActivity target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etVerCode = null;
    target.tvCountDown = null;

    // Removing the listeners breaks the link from these views back to the activity, which the
    // anonymous listeners hold.
    view7f0904a0.setOnClickListener(null);
    view7f0904a0 = null;
    view7f090061.setOnClickListener(null);
    view7f090061 = null;
    view7f090083.setOnClickListener(null);
    view7f090083 = null;
  }
}
