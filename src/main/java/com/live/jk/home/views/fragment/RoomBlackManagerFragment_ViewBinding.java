/*
 * Binds the blacklist screen's result list and search box into its fields and wires the cancel
 * text to cancel() with a debouncing listener. unbind may run only once: it nulls those fields and
 * detaches the listener.
 */
package com.live.jk.home.views.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

public class RoomBlackManagerFragment_ViewBinding implements Unbinder {
  private RoomBlackManagerFragment target;

  /**
   * Held so unbind can clear the click listener, since the cancel view has no field on the
   * fragment.
   */
  private View cancelView;

  @UiThread
  public RoomBlackManagerFragment_ViewBinding(final RoomBlackManagerFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.admin_list, "field 'recyclerView'", RecyclerView.class);
    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edtInput, "field 'edtInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txtCancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomBlackManagerFragment target = this.target;
    // Throws on a second call, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.edtInput = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
