/*
 * Connects SkinCareActivity to its layout. The constructor looks up the preview, both panels and
 * the four seek bars and stores them in the activity's fields. It also attaches debounced click
 * listeners to the back, beauty and filter icons, which call cancel, beautySet and filter. The
 * clickable views are kept in fields so that unbind can detach their listeners and null every
 * reference.
 */
package com.live.jk.mine.views.activity;

import android.view.TextureView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

public class SkinCareActivity_ViewBinding implements Unbinder {
  private SkinCareActivity target;

  private View backView;
  private View imgBeautySetView;
  private View imgFilterView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set when
   * this runs.
   */
  @UiThread
  public SkinCareActivity_ViewBinding(SkinCareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkinCareActivity_ViewBinding(final SkinCareActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type fails here, and the quoted name
    // is used in that error message.
    target.tvPreview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'tvPreview'", TextureView.class);
    target.linFilter = Utils.findRequiredViewAsType(source, R.id.lin_filter, "field 'linFilter'", LinearLayout.class);
    target.linBeautySet = Utils.findRequiredViewAsType(source, R.id.lin_beauty_set, "field 'linBeautySet'", LinearLayout.class);
    target.seekBuff = Utils.findRequiredViewAsType(source, R.id.seek_buff, "field 'seekBuff'", SeekBar.class);
    target.seekSampling = Utils.findRequiredViewAsType(source, R.id.seek_sampling, "field 'seekSampling'", SeekBar.class);
    target.seekWhiten = Utils.findRequiredViewAsType(source, R.id.seek_whiten, "field 'seekWhiten'", SeekBar.class);
    target.seekSharpen = Utils.findRequiredViewAsType(source, R.id.seek_sharpen, "field 'seekSharpen'", SeekBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'cancel'");
    backView = view;
    // The debouncing listener ignores a tap that follows too closely on an earlier one, so a quick
    // double tap does not run cancel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_beauty_set, "method 'beautySet'");
    imgBeautySetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.beautySet();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_filter, "method 'filter'");
    imgFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SkinCareActivity target = this.target;
    // Clearing target first makes a second unbind call fail at this check. The activity fields are
    // then nulled so it holds no stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPreview = null;
    target.linFilter = null;
    target.linBeautySet = null;
    target.seekBuff = null;
    target.seekSampling = null;
    target.seekWhiten = null;
    target.seekSharpen = null;

    backView.setOnClickListener(null);
    backView = null;
    imgBeautySetView.setOnClickListener(null);
    imgBeautySetView = null;
    imgFilterView.setOnClickListener(null);
    imgFilterView = null;
  }
}
