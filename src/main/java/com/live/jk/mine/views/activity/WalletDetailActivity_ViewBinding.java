/*
 * Connects the wallet detail screen's views to its handlers. The constructor looks up a radio
 * group, a pager, three radio buttons and a back button in the source view. It stores the widgets
 * on the activity and attaches listeners that forward page selection, check changes and back
 * clicks to it. Each view that carries a listener is also kept here, so unbind can detach the
 * listener and then drop every reference. unbind may run only once after construction.
 */
package com.live.jk.mine.views.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

public class WalletDetailActivity_ViewBinding implements Unbinder {
  private WalletDetailActivity target;

  private View viewPagerView;

  private ViewPager.OnPageChangeListener vpWalletDetailOnPageChangeListener;

  private View rbMoneyWalletDetailView;

  private View rbDiamondWalletDetailView;

  private View rbBagWalletDetailView;

  private View backView;

  @UiThread
  public WalletDetailActivity_ViewBinding(WalletDetailActivity target) {
    // Uses the window's decor view as the search root, so every required id must be somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletDetailActivity_ViewBinding(final WalletDetailActivity target, View source) {
    this.target = target;

    View view;
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_wallet_detail, "field 'radioGroup'", RadioGroup.class);
    // One lookup serves both the viewPager field and the page listener; the view is kept so unbind
    // can later remove that same listener.
    view = Utils.findRequiredView(source, R.id.vp_wallet_detail, "field 'viewPager' and method 'onPageSelected'");
    target.viewPager = Utils.castView(view, R.id.vp_wallet_detail, "field 'viewPager'", ViewPager.class);
    viewPagerView = view;
    // Only page selection is forwarded to the activity; scroll progress and scroll state changes
    // are ignored.
    vpWalletDetailOnPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        target.onPageSelected(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(vpWalletDetailOnPageChangeListener);
    view = Utils.findRequiredView(source, R.id.rb_money_wallet_detail, "method 'checkMoney'");
    rbMoneyWalletDetailView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.checkMoney(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_diamond_wallet_detail, "method 'checkDiamond'");
    rbDiamondWalletDetailView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.checkDiamond(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_bag_wallet_detail, "method 'checkBag'");
    rbBagWalletDetailView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.checkBag(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    // The debouncing listener drops a click that arrives too soon after the previous one, so a
    // fast double tap calls back only once.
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
    WalletDetailActivity target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.viewPager = null;

    ((ViewPager) viewPagerView).removeOnPageChangeListener(vpWalletDetailOnPageChangeListener);
    vpWalletDetailOnPageChangeListener = null;
    viewPagerView = null;

    ((CompoundButton) rbMoneyWalletDetailView).setOnCheckedChangeListener(null);
    rbMoneyWalletDetailView = null;
    ((CompoundButton) rbDiamondWalletDetailView).setOnCheckedChangeListener(null);
    rbDiamondWalletDetailView = null;
    ((CompoundButton) rbBagWalletDetailView).setOnCheckedChangeListener(null);
    rbBagWalletDetailView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
