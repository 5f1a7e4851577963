/*
 * Copies the call screen's four views from a source tree into SingleConnectActivity's fields, and
 * clears them on unbind, which throws if called twice.
 */
package com.live.jk.single.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.jk.R;

public class SingleConnectActivity_ViewBinding implements Unbinder {
  private SingleConnectActivity target;

  @UiThread
  public SingleConnectActivity_ViewBinding(SingleConnectActivity target) {
    // Searches the whole window content, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleConnectActivity_ViewBinding(SingleConnectActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the class given.
    target.imgHangUp = Utils.findRequiredViewAsType(source, R.id.iv_hang_up, "field 'imgHangUp'", ImageView.class);
    target.imgAnswer = Utils.findRequiredViewAsType(source, R.id.iv_answer, "field 'imgAnswer'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'tvUserName'", TextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'imgAvatar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleConnectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHangUp = null;
    target.imgAnswer = null;
    target.tvUserName = null;
    target.imgAvatar = null;
  }
}
