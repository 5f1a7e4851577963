/*
 * Binds the gift list screen's refresh layout, grid and total-count text to
 * PersonalGiftListActivity's fields and sends taps on the back view to its back method. unbind
 * clears those fields and the listener, and may run only once.
 */
package com.live.jk.broadcaster.views.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonalGiftListActivity_ViewBinding implements Unbinder {
  private PersonalGiftListActivity target;

  /**
   * Kept only so unbind can remove the back view's click listener.
   */
  private View backView;

  @UiThread
  public PersonalGiftListActivity_ViewBinding(PersonalGiftListActivity target) {
    // Searches from the decor view, so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalGiftListActivity_ViewBinding(final PersonalGiftListActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_personal_gift_list, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_personal_gift_list, "field 'recyclerView'", RecyclerView.class);
    target.giftTotalCount = Utils.findRequiredViewAsType(source, R.id.gift_total_count, "field 'giftTotalCount'", TextView.class);
    // Required lookup: a layout without the back id makes construction throw, naming method 'back'
    // in the message.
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
    PersonalGiftListActivity target = this.target;
    // Throws on a repeated unbind; target being null is the sign that bindings were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.giftTotalCount = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
