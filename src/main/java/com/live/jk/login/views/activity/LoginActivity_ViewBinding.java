/*
 * Connects LoginActivity to its layout. The constructor looks up each required view by id, assigns
 * the three fields and sets click listeners that call the activity's click methods, and unbind
 * reverses all of it. Each clickable view is also kept in its own field so unbind can clear its
 * listener. The one-argument constructor searches the window's decor view, so the activity's
 * content view has to be set first or the required lookups fail.
 */
package com.live.jk.login.views.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which lets unbind reject a second call.
   */
  private LoginActivity target;

  private View view7f090091;

  private View view7f090551;

  private View view7f090092;

  private View view7f090236;

  private View view7f090217;

  private View view7f090237;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the decor view as the lookup root, so any id in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_login, "field 'etPhone'", EditText.class);
    target.etVerCode = Utils.findRequiredViewAsType(source, R.id.et_verCode_login, "field 'etVerCode'", EditText.class);
    // The countdown view is both a bound field and a click target, so it is looked up once, cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_verCode_count_down_login, "field 'tvCountDown' and method 'clickGetVerCode'");
    target.tvCountDown = Utils.castView(view, R.id.tv_verCode_count_down_login, "field 'tvCountDown'", TextView.class);
    view7f090551 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, which limits duplicate requests from a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGetVerCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_login, "method 'clickVerCodeLogin'");
    view7f090091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickVerCodeLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_oneKey_login_login, "method 'clickOneKeyLogin'");
    view7f090092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOneKeyLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat_login, "method 'clickLoginByWechat'");
    view7f090236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLoginByWechat();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq_login, "method 'clickLoginByQQ'");
    view7f090217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLoginByQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weibo_login, "method 'clickLoginByWeibo'");
    view7f090237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLoginByWeibo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so the activity no longer holds the views after unbinding.
    target.etPhone = null;
    target.etVerCode = null;
    target.tvCountDown = null;

    // Each listener is removed as well, because it captures target and would otherwise keep the
    // activity reachable from its view.
    view7f090551.setOnClickListener(null);
    view7f090551 = null;
    view7f090091.setOnClickListener(null);
    view7f090091 = null;
    view7f090092.setOnClickListener(null);
    view7f090092 = null;
    view7f090236.setOnClickListener(null);
    view7f090236 = null;
    view7f090217.setOnClickListener(null);
    view7f090217 = null;
    view7f090237.setOnClickListener(null);
    view7f090237 = null;
  }
}
