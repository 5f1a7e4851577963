/*
 * Checks room chat from a listener's side: the welcome tip, a line the listener sends, a line the
 * owner posts through the backend, and the room notice. The owner enters room 104 first, and the
 * listener then joins with no password.
 */
package com.live.jk.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.live.jk.R;
import com.live.jk.home.views.activity.MultiPlayerAudioLiveActivity;
import com.live.jk.home.views.fragment.MultiPlayerAudioChatFragment;
import com.live.jk.home.views.fragment.MultiPlayerAudioLiveNewFragment;

import org.junit.Test;

public class ChatTest extends RoomTestBase {
    @Test
    public void chatReachesTheRoomAndShowsWithTheWelcomeAndNotice() {
        String owner = token("13800000001");
        post(owner, "live_room/enter_room", "room_id", "104");
        MultiPlayerAudioLiveActivity room = AudioRoomTest.enterRoom("13800000002");
        View page = fragment(room, MultiPlayerAudioLiveNewFragment.class).getView();
        View chatPage = fragment(room, MultiPlayerAudioChatFragment.class).getView();
        settle("the welcome", () -> shows(page.findViewById(R.id.chat_list), room.getString(R.string.chat_tips)));

        // The message bar is tapped before typing, because the input is reached from it.
        page.findViewById(R.id.ll_msg).performClick();
        ((EditText) page.findViewById(R.id.et_input)).setText("大家好");
        page.findViewById(R.id.tv_msg_send).performClick();
        // A line reads as nickname, space, colon, then text. It must appear in both the room page
        // list and the chat fragment list.
        settle("my line", () -> shows(page.findViewById(R.id.chat_list), "阿杰 :大家好")
                && shows(chatPage.findViewById(R.id.chat_list), "阿杰 :大家好"));
        // Polling user 10101's inbox without a token shows that the line also went out through the
        // messaging backend.
        assertTrue(post(null, "im/poll", "identifier", "10101").toString().contains("大家好"));
        post(owner, "live_room/send_msg", "room_id", "104", "msg", "欢迎阿杰");
        settle("the owner's line", () -> shows(page.findViewById(R.id.chat_list), "小美 :欢迎阿杰"));

        page.findViewById(R.id.rl_notification).performClick();
        settle("the notice", () -> shown(R.id.notice_content) != null);
        assertEquals("文明聊天", ((TextView) shown(R.id.notice_content)).getText().toString());
    }
}
