/*
 * Wires MessageSessionActivity to its layout through ButterKnife. The two-argument constructor
 * finds each view under the source view, stores it in the activity's fields, then sets debouncing
 * click listeners that call back, sendMessage, showGiftDialog, video and showFaceGroup. The
 * clicked views are held in the numbered fields so unbind can detach their listeners later. unbind
 * clears the fields and listeners and works only once; a second call throws IllegalStateException.
 */
package com.live.jk.message.views.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageSessionActivity_ViewBinding implements Unbinder {
  private MessageSessionActivity target;

  private View view2131296353;

  private View view2131297583;

  private View view2131296750;

  private View view2131296816;

  private View view2131296742;

  @UiThread
  public MessageSessionActivity_ViewBinding(MessageSessionActivity target) {
    // Binds against the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageSessionActivity_ViewBinding(final MessageSessionActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found or the view is not of the given class; the quoted field name
    // goes into that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", DefaultTitleLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_message_session, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_message_session, "field 'recyclerView'", RecyclerView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input_message_session, "field 'etInput'", EditText.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom_message_session, "field 'llBottom'", LinearLayout.class);
    target.rlMoreGroups = Utils.findRequiredViewAsType(source, R.id.more_groups, "field 'rlMoreGroups'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131296353 = view;
    // DebouncingOnClickListener ignores further clicks until the current one is handled, so a
    // quick double tap does not run back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_message_session, "method 'sendMessage'");
    view2131297583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gift_message_session, "method 'showGiftDialog'");
    view2131296750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showGiftDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video, "method 'video'");
    view2131296816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.video();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_face_message_session, "method 'showFaceGroup'");
    view2131296742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFaceGroup();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageSessionActivity target = this.target;
    // target is nulled just below, so this check makes any second unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so it no longer refers to them after unbinding.
    target.title = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.etInput = null;
    target.llBottom = null;
    target.rlMoreGroups = null;

    // Each listener holds the activity, so listeners are removed before the view references are
    // dropped.
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131297583.setOnClickListener(null);
    view2131297583 = null;
    view2131296750.setOnClickListener(null);
    view2131296750 = null;
    view2131296816.setOnClickListener(null);
    view2131296816 = null;
    view2131296742.setOnClickListener(null);
    view2131296742 = null;
  }
}
