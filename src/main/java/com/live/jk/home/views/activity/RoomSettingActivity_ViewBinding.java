/*
 * Binds the room-settings screen's views into fields of a RoomSettingActivity and routes its
 * checked-change and click events to the activity's methods. The constructor looks up each
 * required view by id under a source view, casts it, and stores it on the target. For every
 * interactive view it also keeps a private reference, so unbind can detach that view's listener
 * later. unbind reverses the work by nulling every bound field and listener, and it can run only
 * once: a second call finds target already null and throws. Both construction and unbinding are
 * marked for the UI thread.
 */
package com.live.jk.home.views.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;

public class RoomSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private RoomSettingActivity target;

  /**
   * Each of these fields holds one listener-bearing view, kept only so unbind can remove the
   * listener attached to it.
   */
  private View view2131296330;

  private View view2131297019;

  private View view2131296975;

  private View view2131297021;

  private View view2131297677;

  private View view2131297695;

  @UiThread
  public RoomSettingActivity_ViewBinding(RoomSettingActivity target) {
    // Uses the activity window's decor view as the search root, so every bound id must be
    // reachable from the activity's own content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomSettingActivity_ViewBinding(final RoomSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception that names the quoted field when the id is
    // missing or the view is of another type. A layout change that drops or retypes any of these
    // ids therefore breaks construction.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", DefaultTitleLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name_room_setting, "field 'etName'", EditText.class);
    target.etWelcome = Utils.findRequiredViewAsType(source, R.id.et_welcome, "field 'etWelcome'", EditText.class);
    target.btnCloseRoom = Utils.findRequiredViewAsType(source, R.id.btn_close_room, "field 'btnCloseRoom'", Button.class);
    // openSweet and closeSweet both call setOpen with the button and its new checked state. The
    // activity tells the two apart by the CompoundButton it receives.
    view = Utils.findRequiredView(source, R.id.rb_type0_room_setting, "field 'openSweet' and method 'setOpen'");
    target.openSweet = Utils.castView(view, R.id.rb_type0_room_setting, "field 'openSweet'", RadioButton.class);
    view2131297695 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.setOpen(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_type1_room_setting, "field 'closeSweet' and method 'setOpen'");
    target.closeSweet = Utils.castView(view, R.id.rb_type1_room_setting, "field 'closeSweet'", RadioButton.class);
    view2131297677 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.setOpen(p0, p1);
      }
    });
    target.llBackground = Utils.findRequiredViewAsType(source, R.id.ll_background, "field 'llBackground'", RecyclerView.class);
    // The two password rows use DebouncingOnClickListener, which ignores clicks that arrive in
    // quick succession. They call pwdOpen or pwdLock with no arguments.
    view = Utils.findRequiredView(source, R.id.ll_pwd_open, "field 'linPwdOpen' and method 'pwdOpen'");
    target.linPwdOpen = Utils.castView(view, R.id.ll_pwd_open, "field 'linPwdOpen'", LinearLayout.class);
    view2131297021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pwdOpen();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pwd_lock, "field 'linPwdLock' and method 'pwdLock'");
    target.linPwdLock = Utils.castView(view, R.id.ll_pwd_lock, "field 'linPwdLock'", LinearLayout.class);
    view2131297019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pwdLock();
      }
    });
    target.imgCheckOpen = Utils.findRequiredViewAsType(source, R.id.iv_checked_pwd_open, "field 'imgCheckOpen'", ImageView.class);
    target.imgCheckLock = Utils.findRequiredViewAsType(source, R.id.iv_check_pwd_lock, "field 'imgCheckLock'", ImageView.class);
    target.linPwdSet = Utils.findRequiredViewAsType(source, R.id.pwd_set, "field 'linPwdSet'", LinearLayout.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPassword'", EditText.class);
    // back and rl_background are bound only for their click handlers. No activity field receives
    // them, so unbind has only their listeners to clear.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131296330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_background, "method 'chooseBackground'");
    view2131296975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseBackground();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomSettingActivity target = this.target;
    // Guards against a second unbind, which would otherwise try to clear fields on an activity
    // that is no longer held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.etName = null;
    target.etWelcome = null;
    target.btnCloseRoom = null;
    target.openSweet = null;
    target.closeSweet = null;
    target.llBackground = null;
    target.linPwdOpen = null;
    target.linPwdLock = null;
    target.imgCheckOpen = null;
    target.imgCheckLock = null;
    target.linPwdSet = null;
    target.edtPassword = null;

    ((CompoundButton) view2131297695).setOnCheckedChangeListener(null);
    view2131297695 = null;
    ((CompoundButton) view2131297677).setOnCheckedChangeListener(null);
    view2131297677 = null;
    view2131297021.setOnClickListener(null);
    view2131297021 = null;
    view2131297019.setOnClickListener(null);
    view2131297019 = null;
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
    view2131296975.setOnClickListener(null);
    view2131296975 = null;
  }
}
