/*
 * Binds SinglePlayerLiveChatFragment's annotated fields to the inflated view: the constructor
 * looks up three required views by id, casts them to the declared types, and loads the chat tip
 * string. unbind clears the view fields once.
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

public class SinglePlayerLiveChatFragment_ViewBinding implements Unbinder {
    private SinglePlayerLiveChatFragment target;

    @UiThread
    public SinglePlayerLiveChatFragment_ViewBinding(SinglePlayerLiveChatFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the given field description if the id is missing or
        // the view is of the wrong type.
        target.roomBottomLayout = Utils.findRequiredViewAsType(source, R.id.rbl, "field 'roomBottomLayout'", RoomBottomLayout.class);
        target.sendLayout = Utils.findRequiredViewAsType(source, R.id.msg_send, "field 'sendLayout'", RoomMsgSendLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_chat_message, "field 'recyclerView'", RecyclerView.class);
        Context context = source.getContext();
        target.chatTips = context.getResources().getString(R.string.chat_tips);
    }
    @Override
    @CallSuper
    public void unbind() {
        SinglePlayerLiveChatFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.roomBottomLayout = null;
        target.sendLayout = null;
        // chatTips is a String rather than a view, so it is left as is.
        target.recyclerView = null;
    }
}
