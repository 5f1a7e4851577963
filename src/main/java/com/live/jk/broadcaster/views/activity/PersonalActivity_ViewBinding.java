/*
 * Binds PersonalActivity's profile views to its fields and wires eight clickable views to its
 * handler methods, then undoes all of it in unbind. The constructor looks up every view by
 * resource id, checks its type, assigns it to a field, and keeps a private reference to each
 * clickable view so unbind can detach its listener later. A view binding must be built only after
 * the activity's layout is inflated, because each lookup is required and fails if the id is
 * absent. After unbind the activity's fields are null, so handlers must not touch them.
 */
package com.live.jk.broadcaster.views.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.widget.LevelLayout;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The target field doubles as the bound or unbound flag: it is non-null from construction until
 * the first unbind.
 */
public class PersonalActivity_ViewBinding implements Unbinder {
  private PersonalActivity target;

  /**
   * Each private View field below holds a clicked view only so unbind can clear its listener;
   * moreView and attentionView are also assigned to activity fields, the rest exist only here.
   */
  private View moreView;

  private View attentionView;

  private View backView;

  private View inRoomView;

  private View closeListView;

  private View giftListView;

  private View talkView;

  private View sendGiftView;

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's whole view
    // tree can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method if the id is
    // missing; the description string exists only for that error message.
    view = Utils.findRequiredView(source, R.id.more, "field 'ivMore' and method 'more'");
    // castView checks the found view against ImageView and throws if the layout gives it another
    // type, so the field's declared type and the layout element must agree.
    target.ivMore = Utils.castView(view, R.id.more, "field 'ivMore'", ImageView.class);
    moreView = view;
    // DebouncingOnClickListener drops a second click that arrives before its debounce resets, so a
    // fast double tap on "more" calls target.more() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.more();
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_head_personal, "field 'banner'", Banner.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_personal, "field 'tvName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex_personal, "field 'ivSex'", ImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level_personal, "field 'tvLevel'", LevelLayout.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id_personal, "field 'tvId'", TextView.class);
    target.tflLabel = Utils.findRequiredViewAsType(source, R.id.tfl_personal_label_personal, "field 'tflLabel'", TagFlowLayout.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention_personal, "field 'tvAttention'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans_personal, "field 'tvFans'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send_personal, "field 'tvSend'", TextView.class);
    target.ivRoomAvatar = Utils.findRequiredViewAsType(source, R.id.iv_room_avatar_personal, "field 'ivRoomAvatar'", ImageView.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name_personal, "field 'tvRoomName'", TextView.class);
    target.rvCloseList = Utils.findRequiredViewAsType(source, R.id.rv_close_list_personal, "field 'rvCloseList'", RecyclerView.class);
    target.tflDescription = Utils.findRequiredViewAsType(source, R.id.tfl_personal_description_personal, "field 'tflDescription'", TagFlowLayout.class);
    target.rvGift = Utils.findRequiredViewAsType(source, R.id.rv_gift_list_personal, "field 'rvGift'", RecyclerView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday_personal, "field 'tvBirthday'", TextView.class);
    target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation_personal, "field 'tvConstellation'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city_personal, "field 'tvCity'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature_personal, "field 'tvSignature'", TextView.class);
    target.llBottomMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_menu_personal, "field 'llBottomMenu'", LinearLayout.class);
    // The id ll_attention_personal is both cast to the ImageView field imgPersonal and wired to
    // clickAttention; changing that layout element's type breaks the cast.
    view = Utils.findRequiredView(source, R.id.ll_attention_personal, "field 'imgPersonal' and method 'clickAttention'");
    target.imgPersonal = Utils.castView(view, R.id.ll_attention_personal, "field 'imgPersonal'", ImageView.class);
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAttention();
      }
    });
    target.reInRoom = Utils.findRequiredViewAsType(source, R.id.rl_in_room_personal, "field 'reInRoom'", RelativeLayout.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.linCoin = Utils.findRequiredViewAsType(source, R.id.lin_coin, "field 'linCoin'", LinearLayout.class);
    target.imgToVideo = Utils.findRequiredViewAsType(source, R.id.ic_to_video, "field 'imgToVideo'", ImageView.class);
    // From here on the views are bound for clicks only, with no activity field, so the private
    // references are their only handle for unbinding.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_in_room_personal, "method 'clickInRoom'");
    inRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInRoom();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_into_close_list_personal, "method 'clickCloseList'");
    closeListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCloseList();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_into_gift_list_personal, "method 'clickGiftList'");
    giftListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGiftList();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_talk_personal, "method 'clickTalk'");
    talkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTalk();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send_gift_personal, "method 'clickSendGift'");
    sendGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSendGift();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the object reads as unbound even if a later step throws.
    this.target = null;

    // Nulling the activity's fields releases its hold on the view tree; any code reading these
    // fields after unbind gets null.
    target.ivMore = null;
    target.banner = null;
    target.tvName = null;
    target.ivSex = null;
    target.tvLevel = null;
    target.tvId = null;
    target.tflLabel = null;
    target.tvAttention = null;
    target.tvFans = null;
    target.tvSend = null;
    target.ivRoomAvatar = null;
    target.tvRoomName = null;
    target.rvCloseList = null;
    target.tflDescription = null;
    target.rvGift = null;
    target.tvBirthday = null;
    target.tvConstellation = null;
    target.tvCity = null;
    target.tvSignature = null;
    target.llBottomMenu = null;
    target.imgPersonal = null;
    target.reInRoom = null;
    target.tvCoin = null;
    target.linCoin = null;
    target.imgToVideo = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the views
    // no longer keep it reachable.
    moreView.setOnClickListener(null);
    moreView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    backView.setOnClickListener(null);
    backView = null;
    inRoomView.setOnClickListener(null);
    inRoomView = null;
    closeListView.setOnClickListener(null);
    closeListView = null;
    giftListView.setOnClickListener(null);
    giftListView = null;
    talkView.setOnClickListener(null);
    talkView = null;
    sendGiftView.setOnClickListener(null);
    sendGiftView = null;
  }
}
