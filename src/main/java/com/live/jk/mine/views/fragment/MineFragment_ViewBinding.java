/*
 * Connects the profile fragment's views to it. The constructor finds ten display widgets in the
 * given root and stores them on the fragment. It then finds fourteen clickable views and gives
 * each a debouncing click listener that calls the matching fragment method. Each clickable view is
 * kept in its own field so unbind can clear its listener; unbind also nulls every widget field on
 * the fragment and the target reference, and may run only once. All twenty-four lookups are
 * required, so a layout missing any of these ids makes construction throw.
 */
package com.live.jk.mine.views.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.widget.LevelLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the binding has already been
   * released.
   */
  private MineFragment target;

  /**
   * The clickable views are held only so that unbind can remove their listeners.
   */
  private View editView;

  private View moneyView;

  private View friendView;

  private View attentionView;

  private View fansView;

  private View walletView;

  private View bagView;

  private View intimacyView;

  private View broadcasterCertificationView;

  private View inviteMakeMoneyView;

  private View beautyView;

  private View complaintView;

  private View settingView;

  private View levelView;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar_mine, "field 'ivAvatar'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_mine, "field 'tvName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level_mine, "field 'tvLevel'", LevelLayout.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id_mine, "field 'tvId'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money_value_mine, "field 'tvMoney'", TextView.class);
    target.tvDiamonds = Utils.findRequiredViewAsType(source, R.id.tv_diamonds_value_mine, "field 'tvDiamonds'", TextView.class);
    target.tvFriend = Utils.findRequiredViewAsType(source, R.id.tv_friend_mine, "field 'tvFriend'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention_mine, "field 'tvAttention'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans_mine, "field 'tvFans'", TextView.class);
    // imgSwitch is bound here without a click handler; the fragment's init attaches its own
    // listener through this field, so it needs the binding in place.
    target.imgSwitch = Utils.findRequiredViewAsType(source, R.id.img_switch, "field 'imgSwitch'", ImageView.class);
    View view;
    // The same local is reused for each clickable view, and its value is copied into a field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.iv_edit_mine, "method 'clickEdit'");
    editView = view;
    // A second tap that arrives too soon after the first is dropped, so a fast double tap does not
    // launch the edit screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_money_mine, "method 'clickPay'");
    moneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_friend_mine, "method 'friendMine'");
    friendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.friendMine();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_attention_mine, "method 'attentionMine'");
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attentionMine();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans_mine, "method 'fansMine'");
    fansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fansMine();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wallet_mine, "method 'clickWallet'");
    walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWallet();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bag_mine, "method 'clickBag'");
    bagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBag();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_intimacy_list_mine, "method 'clickIntimacy'");
    intimacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIntimacy();
      }
    });
    // Clicks go straight to the fragment, which does its own checks; this handler shows a toast
    // instead of opening a screen while certification data is missing.
    view = Utils.findRequiredView(source, R.id.rl_broadcaster_certification_mine, "method 'clickBroadcasterCertification'");
    broadcasterCertificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBroadcasterCertification();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invite_make_money_mine, "method 'clickInviteMakeMoney'");
    inviteMakeMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInviteMakeMoney();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_beauty_mine, "method 'clickBeauty'");
    beautyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBeauty();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_complaint_mine, "method 'clickComplaint'");
    complaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickComplaint();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_mine, "method 'clickSetting'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_broadcaster_level_mine, "method 'clickLevel'");
    levelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLevel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the fragment no longer holds its views while the fragment object lives on,
    // so any fragment code that runs after unbind finds these fields null.
    target.ivAvatar = null;
    target.tvName = null;
    target.tvLevel = null;
    target.tvId = null;
    target.tvMoney = null;
    target.tvDiamonds = null;
    target.tvFriend = null;
    target.tvAttention = null;
    target.tvFans = null;
    target.imgSwitch = null;

    // Each listener is cleared before its reference is dropped, so the views no longer point back
    // to the fragment.
    editView.setOnClickListener(null);
    editView = null;
    moneyView.setOnClickListener(null);
    moneyView = null;
    friendView.setOnClickListener(null);
    friendView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    fansView.setOnClickListener(null);
    fansView = null;
    walletView.setOnClickListener(null);
    walletView = null;
    bagView.setOnClickListener(null);
    bagView = null;
    intimacyView.setOnClickListener(null);
    intimacyView = null;
    broadcasterCertificationView.setOnClickListener(null);
    broadcasterCertificationView = null;
    inviteMakeMoneyView.setOnClickListener(null);
    inviteMakeMoneyView = null;
    beautyView.setOnClickListener(null);
    beautyView = null;
    complaintView.setOnClickListener(null);
    complaintView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    levelView.setOnClickListener(null);
    levelView = null;
  }
}
