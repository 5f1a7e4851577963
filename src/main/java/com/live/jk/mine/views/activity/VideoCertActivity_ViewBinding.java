/*
 * Binds VideoCertActivity's views for ButterKnife. It finds the CameraView and three image views
 * and stores them in the activity's fields. Those three image views, plus the back view, get
 * debounced click listeners that call video(), changeCamera(), save() and back(). unbind clears
 * the fields and listeners and may run only once.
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
import com.otaliastudios.cameraview.CameraView;

public class VideoCertActivity_ViewBinding implements Unbinder {
  private VideoCertActivity target;

  private View ivVideoView;
  private View ivChangeCameraView;
  private View ivSaveView;
  private View backView;

  @UiThread
  public VideoCertActivity_ViewBinding(VideoCertActivity target) {
    // With only the activity given, views are looked up in its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCertActivity_ViewBinding(final VideoCertActivity target, View source) {
    this.target = target;

    // The camera is only a field, so it is found and type-checked in one call.
    target.camera = Utils.findRequiredViewAsType(source, R.id.cv_video_cert, "field 'camera'", CameraView.class);
    View view;
    // This view is both a field and a click target, so it is found once and then cast; the same
    // pattern follows for the next two views.
    view = Utils.findRequiredView(source, R.id.iv_video_video_cert, "field 'ivVideo' and method 'video'");
    target.ivVideo = Utils.castView(view, R.id.iv_video_video_cert, "field 'ivVideo'", ImageView.class);
    ivVideoView = view;
    // The debounced listener drops repeat taps that come close together, so one tap starts or
    // stops recording only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.video();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change_camera_video_cert, "field 'ivChangeCamera' and method 'changeCamera'");
    target.ivChangeCamera = Utils.castView(view, R.id.iv_change_camera_video_cert, "field 'ivChangeCamera'", ImageView.class);
    ivChangeCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_save_video_cert, "field 'ivSave' and method 'save'");
    target.ivSave = Utils.castView(view, R.id.iv_save_video_cert, "field 'ivSave'", ImageView.class);
    ivSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    // back is a click target only, so no field is set for it.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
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
    VideoCertActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.camera = null;
    target.ivVideo = null;
    target.ivChangeCamera = null;
    target.ivSave = null;

    // Removing the listeners drops their references to the activity before the stored views are
    // released.
    ivVideoView.setOnClickListener(null);
    ivVideoView = null;
    ivChangeCameraView.setOnClickListener(null);
    ivChangeCameraView = null;
    ivSaveView.setOnClickListener(null);
    ivSaveView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
