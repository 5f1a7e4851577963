/*
 * Wires the broadcaster certification screen to its activity. The constructor writes twelve
 * TextViews and one TagFlowLayout into the activity's fields. It then attaches a debounced click
 * listener to fifteen rows and buttons, each forwarding to a no-argument method on the activity.
 * unbind reverses both steps and works once per binding. The activity fields are assigned
 * directly, so they must be visible to this class and match the requested types.
 */
package com.live.jk.mine.views.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class BroadcasterCertificationActivity_ViewBinding implements Unbinder {
  /**
   * Needed by unbind to clear the activity's fields; it is set to null there, which also marks the
   * binding as released.
   */
  private BroadcasterCertificationActivity target;

  /**
   * Each clickable view gets its own field like this one because unbind needs the exact View
   * instance to remove its listener.
   */
  private View view2131296353;

  private View view2131297142;

  private View view2131297148;

  private View view2131297159;

  private View view2131297129;

  private View view2131297172;

  private View view2131297108;

  private View view2131297121;

  private View view2131297117;

  private View view2131297161;

  private View view2131297136;

  private View view2131297132;

  private View view2131297168;

  private View view2131297150;

  private View view2131296388;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set; otherwise
   * every required lookup below throws.
   */
  @UiThread
  public BroadcasterCertificationActivity_ViewBinding(BroadcasterCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BroadcasterCertificationActivity_ViewBinding(final BroadcasterCertificationActivity target, View source) {
    this.target = target;

    // Scratch holder reused for each clickable lookup before the view is copied into its dedicated
    // field.
    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_broadcaster_certification, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_broadcaster_certification, "field 'tvPhone'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex_broadcaster_certification, "field 'tvSex'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height_broadcaster_certification, "field 'tvHeight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight_broadcaster_certification, "field 'tvWeight'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday_broadcaster_certification, "field 'tvBirthday'", TextView.class);
    target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation_broadcaster_certification, "field 'tvConstellation'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city_broadcaster_certification, "field 'tvCity'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature_broadcaster_certification, "field 'tvSignature'", TextView.class);
    target.labelLayout = Utils.findRequiredViewAsType(source, R.id.tfl_label_broadcaster_certification, "field 'labelLayout'", TagFlowLayout.class);
    target.tvIdCardTip = Utils.findRequiredViewAsType(source, R.id.tv_id_card_tip_broadcaster_certification, "field 'tvIdCardTip'", TextView.class);
    target.tvVideoTip = Utils.findRequiredViewAsType(source, R.id.tv_video_tip_broadcaster_certification, "field 'tvVideoTip'", TextView.class);
    target.tvPhotoTip = Utils.findRequiredViewAsType(source, R.id.tv_photo_tip_broadcaster_certification, "field 'tvPhotoTip'", TextView.class);
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap on back runs target.back() once.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131296353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured final parameter, not this.target, so this listener still
        // reaches the activity after unbind nulls the field; unbind removes it for that reason.
        target.back();
      }
    });
    // Each profile row from here down follows the same pattern: find, keep in its field, attach a
    // debounced listener that calls the matching clickX method on the activity.
    view = Utils.findRequiredView(source, R.id.rl_name_broadcaster_certification, "method 'clickName'");
    view2131297142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickName();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone_broadcaster_certification, "method 'clickPhone'");
    view2131297148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex_broadcaster_certification, "method 'clickSex'");
    view2131297159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSex();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_height_broadcaster_certification, "method 'clickHeight'");
    view2131297129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHeight();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weight_broadcaster_certification, "method 'clickWeight'");
    view2131297172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWeight();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_birthday_broadcaster_certification, "method 'clickBirthday'");
    view2131297108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBirthday();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_constellation_broadcaster_certification, "method 'clickConstellation'");
    view2131297121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConstellation();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_city_broadcaster_certification, "method 'clickCity'");
    view2131297117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCity();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_signature_broadcaster_certification, "method 'clickSignature'");
    view2131297161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSignature();
      }
    });
    // The label row opens label editing through clickLabel, separate from labelLayout, which only
    // displays the tags.
    view = Utils.findRequiredView(source, R.id.rl_label_broadcaster_certification, "method 'clickLabel'");
    view2131297136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLabel();
      }
    });
    // The ID card, video and photo rows each forward to their own handler, in the same order as
    // their tip TextViews above.
    view = Utils.findRequiredView(source, R.id.rl_id_card_broadcaster_certification, "method 'clickCard'");
    view2131297132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video_broadcaster_certification, "method 'clickVideo'");
    view2131297168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_photo_broadcaster_certification, "method 'clickPhoto'");
    view2131297150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPhoto();
      }
    });
    // The submit button forwards to commit; it is bound last, but binding order does not affect
    // behaviour because each listener is independent.
    view = Utils.findRequiredView(source, R.id.btn_commit_broadcaster_certification, "method 'commit'");
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  /**
   * CallSuper means any subclass that overrides unbind must still call this version, or the fields
   * and listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    BroadcasterCertificationActivity target = this.target;
    // A second unbind throws here instead of failing with a NullPointerException on the
    // already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references lets the view hierarchy be released after unbind.
    target.tvName = null;
    target.tvPhone = null;
    target.tvSex = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.tvBirthday = null;
    target.tvConstellation = null;
    target.tvCity = null;
    target.tvSignature = null;
    target.labelLayout = null;
    target.tvIdCardTip = null;
    target.tvVideoTip = null;
    target.tvPhotoTip = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // hold the activity and would otherwise keep it reachable from the views.
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131297142.setOnClickListener(null);
    view2131297142 = null;
    view2131297148.setOnClickListener(null);
    view2131297148 = null;
    view2131297159.setOnClickListener(null);
    view2131297159 = null;
    view2131297129.setOnClickListener(null);
    view2131297129 = null;
    view2131297172.setOnClickListener(null);
    view2131297172 = null;
    view2131297108.setOnClickListener(null);
    view2131297108 = null;
    view2131297121.setOnClickListener(null);
    view2131297121 = null;
    view2131297117.setOnClickListener(null);
    view2131297117 = null;
    view2131297161.setOnClickListener(null);
    view2131297161 = null;
    view2131297136.setOnClickListener(null);
    view2131297136 = null;
    view2131297132.setOnClickListener(null);
    view2131297132 = null;
    view2131297168.setOnClickListener(null);
    view2131297168 = null;
    view2131297150.setOnClickListener(null);
    view2131297150 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
  }
}
