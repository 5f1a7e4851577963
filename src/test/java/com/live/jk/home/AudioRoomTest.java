/*
 * Checks entering a password-locked audio room from the home list, using RoomTestBase helpers that
 * drive the app and post requests to the backend. enterRoom is the shared entry path that the
 * other room tests reuse. It logs in, opens a room from the list, types each given password into
 * its own prompt, and returns once the room page holds its enter-room response.
 */
package com.live.jk.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.home.adapter.HomeAdapter;
import com.live.jk.home.views.activity.MultiPlayerAudioLiveActivity;
import com.live.jk.home.views.fragment.HomeFragment;
import com.live.jk.home.views.fragment.MultiPlayerAudioChatFragment;
import com.live.jk.home.views.fragment.MultiPlayerAudioLiveNewFragment;
import com.live.jk.home.views.fragment.SingleLiveOnlineFragment;
import com.live.jk.main.views.activity.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

public class AudioRoomTest extends RoomTestBase {
    /** From the home list into 小美's audio room as 阿杰; returns the room screen. */
    static MultiPlayerAudioLiveActivity enterRoom(String phone, String... passwords) {
        MainActivity main = loginAs(phone);
        RecyclerView list = fragment(main, HomeFragment.class).getView().findViewById(R.id.rv_home_main);
        settle("the room list", () -> ((HomeAdapter) list.getAdapter()).getData().size() > 0);
        clickRow(list, 1);
        answerPermissions(true);
        // A one-element array lets the lambda below, which needs an effectively final variable,
        // see the prompt that was handled in the round before.
        android.view.View[] last = {null};
        for (String pwd : passwords) {
            // Waiting for a prompt other than the last one sends each password to a fresh prompt,
            // as after a wrong key. With no passwords the loop is skipped, which suits unlocked
            // rooms.
            settle("the password prompt", () -> shown(R.id.edt_input) != null && shown(R.id.edt_input) != last[0]);
            last[0] = shown(R.id.edt_input);
            ((EditText) last[0]).setText(pwd);
            shown(R.id.btn_confirm).performClick();
        }
        MultiPlayerAudioLiveActivity room = open(MultiPlayerAudioLiveActivity.class);
        // The room counts as entered only when the fragment holds its enter-room response, because
        // callers read that response right away.
        settle("the room page", () -> fragment(room, MultiPlayerAudioLiveNewFragment.class).mEnterRoomResponse != null);
        return room;
    }

    @Test
    public void enterAudioRoomFromListAskingForItsPassword() {
        // The owner locks room 104 with key 1234, so the first key tried, 0000, is refused and the
        // second prompt takes 1234.
        post(token("13800000001"), "live_room/set_room", "room_id", "104", "room_auth_flg", "Y", "room_auth_key", "1234");
        MultiPlayerAudioLiveActivity room = enterRoom("13800000002", "0000", "1234");
        assertEquals("小美的语音房", room.tvTitle.getText().toString());
        RecyclerView online = fragment(room, SingleLiveOnlineFragment.class).getView().findViewById(R.id.online_list);
        // At first only the entering user is online, hence one row.
        settle("the online list", () -> online.getAdapter().getItemCount() == 1);
        RecyclerView chat = fragment(room, MultiPlayerAudioChatFragment.class).getView().findViewById(R.id.chat_list);
        assertTrue(chat.getAdapter().getItemCount() > 0);
        // ten more listeners come in: the list shows the first page of ten, then the last page too
        for (int i = 0; i < 10; i++) post(token("1390000020" + i), "live_room/enter_room", "room_id", "104", "room_auth_key", "1234");
        // The online list sits directly inside the refresh layout that pages it.
        SmartRefreshLayout pages = (SmartRefreshLayout) online.getParent();
        // There are now eleven listeners. A refresh (false) reloads the first page of ten, and a
        // load-more (true) adds the eleventh.
        pull(pages, false);
        settle("the first page", () -> online.getAdapter().getItemCount() == 10);
        pull(pages, true);
        settle("the last page", () -> online.getAdapter().getItemCount() == 11);
    }
}
