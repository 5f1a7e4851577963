/*
 * Connects CreateRoomActivity's fields and click handlers to the views in its layout, and undoes
 * this in unbind. The one-argument constructor uses the activity's window decor view as the root,
 * and the two-argument one looks up each id under the given root. Every lookup is required, so a
 * missing id or a wrong view type fails during binding, with the description string naming the
 * field or method. Views that received click listeners are kept in fields, so unbind can detach
 * them after it clears the activity's fields.
 */
package com.live.jk.home.views.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

public class CreateRoomActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, and its null state is how a second unbind is
   * detected.
   */
  private CreateRoomActivity target;

  /**
   * Held only so unbind can remove the cover click listener; the other listener-view fields below
   * serve the same purpose.
   */
  private View coverView;

  private View pwdOpenView;

  private View pwdLockView;

  private View backView;

  private View type0View;

  private View type1View;

  private View type2View;

  private View createRoomView;

  @UiThread
  public CreateRoomActivity_ViewBinding(CreateRoomActivity target) {
    // Uses the decor view as the lookup root, so any id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateRoomActivity_ViewBinding(final CreateRoomActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name_create_room, "field 'etName'", EditText.class);
    target.etNotice = Utils.findRequiredViewAsType(source, R.id.et_notice_create_room, "field 'etNotice'", EditText.class);
    target.ivType0 = Utils.findRequiredViewAsType(source, R.id.iv_checked_type0_create_room, "field 'ivType0'", ImageView.class);
    target.ivType1 = Utils.findRequiredViewAsType(source, R.id.iv_checked_type1_create_room, "field 'ivType1'", ImageView.class);
    target.ivType2 = Utils.findRequiredViewAsType(source, R.id.iv_checked_type2_create_room, "field 'ivType2'", ImageView.class);
    // The cover view is both a field and a click target, so it is found once, then cast and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.iv_cover_create_room, "field 'ivCover' and method 'choseCover'");
    target.ivCover = Utils.castView(view, R.id.iv_cover_create_room, "field 'ivCover'", ImageView.class);
    coverView = view;
    // The debouncing listener drops a click that follows too soon after another, so a fast double
    // tap does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseCover();
      }
    });
    target.llBackground = Utils.findRequiredViewAsType(source, R.id.ll_background, "field 'llBackground'", RecyclerView.class);
    target.llBackgroundContent = Utils.findRequiredViewAsType(source, R.id.ll_background_create, "field 'llBackgroundContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_pwd_open, "field 'linPwdOpen' and method 'pwdOpen'");
    target.linPwdOpen = Utils.castView(view, R.id.ll_pwd_open, "field 'linPwdOpen'", LinearLayout.class);
    pwdOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pwdOpen();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pwd_lock, "field 'linPwdLock' and method 'pwdLock'");
    target.linPwdLock = Utils.castView(view, R.id.ll_pwd_lock, "field 'linPwdLock'", LinearLayout.class);
    pwdLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pwdLock();
      }
    });
    target.imgPwdOpen = Utils.findRequiredViewAsType(source, R.id.iv_checked_pwd_open, "field 'imgPwdOpen'", ImageView.class);
    target.imgPwdLock = Utils.findRequiredViewAsType(source, R.id.iv_check_pwd_lock, "field 'imgPwdLock'", ImageView.class);
    target.linPwdSet = Utils.findRequiredViewAsType(source, R.id.lin_pwd_set, "field 'linPwdSet'", LinearLayout.class);
    target.pwdSet = Utils.findRequiredViewAsType(source, R.id.pwd_set, "field 'pwdSet'", LinearLayout.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    // Back, the three kind rows and the create button are bound only for clicks and have no field
    // in the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type0_create_room, "method 'choseRoomType0'");
    type0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseRoomType0();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type1_create_room, "method 'choseRoomType1'");
    type1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseRoomType1();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type2_create_room, "method 'choseRoomType2'");
    type2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseRoomType2();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create_room, "method 'createRoom'");
    createRoomView = view;
    // The create button is debounced too, which keeps one tap from calling createRoom twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createRoom();
      }
    });
  }

  /**
   * Releases the bindings exactly once: it clears target before anything else and throws if called
   * again. It then nulls every injected view field and detaches all eight click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    CreateRoomActivity target = this.target;
    // A second call finds target already null and throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etNotice = null;
    target.ivType0 = null;
    target.ivType1 = null;
    target.ivType2 = null;
    target.ivCover = null;
    target.llBackground = null;
    target.llBackgroundContent = null;
    target.linPwdOpen = null;
    target.linPwdLock = null;
    target.imgPwdOpen = null;
    target.imgPwdLock = null;
    target.linPwdSet = null;
    target.pwdSet = null;
    target.edtPwd = null;

    // Removing listeners stops the views from keeping references back to the activity's handlers.
    coverView.setOnClickListener(null);
    coverView = null;
    pwdOpenView.setOnClickListener(null);
    pwdOpenView = null;
    pwdLockView.setOnClickListener(null);
    pwdLockView = null;
    backView.setOnClickListener(null);
    backView = null;
    type0View.setOnClickListener(null);
    type0View = null;
    type1View.setOnClickListener(null);
    type1View = null;
    type2View.setOnClickListener(null);
    type2View = null;
    createRoomView.setOnClickListener(null);
    createRoomView = null;
  }
}
