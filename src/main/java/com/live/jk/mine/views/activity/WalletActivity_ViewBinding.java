/*
 * Binds WalletActivity's views for ButterKnife. It finds two balance text views and the title
 * layout and stores them in the activity's fields. It also adds debounced click listeners for
 * back, pay, diamond conversion and detail. unbind nulls every field and listener, and a second
 * call throws.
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
import com.live.jk.baselibrary.widget.DefaultTitleLayout;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View backView;
  private View clickPayView;
  private View diamondsToMoneyView;
  private View detailView;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // With only the activity given, views are looked up in its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view has another type; the quoted text
    // names the field in that error.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money_wallet, "field 'tvMoney'", TextView.class);
    target.tvDiamonds = Utils.findRequiredViewAsType(source, R.id.tv_diamonds_wallet, "field 'tvDiamonds'", TextView.class);
    target.defaultTitleLayout = Utils.findRequiredViewAsType(source, R.id.title, "field 'defaultTitleLayout'", DefaultTitleLayout.class);
    View view;
    // The four clickable views below are kept only so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    // The debounced listener drops a quick repeat tap, so one tap opens a screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_wallet, "method 'clickPay'");
    clickPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_diamonds_to_money_wallet, "method 'clickDiamondsToMoney'");
    diamondsToMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDiamondsToMoney();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_detail_wallet, "method 'clickDetail'");
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDetail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvDiamonds = null;
    target.defaultTitleLayout = null;

    // Each listener is removed before its view reference is dropped, so no view keeps pointing at
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    clickPayView.setOnClickListener(null);
    clickPayView = null;
    diamondsToMoneyView.setOnClickListener(null);
    diamondsToMoneyView = null;
    detailView.setOnClickListener(null);
    detailView = null;
  }
}
