/*
 * Wires the profile-edit screen's views into an EditActivity using ButterKnife. The constructor
 * looks up each required view under the given root and stores eleven of them in the activity's
 * fields. It attaches debounced click listeners that forward taps to the activity's click methods.
 * Fourteen clickable views are also kept here, so that unbind can later detach their listeners.
 * The constructor needs the activity's layout already in place. unbind may run only once; a second
 * call throws.
 */
package com.live.jk.mine.views.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class EditActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the bound views. unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private EditActivity target;

  /**
   * Kept only so unbind can remove the listener; the same view is also cast into target.ivAvatar.
   */
  private View ivAvatarView;

  /**
   * This field and the row views below are held only for their click listeners; the activity gets
   * no field for them.
   */
  private View backView;

  private View nickNameView;

  private View sexView;

  private View heightView;

  private View weightView;

  private View birthdayView;

  private View constellationView;

  private View cityView;

  private View signatureView;

  private View labelView;

  private View phoneView;

  private View photoView;

  private View videoView;

  @UiThread
  public EditActivity_ViewBinding(EditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditActivity_ViewBinding(final EditActivity target, View source) {
    this.target = target;

    View view;
    // The avatar is both a field and a click target, so it is looked up once and reused for both
    // roles.
    view = Utils.findRequiredView(source, R.id.iv_avatar_edit, "field 'ivAvatar' and method 'clickAvatar'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar_edit, "field 'ivAvatar'", ImageView.class);
    ivAvatarView = view;
    // Each click goes through ButterKnife's debouncing listener, which drops rapid repeat taps,
    // then calls the activity method with no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAvatar();
      }
    });
    // Display-only fields are found and type-checked with no listener attached; a view of the
    // wrong class fails here with an IllegalStateException.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_edit, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex_edit, "field 'tvSex'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height_edit, "field 'tvHeight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight_edit, "field 'tvWeight'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday_edit, "field 'tvBirthday'", TextView.class);
    target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation_edit, "field 'tvConstellation'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city_edit, "field 'tvCity'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature_value_edit, "field 'tvSignature'", TextView.class);
    // The label area is a TagFlowLayout from the flowlayout library, not a TextView.
    target.labelLayout = Utils.findRequiredViewAsType(source, R.id.tfl_label_edit, "field 'labelLayout'", TagFlowLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_edit, "field 'tvPhone'", TextView.class);
    // From here on each row is bound only for its click handler; the local view is stored so
    // unbind can find it again.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nick_name_edit, "method 'clickNickName'");
    nickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNickName();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex_edit, "method 'clickSex'");
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSex();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_height_edit, "method 'clickHeight'");
    heightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHeight();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weight_edit, "method 'clickWeight'");
    weightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWeight();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_birthday_edit, "method 'clickBirthday'");
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBirthday();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_constellation_edit, "method 'clickConstellation'");
    constellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConstellation();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_city_edit, "method 'clickCity'");
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCity();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_signature_edit, "method 'clickSignature'");
    signatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSignature();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_label_edit, "method 'clickLabel'");
    labelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLabel();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone_edit, "method 'clickPhone'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_photo_edit, "method 'clickPhoto'");
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video_edit, "method 'clickVideo'");
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickVideo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target and then clears it first, so a second call hits the null check and throws
    // instead of clearing twice.
    EditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so the activity no longer holds the views after unbind.
    target.ivAvatar = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.tvBirthday = null;
    target.tvConstellation = null;
    target.tvCity = null;
    target.tvSignature = null;
    target.labelLayout = null;
    target.tvPhone = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity;
    // the stored view field is then cleared too.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    backView.setOnClickListener(null);
    backView = null;
    nickNameView.setOnClickListener(null);
    nickNameView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    heightView.setOnClickListener(null);
    heightView = null;
    weightView.setOnClickListener(null);
    weightView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    constellationView.setOnClickListener(null);
    constellationView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    signatureView.setOnClickListener(null);
    signatureView = null;
    labelView.setOnClickListener(null);
    labelView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    videoView.setOnClickListener(null);
    videoView = null;
  }
}
