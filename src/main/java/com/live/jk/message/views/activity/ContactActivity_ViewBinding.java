/*
 * Binds ContactActivity's views. It looks up four views in the given root, assigns them to the
 * activity's fields and routes clicks on the back view to back(). unbind clears those fields and
 * the click listener and drops the target, so a second call throws IllegalStateException.
 */
package com.live.jk.message.views.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ContactActivity_ViewBinding implements Unbinder {
  private ContactActivity target;

  private View backView;

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactActivity_ViewBinding(final ContactActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_contact, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator_contact, "field 'indicator'", MagicIndicator.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etInput'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search_broadcaster_main, "field 'llSearch'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    // The debouncing listener ignores rapid repeat clicks, so back() is not triggered twice by one
    // quick double tap.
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
    ContactActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;
    target.etInput = null;
    target.llSearch = null;

    // Removing the listener stops the back view from keeping the activity reachable through the
    // callback.
    backView.setOnClickListener(null);
    backView = null;
  }
}
