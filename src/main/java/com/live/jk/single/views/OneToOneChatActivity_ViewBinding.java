/*
 * Wires the one-to-one chat activity's layout into its fields and click handlers, and undoes that
 * wiring on request. The constructor looks up twelve typed views by id in a source view tree and
 * stores them straight into the activity's fields. It then attaches five debouncing click
 * listeners, each forwarding to one activity method. The clicked views are kept in this object so
 * unbind can later detach their listeners; unbind also clears the activity's fields and may run
 * only once.
 */
package com.live.jk.single.views;

import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.widget.RoomMsgSendLayout;
import com.zhangyf.gift.RewardLayout;

public class OneToOneChatActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private OneToOneChatActivity target;

  /**
   * This and the four view fields below are held only so unbind can remove the listener attached
   * in the constructor and then drop the reference.
   */
  private View cancelView;

  private View msgView;

  private View switchCameraView;

  private View beautyView;

  private View giftView;

  @UiThread
  public OneToOneChatActivity_ViewBinding(OneToOneChatActivity target) {
    // Uses the window's decor view as the lookup root, so the whole content set by setContentView
    // is searched; calling this before the layout is inflated makes the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneToOneChatActivity_ViewBinding(final OneToOneChatActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the given
    // class; the quoted string names the field in that error.
    target.minePreview = Utils.findRequiredViewAsType(source, R.id.preview_mine, "field 'minePreview'", TextureView.class);
    target.userPreview = Utils.findRequiredViewAsType(source, R.id.user_preview, "field 'userPreview'", SurfaceView.class);
    target.msgSendLayout = Utils.findRequiredViewAsType(source, R.id.msg_send, "field 'msgSendLayout'", RoomMsgSendLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.msg_list, "field 'recyclerView'", RecyclerView.class);
    target.tvUserCoin = Utils.findRequiredViewAsType(source, R.id.user_coin, "field 'tvUserCoin'", TextView.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", Chronometer.class);
    target.imgSwitch = Utils.findRequiredViewAsType(source, R.id.ic_switch, "field 'imgSwitch'", ImageView.class);
    target.imgBlur = Utils.findRequiredViewAsType(source, R.id.img_small_blur, "field 'imgBlur'", ImageView.class);
    target.imgBigBlur = Utils.findRequiredViewAsType(source, R.id.big_blur, "field 'imgBigBlur'", ImageView.class);
    target.rewardLayout = Utils.findRequiredViewAsType(source, R.id.reward, "field 'rewardLayout'", RewardLayout.class);
    target.linBlur = Utils.findRequiredViewAsType(source, R.id.blur_switch, "field 'linBlur'", LinearLayout.class);
    target.linCoin = Utils.findRequiredViewAsType(source, R.id.lin_coin, "field 'linCoin'", LinearLayout.class);
    // One local is reused for every clickable view, and each view is copied to its own field
    // before the next lookup overwrites the local.
    view = Utils.findRequiredView(source, R.id.img_cancel, "method 'finishCall'");
    cancelView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous click has been
    // handled, so a double tap does not run finishCall twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_msg, "method 'clickMsg'");
    msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_switch_camera, "method 'switchCamera'");
    switchCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_beauty, "method 'beauty'");
    beautyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.beauty();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_gift, "method 'gift'");
    giftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gift();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OneToOneChatActivity target = this.target;
    // Reading target into a local before nulling the field lets the rest of the method work on the
    // local, while a repeated call fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.minePreview = null;
    target.userPreview = null;
    target.msgSendLayout = null;
    target.recyclerView = null;
    target.tvUserCoin = null;
    target.timer = null;
    target.imgSwitch = null;
    target.imgBlur = null;
    target.imgBigBlur = null;
    target.rewardLayout = null;
    target.linBlur = null;
    target.linCoin = null;

    // Listeners are removed before the references are dropped, so views that outlive this binding
    // stop holding the anonymous classes that capture the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    msgView.setOnClickListener(null);
    msgView = null;
    switchCameraView.setOnClickListener(null);
    switchCameraView = null;
    beautyView.setOnClickListener(null);
    beautyView = null;
    giftView.setOnClickListener(null);
    giftView = null;
  }
}
