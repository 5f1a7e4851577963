/*
 * Connects the chat fragment to its layout: the constructor looks up the input bar, message list
 * and bottom bar by id and reads the chat tips string. unbind clears the three view fields, and a
 * second unbind throws IllegalStateException.
 */
package com.live.jk.home.views.fragment;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.widget.RoomBottomLayout;
import com.live.jk.widget.RoomMsgSendLayout;

public class MultiPlayerAudioChatFragment_ViewBinding implements Unbinder {
    private MultiPlayerAudioChatFragment target;

    @UiThread
    public MultiPlayerAudioChatFragment_ViewBinding(MultiPlayerAudioChatFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout change surfaces here.
        target.msgSendLayout = Utils.findRequiredViewAsType(source, R.id.msg_send, "field 'msgSendLayout'", RoomMsgSendLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.chat_list, "field 'recyclerView'", RecyclerView.class);
        target.roomBottomLayout = Utils.findRequiredViewAsType(source, R.id.rbl, "field 'roomBottomLayout'", RoomBottomLayout.class);

        Context context = source.getContext();
        // Read once at bind time and left in place by unbind, since it is a string and not a view.
        target.chatTips = context.getResources().getString(R.string.chat_tips);
    }

    @CallSuper
    @Override
    public void unbind() {
        MultiPlayerAudioChatFragment target = this.target;
        // target is set to null just below, so this check makes a repeated unbind fail loudly
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.msgSendLayout = null;
        target.recyclerView = null;
        target.roomBottomLayout = null;
    }
}
