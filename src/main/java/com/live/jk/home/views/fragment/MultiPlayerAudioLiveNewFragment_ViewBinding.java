/*
 * Connects the multi-player audio fragment to its layout: the host avatar, eight mic slots, input
 * and bottom bars, the gift count, the chat list and several icons are looked up by id. Three
 * click targets are wired to toRankList, clickHost and clickNotification, and the chat tips string
 * is loaded. unbind nulls every bound field, detaches the three click listeners and refuses a
 * second call.
 */
package com.live.jk.home.views.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.widget.AudioMicLayout;
import com.live.jk.widget.RippleAnimationView;
import com.live.jk.widget.RoomBottomLayout;
import com.live.jk.widget.RoomMsgSendLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class MultiPlayerAudioLiveNewFragment_ViewBinding implements Unbinder {
    private MultiPlayerAudioLiveNewFragment target;

    /**
     * These keep the clickable views so unbind can remove their listeners after the target fields
     * are cleared.
     */
    private View view711;
    private View view712;
    private View view713;

    @UiThread
    public MultiPlayerAudioLiveNewFragment_ViewBinding(final MultiPlayerAudioLiveNewFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, so every
        // one of these ids must exist in the layout.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_room_avatar_audio_live, "field 'ivAvatar'", RoundedImageView.class);
        // Slots ml1 to ml8 are bound one by one to their own ids in the layout.
        target.ml1 = Utils.findRequiredViewAsType(source, R.id.ml1, "field 'ml1'", AudioMicLayout.class);
        target.ml2 = Utils.findRequiredViewAsType(source, R.id.ml2, "field 'ml2'", AudioMicLayout.class);
        target.ml3 = Utils.findRequiredViewAsType(source, R.id.ml3, "field 'ml3'", AudioMicLayout.class);
        target.ml4 = Utils.findRequiredViewAsType(source, R.id.ml4, "field 'ml4'", AudioMicLayout.class);
        target.ml5 = Utils.findRequiredViewAsType(source, R.id.ml5, "field 'ml5'", AudioMicLayout.class);
        target.ml6 = Utils.findRequiredViewAsType(source, R.id.ml6, "field 'ml6'", AudioMicLayout.class);
        target.ml7 = Utils.findRequiredViewAsType(source, R.id.ml7, "field 'ml7'", AudioMicLayout.class);
        target.ml8 = Utils.findRequiredViewAsType(source, R.id.ml8, "field 'ml8'", AudioMicLayout.class);
        target.msgSendLayout = Utils.findRequiredViewAsType(source, R.id.msg_send, "field 'msgSendLayout'", RoomMsgSendLayout.class);
        target.roomBottomLayout = Utils.findRequiredViewAsType(source, R.id.rbl, "field 'roomBottomLayout'", RoomBottomLayout.class);
        target.tvGiftCount = Utils.findRequiredViewAsType(source, R.id.tv_gift_count, "field 'tvGiftCount'", TextView.class);
        target.imgEmoji = Utils.findRequiredViewAsType(source, R.id.img_emoji, "field 'imgEmoji'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.chat_list, "field 'recyclerView'", RecyclerView.class);
        target.tvHostName = Utils.findRequiredViewAsType(source, R.id.multiAudioHostName, "field 'tvHostName'", TextView.class);
        target.smashEgg = Utils.findRequiredViewAsType(source, R.id.smash_egg, "field 'smashEgg'", ImageView.class);
        target.imgHostMic = Utils.findRequiredViewAsType(source, R.id.host_mic, "field 'imgHostMic'", ImageView.class);
        target.rippleAnimationView = Utils.findRequiredViewAsType(source, R.id.layout_rippleAnimation, "field 'rippleAnimationView'", RippleAnimationView.class);

        // The local view is reused for each click target, and its value is copied to a field
        // before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.rl_rank, "method 'toRankList'");
        view711 = view;
        // DebouncingOnClickListener ignores further clicks until its reset runs after the current
        // one, so a quick double tap calls toRankList once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toRankList();
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_avatar, "method 'clickHost'");
        view712 = view;
        // Tapping the avatar container, not only the avatar image, calls clickHost.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickHost();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_notification, "method 'clickNotification'");
        view713 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickNotification();
            }
        });

        Context context = source.getContext();
        // Loaded from the source view's resources when binding; unbind does not clear it.
        target.chatTips = context.getResources().getString(R.string.chat_tips);
    }

    @CallSuper
    @Override
    public void unbind() {
        MultiPlayerAudioLiveNewFragment target = this.target;
        // target is cleared right after this check, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.ml1 = null;
        target.ml2 = null;
        target.ml3 = null;
        target.ml4 = null;
        target.ml5 = null;
        target.ml6 = null;
        target.ml7 = null;
        target.ml8 = null;
        target.msgSendLayout = null;
        target.roomBottomLayout = null;
        target.tvGiftCount = null;
        target.imgEmoji = null;
        target.recyclerView = null;
        target.tvHostName = null;
        target.smashEgg = null;
        target.imgHostMic = null;
        target.rippleAnimationView = null;

        // Removing the listeners stops the views from holding the fragment after unbind.
        view711.setOnClickListener(null);
        view711 = null;
        view712.setOnClickListener(null);
        view712 = null;
        view713.setOnClickListener(null);
        view713 = null;
    }
}
