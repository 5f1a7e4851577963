/*
 * Connects AccountBindingActivity's annotated fields and click handlers to views in its layout,
 * and undoes that in unbind. The constructor looks up the three status labels and four clickable
 * views. It keeps each clickable view in a field so unbind can detach its listener later. Each
 * listener forwards the click to the matching package-private handler on the activity. unbind may
 * run only once; a second call throws.
 */
package com.live.jk.mine.views.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

public class AccountBindingActivity_ViewBinding implements Unbinder {
  private AccountBindingActivity target;

  private View view7f090061;

  private View view7f09037a;

  private View view7f090393;

  private View view7f090381;

  @UiThread
  public AccountBindingActivity_ViewBinding(AccountBindingActivity target) {
    // The single-argument form searches from the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountBindingActivity_ViewBinding(final AccountBindingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView, so a layout mismatch fails at bind time rather than on first use.
    target.tvPhoneBindingStatus = Utils.findRequiredViewAsType(source, R.id.tv_phone_status_binding, "field 'tvPhoneBindingStatus'", TextView.class);
    target.tvWechatBindingStatus = Utils.findRequiredViewAsType(source, R.id.tv_wechat_status_binding, "field 'tvWechatBindingStatus'", TextView.class);
    target.tvQQBindingStatus = Utils.findRequiredViewAsType(source, R.id.tv_qq_status_binding, "field 'tvQQBindingStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f090061 = view;
    // DebouncingOnClickListener ignores further clicks until the first has been handled, so a
    // double tap cannot start two bind flows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone_binding, "method 'bindingPhone'");
    view7f09037a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindingPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wechat_binding, "method 'bindingWechat'");
    view7f090393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindingWechat();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qq_binding, "method 'bindingQQ'");
    view7f090381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindingQQ();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountBindingActivity target = this.target;
    // target is cleared first, so a second unbind fails here instead of nulling views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneBindingStatus = null;
    target.tvWechatBindingStatus = null;
    target.tvQQBindingStatus = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity, so views that
    // outlive it cannot keep it in memory.
    view7f090061.setOnClickListener(null);
    view7f090061 = null;
    view7f09037a.setOnClickListener(null);
    view7f09037a = null;
    view7f090393.setOnClickListener(null);
    view7f090393 = null;
    view7f090381.setOnClickListener(null);
    view7f090381 = null;
  }
}
