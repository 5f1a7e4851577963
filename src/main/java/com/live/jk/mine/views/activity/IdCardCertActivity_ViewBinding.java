/*
 * Binds the ID-card certification screen to its activity. The two-argument constructor looks up
 * nine image views in the given root, stores them in the activity's fields, and attaches click
 * handlers to five views that call the activity's front, back, in-hand, back-navigation and save
 * methods. The one-argument constructor uses the activity window's decor view as that root. Each
 * clicked view is kept in a field so unbind can detach its listener, and unbind may run only once
 * after construction.
 */
package com.live.jk.mine.views.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

public class IdCardCertActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here marks the binding as already cleared.
   */
  private IdCardCertActivity target;

  /**
   * Keeps the front-image view so unbind can remove its listener; the four view fields below do
   * the same for their views.
   */
  private View view7f0901f5;

  private View view7f0901f3;

  private View view7f0901f7;

  private View view7f090061;

  private View view7f090096;

  @UiThread
  public IdCardCertActivity_ViewBinding(IdCardCertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdCardCertActivity_ViewBinding(final IdCardCertActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, so a layout without this view
    // fails at binding time rather than on first click; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_id_card_front, "field 'ivIdCardFront' and method 'clickFront'");
    // castView throws if the found view is not an ImageView.
    target.ivIdCardFront = Utils.castView(view, R.id.iv_id_card_front, "field 'ivIdCardFront'", ImageView.class);
    view7f0901f5 = view;
    // ButterKnife's debouncing listener ignores further debounced clicks until the main thread
    // runs its pending re-enable, so a fast double tap reaches clickFront once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFront();
      }
    });
    target.ivIdCardFrontBg = Utils.findRequiredViewAsType(source, R.id.iv_id_card_front_bg, "field 'ivIdCardFrontBg'", ImageView.class);
    target.ivTakePhotoFront = Utils.findRequiredViewAsType(source, R.id.iv_take_photo_front, "field 'ivTakePhotoFront'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_id_card_back, "field 'ivIdCardBack' and method 'clickBack'");
    target.ivIdCardBack = Utils.castView(view, R.id.iv_id_card_back, "field 'ivIdCardBack'", ImageView.class);
    view7f0901f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    target.ivIdCardBackBg = Utils.findRequiredViewAsType(source, R.id.iv_id_card_back_bg, "field 'ivIdCardBackBg'", ImageView.class);
    target.ivTakePhotoBack = Utils.findRequiredViewAsType(source, R.id.iv_take_photo_back, "field 'ivTakePhotoBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_id_card_in_hand, "field 'ivIdCardInHand' and method 'clickInHand'");
    target.ivIdCardInHand = Utils.castView(view, R.id.iv_id_card_in_hand, "field 'ivIdCardInHand'", ImageView.class);
    view7f0901f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInHand();
      }
    });
    target.ivIdCardInHandBg = Utils.findRequiredViewAsType(source, R.id.iv_id_card_in_hand_bg, "field 'ivIdCardInHandBg'", ImageView.class);
    target.ivTakePhotoInHand = Utils.findRequiredViewAsType(source, R.id.iv_take_photo_in_hand, "field 'ivTakePhotoInHand'", ImageView.class);
    // The back and save views are bound for their clicks only; the activity has no field for
    // either.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f090061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_id_card_cert, "method 'clickSave'");
    view7f090096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IdCardCertActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the views of the old layout.
    target.ivIdCardFront = null;
    target.ivIdCardFrontBg = null;
    target.ivTakePhotoFront = null;
    target.ivIdCardBack = null;
    target.ivIdCardBackBg = null;
    target.ivTakePhotoBack = null;
    target.ivIdCardInHand = null;
    target.ivIdCardInHandBg = null;
    target.ivTakePhotoInHand = null;

    // Each listener captures the target activity, so it is removed before the view reference is
    // dropped.
    view7f0901f5.setOnClickListener(null);
    view7f0901f5 = null;
    view7f0901f3.setOnClickListener(null);
    view7f0901f3 = null;
    view7f0901f7.setOnClickListener(null);
    view7f0901f7 = null;
    view7f090061.setOnClickListener(null);
    view7f090061 = null;
    view7f090096.setOnClickListener(null);
    view7f090096 = null;
  }
}
