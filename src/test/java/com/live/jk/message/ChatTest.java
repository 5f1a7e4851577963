/*
 * Tests the one-to-one chat screen for account 13800000002, while other accounts write to it over
 * the backend's API. openChat has one such account send a message first, logs in, and opens the
 * chat from the message tab, so each test starts with one message in the history. The first test
 * covers history, unread clearing, empty input, an emoji, a live reply, filtering out another
 * conversation's message, and a gift. The second covers the title menu's profile, block and report
 * entries.
 */
package com.live.jk.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.live.jk.R;
import com.live.jk.broadcaster.views.activity.PersonalActivity;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.manager.user.UserManager;
import com.live.jk.message.views.activity.MessageSessionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ChatTest extends MessageTestBase {
    /** The chat screen with 小美, opened from her conversation row after she wrote "在吗". */
    private MessageSessionActivity openChat(String xm) {
        // The message is sent before login, so the conversation and its history already exist when
        // the message tab loads.
        post(xm, "live_send_msg/send_msg", "user_id", "10102", "content", "在吗");
        MainActivity main = loginAs("13800000002");
        RecyclerView list = messageTab(main).getView().findViewById(R.id.rv_message_main);
        // The list is expected to hold four rows once this conversation is in it; row 3 is the one
        // tapped.
        waitUntil("the conversation", () -> list.getAdapter().getItemCount() == 4);
        clickRow(list, 3, R.id.content);
        return next(MessageSessionActivity.class);
    }

    private static JsonObject data(String body) {
        // Returns the body's "data" object; a body that isn't a JSON object fails here with a
        // parse or cast error.
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
    }

    @Test
    public void chatShowsHistorySendsTextEmojiAndGiftAndReceivesReplies() {
        String xm = tokenOf("13800000001"), qq = tokenOf("13800000003");
        MessageSessionActivity chat = openChat(xm);
        RecyclerView rv = chat.findViewById(R.id.rv_message_session);
        waitUntil("the history", () -> rv.getAdapter().getItemCount() == 1);
        assertEquals("在吗", rowText(rv, 0, R.id.tv_content_session_other));
        String me = UserManager.getInstance().getToken();
        // The unread count is read from this user's conversation list on the backend, so the wait
        // checks that opening the chat cleared it on the server.
        waitUntil("unread cleared", () -> data(post(me, "live_user/message_list")).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("unread").getAsInt() == 0);
        // empty text is not sent
        type(chat, R.id.et_input_message_session, "  ");
        // A whitespace-only text is refused with a toast and adds no row; the input is then
        // emptied so the emoji lands in an empty field.
        click(chat, R.id.tv_send_message_session);
        assertEquals("请添加消息内容", toast());
        type(chat, R.id.et_input_message_session, "");
        // an emoji from the panel, then sent; the backend's copy shows it as the user's own
        click(chat, R.id.iv_face_message_session);
        GridView faces = (GridView) ((android.view.ViewGroup) chat.findViewById(R.id.more_groups)).getChildAt(0);
        // Item 0 of the first face page puts a text tag into the input, not an image.
        faces.performItemClick(null, 0, 0);
        EditText input = chat.findViewById(R.id.et_input_message_session);
        assertEquals("[微笑]", input.getText().toString());
        click(chat, R.id.tv_send_message_session);
        waitUntil("the sent text", () -> rv.getAdapter().getItemCount() == 2);
        // Sending clears the input, and the new row uses the layout for the user's own messages.
        assertEquals("", input.getText().toString());
        assertEquals("[微笑]", ((TextView) row(rv, 1).findViewById(R.id.tv_content_session_me)).getText().toString());
        // 小美 replies live; 琪琪's message belongs to another conversation
        post(qq, "live_send_msg/send_msg", "user_id", "10102", "content", "hi");
        post(xm, "live_send_msg/send_msg", "user_id", "10102", "content", "好的");
        // Had the message from 13800000003 been shown, the count would reach 3 on it and row 2
        // would read "hi", so this order proves the filter.
        waitUntil("the reply", () -> rv.getAdapter().getItemCount() == 3);
        assertEquals("好的", rowText(rv, 2, R.id.tv_content_session_other));
        // a gift: the first gift is picked, sent to 小美, and shows in the chat
        click(chat, R.id.iv_gift_message_session);
        DialogFragment gifts = (DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("gift_dialog");
        TextView money = gifts.getView().findViewById(R.id.tv_money);
        // The balance must load before sending; with the first gift picked, one send spends one
        // coin, so 100000 becomes 99999.
        waitUntil("the balance", () -> "100000".equals(money.getText().toString()));
        assertTrue(gifts.getView().findViewById(R.id.tv_send).performClick());
        waitUntil("the gift sent", () -> "赠送礼物成功".equals(toast()) && rv.getAdapter().getItemCount() == 4);
        assertEquals("99999", money.getText().toString());
        assertEquals("[礼物]玫瑰", ((TextView) row(rv, 3).findViewById(R.id.tv_gift_description)).getText().toString());
        // The recipient's gift log counts exactly this one gift.
        assertEquals(1, data(post(xm, "live_user/gift_log")).get("total").getAsInt());
    }

    @Test
    public void titleMenuOpensProfileBlocksAndReports() {
        String xm = tokenOf("13800000001");
        MessageSessionActivity chat = openChat(xm);
        // The menu fragment is looked up again by its tag after each tap, so every step works on
        // the instance just shown.
        click(chat, R.id.iv_title_right);
        DialogFragment menu = (DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("sessionUserOptDialog");
        assertTrue(menu.getView().findViewById(R.id.tv_info_session_opt).performClick());
        // The profile entry opens PersonalActivity for 10101, the other side of this chat.
        assertEquals("10101", next(PersonalActivity.class).getIntent().getStringExtra("0x001"));
        click(chat, R.id.iv_title_right);
        menu = (DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("sessionUserOptDialog");
        assertTrue(menu.getView().findViewById(R.id.tv_black_session_opt).performClick());
        waitUntil("the block", () -> "拉黑成功!".equals(toast()));
        // Once blocked, the sender's own send is answered with the block error text in the
        // response body.
        assertTrue(post(xm, "live_send_msg/send_msg", "user_id", "10102", "content", "?").contains("对方已将你拉黑"));
        click(chat, R.id.iv_title_right);
        menu = (DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("sessionUserOptDialog");
        assertTrue(menu.getView().findViewById(R.id.tv_report_session_opt).performClick());
        RecyclerView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.rv_personal_report);
        // Any reason row files the report; row 2 is used here.
        clickRow(reasons, 2);
        waitUntil("the report", () -> "举报成功!".equals(toast()));
    }
}
