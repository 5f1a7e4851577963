/*
 * Drives the message tab end to end. Eleven other users message user 10102, so the conversations
 * overflow the first page, and a load-more pull brings in the last one. Live traffic then raises
 * an unread count, adds a new conversation and posts a follow notice. Leaving and reentering the
 * tab reloads the list from the backend before a row is deleted. Row positions count the three
 * fixed rows ahead of the conversations.
 */
package com.live.jk.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.message.views.fragment.MessageFragment;

import org.junit.Test;

import java.time.Duration;

public class MessageListTest extends MessageTestBase {
    @Test
    public void messageListShowsFixedRowsAndConversationsLiveAndDeletes() {
        String xm = tokenOf("13800000001");
        post(xm, "live_send_msg/send_msg", "user_id", "10102", "content", "在吗");
        // Ten more senders, with numbers ending 10 through 19, each send one message; with the
        // first sender that makes eleven conversations.
        for (int i = 10; i < 20; i++) post(tokenOf("139000000" + i), "live_send_msg/send_msg", "user_id", "10102", "content", "hi");
        MainActivity main = loginAs("13800000002");
        MessageFragment f = messageTab(main);
        RecyclerView rv = f.getView().findViewById(R.id.rv_message_main);
        // 13 rows is the three fixed rows plus a first page of ten conversations; the eleventh and
        // oldest waits for the next page.
        waitUntil("the first page", () -> rv.getAdapter().getItemCount() == 13);
        // The pull on the refresh layout, followed by a second of simulated time, fetches the next
        // page.
        pull(f.getView().findViewById(R.id.srl_message_main), true);
        advance(Duration.ofSeconds(1));
        // 14 rows is the three fixed rows plus all eleven conversations.
        waitUntil("the second page", () -> rv.getAdapter().getItemCount() == 14);
        assertEquals("小美", rowText(rv, 13, R.id.tv_name_session_message));
        assertEquals("在吗", rowText(rv, 13, R.id.tv_value_session_message));
        // The earliest conversation lands last, at index 13, with one unread message.
        assertEquals("1", rowText(rv, 13, R.id.tv_unread_session_message));
        // live: a reply from 小美, a new conversation from 琪琪, a system notice when 琪琪 follows
        String qq = tokenOf("13800000003");
        post(xm, "live_send_msg/send_msg", "user_id", "10102", "content", "人呢");
        post(qq, "live_send_msg/send_msg", "user_id", "10102", "content", "你好");
        post(qq, "live_user/attention", "user_id", "10102");
        // 15 rows means the new sender's conversation was added. The first sender stays at index
        // 14 with its unread count raised to 2. The follow appears on the notification row at
        // index 2.
        waitUntil("the live messages", () -> rv.getAdapter().getItemCount() == 15 && "2".equals(rowText(rv, 14, R.id.tv_unread_session_message))
                && "琪琪 关注了你".equals(rowText(rv, 2, R.id.tv_value_notification_message))); // the notice comes on its own
        // The new conversation goes in at index 3, right after the fixed rows, which pushes every
        // older conversation down by one.
        assertEquals("琪琪", rowText(rv, 3, R.id.tv_name_session_message));
        assertEquals("人呢", rowText(rv, 14, R.id.tv_value_session_message));
        assertEquals("1", rowText(rv, 2, R.id.tv_unread_notification_message));
        // shown again: reloaded from the backend; then the user deletes 琪琪's conversation
        click(main, R.id.rl_home_main);
        click(main, R.id.rl_message_main);
        // Reloaded from the backend, the list is one page of 13 rows again, newest first: the new
        // sender at index 3, the first sender at index 4.
        waitUntil("the reload", () -> rv.getAdapter().getItemCount() == 13 && "人呢".equals(rowText(rv, 4, R.id.tv_value_session_message)));
        // performClick returns true only when a click listener handled it, so this also proves the
        // delete button is wired.
        assertTrue(row(rv, 3).findViewById(R.id.tv_delete).performClick());
        // With row 3 gone, the first sender's conversation moves up into it.
        waitUntil("the deletion", () -> "小美".equals(rowText(rv, 3, R.id.tv_name_session_message)));
    }
}
