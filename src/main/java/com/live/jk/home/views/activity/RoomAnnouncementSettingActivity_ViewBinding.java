/*
 * Connects `RoomAnnouncementSettingActivity`'s annotated fields to views in its layout and routes
 * clicks on the back view to `target.back()`. The constructors do all the binding; `unbind`
 * reverses it and may be called once.
 */
package com.live.jk.home.views.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;

public class RoomAnnouncementSettingActivity_ViewBinding implements Unbinder {
  private RoomAnnouncementSettingActivity target;

  private View backView;

  @UiThread
  public RoomAnnouncementSettingActivity_ViewBinding(RoomAnnouncementSettingActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomAnnouncementSettingActivity_ViewBinding(final RoomAnnouncementSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or has another type; the description string names the field in
    // that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", DefaultTitleLayout.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvInputHint = Utils.findRequiredViewAsType(source, R.id.tv_title_input_hint, "field 'tvInputHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    // Kept so that `unbind` can detach the listener later.
    backView = view;
    // The debouncing listener drops rapid repeat clicks, so `back()` runs once per tap burst.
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
    RoomAnnouncementSettingActivity target = this.target;
    // `target` is nulled right after this check, so a second `unbind` call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.etTitle = null;
    target.etContent = null;
    target.tvInputHint = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
