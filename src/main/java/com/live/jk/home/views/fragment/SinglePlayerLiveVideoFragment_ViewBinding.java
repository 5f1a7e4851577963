/*
 * Binds SinglePlayerLiveVideoFragment's views and click handlers. The constructor fills ten view
 * fields, loads the chat tip string, and attaches debounced click listeners to four views that
 * call the fragment's methods. Those four views are kept in fields so that unbind, which may run
 * only once, can detach their listeners and null every field.
 */
package com.live.jk.home.views.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.widget.RoomBottomLayout;
import com.live.jk.widget.RoomMsgSendLayout;
import com.live.jk.widget.VideoMicLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class SinglePlayerLiveVideoFragment_ViewBinding implements Unbinder {
    private SinglePlayerLiveVideoFragment target;

    /**
     * Each of these four fields holds one view that received a click listener, kept only so unbind
     * can remove it.
     */
    private View view7f0901c0;

    private View view7f090267;

    private View view7f090330;

    private View view7f090378;

    @UiThread
    public SinglePlayerLiveVideoFragment_ViewBinding(final SinglePlayerLiveVideoFragment target, View source) {
        this.target = target;

        View view;
        // The same view serves as the field value and as the click target. The description names
        // both so a lookup failure reports which binding was missing.
        view = Utils.findRequiredView(source, R.id.iv_avatar_live_video, "field 'ivAvatar' and method 'clickAvatar'");
        target.ivAvatar = Utils.castView(view, R.id.iv_avatar_live_video, "field 'ivAvatar'", RoundedImageView.class);
        view7f0901c0 = view;
        // The debouncing listener ignores further clicks until the main thread runs the post that
        // re-enables clicks, so a quick double tap calls clickAvatar once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickAvatar();
            }
        });
        target.roomBottomLayout = Utils.findRequiredViewAsType(source, R.id.rbl, "field 'roomBottomLayout'", RoomBottomLayout.class);
        target.micLayout0 = Utils.findRequiredViewAsType(source, R.id.ml_0, "field 'micLayout0'", VideoMicLayout.class);
        target.micLayout1 = Utils.findRequiredViewAsType(source, R.id.ml_1, "field 'micLayout1'", VideoMicLayout.class);
        target.micLayout2 = Utils.findRequiredViewAsType(source, R.id.ml_2, "field 'micLayout2'", VideoMicLayout.class);
        target.micLayout3 = Utils.findRequiredViewAsType(source, R.id.ml_3, "field 'micLayout3'", VideoMicLayout.class);
        target.sendLayout = Utils.findRequiredViewAsType(source, R.id.msg_send, "field 'sendLayout'", RoomMsgSendLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_chat_message, "field 'recyclerView'", RecyclerView.class);
        target.imgEmoji = Utils.findRequiredViewAsType(source, R.id.img_emoji, "field 'imgEmoji'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_attention_personal, "field 'linAttentionPersonal' and method 'onclick'");
        target.linAttentionPersonal = Utils.castView(view, R.id.ll_attention_personal, "field 'linAttentionPersonal'", ImageView.class);
        view7f090267 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick();
            }
        });
        // real_rank and rl_notification are bound only as click targets, and no fragment field
        // holds them.
        view = Utils.findRequiredView(source, R.id.real_rank, "method 'rank'");
        view7f090330 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rank();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_notification, "method 'clickNotification'");
        view7f090378 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickNotification();
            }
        });
        // The tip string is read once, at bind time, from the source view's resources.
        Context context = source.getContext();
        target.chatTips = context.getResources().getString(R.string.chat_tips);
    }

    @Override
    @CallSuper
    public void unbind() {
        SinglePlayerLiveVideoFragment target = this.target;
        // The guard makes a repeated unbind fail instead of running on a cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivAvatar = null;
        target.roomBottomLayout = null;
        target.micLayout0 = null;
        target.micLayout1 = null;
        target.micLayout2 = null;
        target.micLayout3 = null;
        target.sendLayout = null;
        target.recyclerView = null;
        target.imgEmoji = null;
        target.linAttentionPersonal = null;

        // The anonymous listeners capture the final target, so removing them keeps these views
        // from holding the fragment after unbind.
        view7f0901c0.setOnClickListener(null);
        view7f0901c0 = null;
        view7f090267.setOnClickListener(null);
        view7f090267 = null;
        view7f090330.setOnClickListener(null);
        view7f090330 = null;
        view7f090378.setOnClickListener(null);
        view7f090378 = null;
    }
}
