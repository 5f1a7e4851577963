/*
 * Runs one-to-one video calls end to end. The app is one side, and Peer logs a second user into
 * the backend over HTTP to apply, answer, refuse, cancel, send gifts and poll IM messages.
 * Robolectric does not launch the activities the app starts, so the tests build each screen by
 * hand. started drains nextIntent into the shared pending list and removes a matching intent for a
 * class and an optional CONNECT_TYPE; nextWhenStarted then builds and sets up that activity. row
 * and has find a list row by its visible text: they lay the list out and walk its views.
 */
package com.live.jk.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.live.jk.AppTestBase;
import com.live.jk.R;
import com.live.jk.manager.user.UserManager;
import com.live.jk.broadcaster.views.activity.PersonalActivity;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.message.views.activity.MessageSessionActivity;
import com.live.jk.single.views.OneToOneChatActivity;
import com.live.jk.single.views.OneToOneEndActivity;
import com.live.jk.single.views.PhoneRecordActivity;
import com.live.jk.mine.views.activity.WalletDetailActivity;
import com.live.jk.widget.GiftDialog;
import com.live.jk.single.views.SingleConnectActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** One-to-one video calls; the other side is a second user acting through the backend's HTTP API. */
public class CallTest extends AppTestBase {
    @Before
    public void clearPending() {
        // pending is static, so without this an intent left over from one test could be taken by
        // the next.
        pending.clear();
    }

    /** Callee in a room: the caller is asked "call anyway?"; calling opens the connect screen on both sides. */
    @Test
    public void callFromPersonalPage() {
        Peer mei = new Peer("13800000001");
        // 小美 sits in room 104, so calling her first brings up the "call anyway?" dialog.
        mei.post("live_room/enter_room", "room_id", "104");
        MainActivity main = loginAs("13800000002");
        click(main, R.id.rl_broadcaster_main);
        clickRow(main, R.id.rv_broadcaster_child, "小美");
        PersonalActivity personal = next(PersonalActivity.class);
        waitUntil("the profile", () -> "小美".equals(text(personal, R.id.tv_name_personal)));
        click(personal, R.id.ic_to_video);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("ta正在房间中互动,继续呼叫吗?", text(ask, R.id.tv_content_common_choose));
        assertEquals("去房间找他", text(ask, R.id.tv_left_common_choose));
        ask.findViewById(R.id.tv_confirm_common_choose).performClick();
        SingleConnectActivity connect = nextWhenStarted(SingleConnectActivity.class);
        assertEquals("小美", text(connect, R.id.user_name));
        // The answer button is hidden on the calling side.
        assertEquals(View.GONE, connect.findViewById(R.id.iv_answer).getVisibility());
        // 小美 receives an apply_camera IM whose msg is the call invitation.
        assertEquals("视频通话邀请", mei.im("apply_camera").get("msg"));
    }

    /** From a chat: the callee answers; the call bills by the minute, warns of low coins, carries gifts and messages. */
    @Test
    public void acceptedCall() {
        Peer mei = new Peer("13800000001");
        mei.post("live_send_msg/send_msg", "user_id", "10105", "content", "来视频吗");
        // After the first minute, 30 − 20 leaves 10 coins, which is less than one minute's fee, so
        // the warning must show.
        MainActivity main = loginAs("13800000004"); // 小新, 30 coins; 小美 asks 20 a minute
        click(main, R.id.rl_message_main);
        clickRow(main, R.id.rv_message_main, "小美");
        MessageSessionActivity chat = next(MessageSessionActivity.class);
        click(chat, R.id.iv_video);
        ActivityController<SingleConnectActivity> connect =
                Robolectric.buildActivity(SingleConnectActivity.class, started(SingleConnectActivity.class, 111)).setup();
        // The apply message's data carries camera_id for the answer and room_id for 小美's gift.
        Map<?, ?> apply = (Map<?, ?>) mei.im("apply_camera").get("data");
        mei.post("camera/receive", "camera_id", num(apply.get("camera_id")));
        connect.newIntent(started(SingleConnectActivity.class, 113));
        // Once it gets the 113 intent, the connect screen finishes itself and the call screen is
        // started.
        assertTrue(connect.get().isFinishing());
        OneToOneChatActivity call = nextWhenStarted(OneToOneChatActivity.class);
        answerPermissions(true);
        waitUntil("the coin line", () -> "30金币".equals(text(call, R.id.user_coin)));
        waitUntil("the call timer", () -> text(call, R.id.timer).startsWith("已通话: 00:0"));
        advance(Duration.ofSeconds(60)); // the call heartbeat: the first minute is billed
        waitUntil("the low-balance warning", () -> "金币即将不足一分钟，请及时充值".equals(dialogText()));
        // 小美's live_dot is cut out of the response map's text with a regex; 20 is the fee for one
        // minute.
        assertEquals("20", mei.post("live_user/get_coin_dot").get("data").toString().replaceAll(".*live_dot=(\\d+).*", "$1"));

        mei.post("live_room/send_gift", "gift_id", "2", "num", "1", "user_id", "10105", "room_id", (String) apply.get("room_id"));
        // Her copy of the gift message is taken here, before the later send_chat waits for the
        // messages that 小新 sends.
        mei.im("send_chat"); // her own copy of the gift message
        RecyclerView lines = call.findViewById(R.id.msg_list);
        waitUntil("the gift line", () -> lines.getAdapter().getItemCount() == 1);
        click(call, R.id.ic_gift);
        GiftDialog gifts = (GiftDialog) call.getSupportFragmentManager().findFragmentByTag("gift_dialog");
        // The send below picks the first gift only once the first page of the gift list is
        // resumed.
        waitUntil("the gift list", () -> gifts.getChildFragmentManager().getFragments().get(0).isResumed());
        gifts.getView().findViewById(R.id.tv_send).performClick(); // the first gift: 玫瑰, 1 coin
        assertTrue(mei.im("send_chat").toString().contains("玫瑰"));
        gifts.getView().findViewById(R.id.tv_pay).performClick();
        // The recharge sheet is a PopupWindow, so it is read from the application shadow and not
        // from the dialogs.
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView combos = sheet.getContentView().findViewById(R.id.rv_recharge);
        waitUntil("the recharge combos", () -> combos.getAdapter().getItemCount() == 4);

        click(call, R.id.ll_msg);
        type(call, R.id.et_input, "你好");
        click(call, R.id.tv_msg_send);
        assertEquals("你好", mei.im("send_chat").get("msg"));
        click(call, R.id.ic_switch); // camera off: the blur covers one's own small view
        assertEquals(View.VISIBLE, call.findViewById(R.id.img_small_blur).getVisibility());
        click(call, R.id.ic_beauty);
        // The beauty button starts an activity for result with request code 111.
        assertEquals(111, shadowOf(call).getNextStartedActivityForResult().requestCode);
        click(call, R.id.img_cancel); // the payer's end screen: the fee, the gifts he sent (not hers) and their total
        OneToOneEndActivity end = nextWhenStarted(OneToOneEndActivity.class);
        assertEquals("本次消费", text(end, R.id.left_str));
        assertEquals("20", text(end, R.id.phone_earn));
        assertEquals("1", text(end, R.id.gift_earn));
        // The payer's total is the 20-coin fee plus the 1-coin 玫瑰: 20 + 1 = 21. 小美's gift to him
        // is not counted.
        assertEquals("21", text(end, R.id.current_earn));
    }

    /** From the anchor's user list: the callee refuses, the caller cancels, nobody answers in time. */
    @Test
    public void unansweredCalls() {
        Peer jie = new Peer("13800000002");
        MainActivity main = loginAs("13800000001"); // 小美, an anchor
        click(main, R.id.rl_broadcaster_main);
        // The same call button is tapped for three calls in a row, each ended a different way.
        View opt = row(main, R.id.user_list, "阿杰").findViewById(R.id.img_opt);

        opt.performClick();
        SingleConnectActivity refused = nextWhenStarted(SingleConnectActivity.class);
        // 阿杰 refuses using the camera_id taken from his apply_camera IM.
        jie.post("camera/refuse", "camera_id", num(((Map<?, ?>) jie.im("apply_camera").get("data")).get("camera_id")));
        closes(refused);

        opt.performClick();
        SingleConnectActivity cancelled = nextWhenStarted(SingleConnectActivity.class);
        click(cancelled, R.id.iv_hang_up);
        assertEquals("对方取消了通话", jie.im("cancel_camera").get("msg"));
        closes(cancelled);

        opt.performClick();
        SingleConnectActivity unanswered = nextWhenStarted(SingleConnectActivity.class);
        // 30 seconds without an answer make the calling screen give up, show the timeout toast and
        // cancel toward 阿杰.
        advance(Duration.ofSeconds(30));
        closes(unanswered);
        assertEquals("请求通话超时", toast());
        assertEquals("通话超时", jie.im("cancel_camera").get("msg"));

        // This time 阿杰 calls 小美 (10101), so the app gets an incoming call, which he then cancels.
        jie.post("camera/apply", "room_category", "video", "to_user_id", "10101"); // the caller cancels an incoming call
        SingleConnectActivity incoming = nextWhenStarted(SingleConnectActivity.class);
        jie.post("camera/cancel", "camera_id", num(((Map<?, ?>) jie.im("apply_camera").get("data")).get("camera_id")));
        closes(incoming);
    }

    /** The anchor, sitting in a room, answers an incoming call after leaving it and hangs up: the end screen shows the length and the diamonds earned. */
    @Test
    public void hangUp() {
        Peer jie = new Peer("13800000002");
        loginAs("13800000001"); // 小美, an anchor at 20 coins a minute
        // The app's own user enters room 104, so answering the call first asks her to leave the
        // room.
        api(UserManager.getInstance().getToken(), "live_room/enter_room", "room_id", "104");
        jie.post("camera/apply", "room_category", "video", "to_user_id", "10101");
        ActivityController<SingleConnectActivity> incoming =
                Robolectric.buildActivity(SingleConnectActivity.class, started(SingleConnectActivity.class, 112)).setup();
        assertEquals("阿杰", text(incoming.get(), R.id.user_name));
        click(incoming.get(), R.id.iv_answer);
        Dialog leave = ShadowDialog.getLatestDialog();
        assertEquals("是否退出当前房间?", text(leave, R.id.tv_content_common_choose));
        leave.findViewById(R.id.tv_confirm_common_choose).performClick();
        // The check polls her homepage until the backend shows her room entry as 0.
        waitUntil("the room left", () -> jie.post("anchor/homepage", "user_id", "10101").toString().contains("user_enter_room_id=0,"));
        incoming.newIntent(started(SingleConnectActivity.class, 113));
        OneToOneChatActivity call = nextWhenStarted(OneToOneChatActivity.class);
        answerPermissions(true);
        waitUntil("the coin line", () -> "20金币".equals(text(call, R.id.user_coin)));
        waitUntil("the call timer", () -> text(call, R.id.timer).startsWith("已通话: 00:0"));
        click(call, R.id.img_cancel);
        OneToOneEndActivity end = nextWhenStarted(OneToOneEndActivity.class);
        assertEquals("通话已结束", jie.im("finish_camera").get("msg"));
        assertTrue(call.isFinishing());
        assertEquals("本次收益", text(end, R.id.left_str));
        assertTrue(text(end, R.id.live_time).startsWith("通话时长:"));
        assertEquals("20", text(end, R.id.phone_earn));
        // The anchor earns the 20-coin minute and no gifts, so her total is also 20.
        assertEquals("20", text(end, R.id.current_earn));
        assertEquals("阿杰", text(end, R.id.user_name));
        click(end, R.id.btn_review);
        // The review button opens the wallet detail with ITEM_CHECK set to 11112.
        assertEquals(11112, started(WalletDetailActivity.class, null).getIntExtra("ITEM_CHECK", 0));
        click(end, R.id.tv_to_main);
        // Only the intent to MainActivity is checked; no activity is built from it.
        started(MainActivity.class, null);
    }

    /** The message list's phone row opens the call records; a row calls again or opens the personal page. */
    @Test
    public void callRecords() {
        Peer jie = new Peer("13800000002");
        MainActivity main = loginAs("13800000001");
        click(main, R.id.rl_broadcaster_main);
        row(main, R.id.user_list, "阿杰").findViewById(R.id.img_opt).performClick();
        SingleConnectActivity refused = nextWhenStarted(SingleConnectActivity.class);
        jie.post("camera/refuse", "camera_id", num(((Map<?, ?>) jie.im("apply_camera").get("data")).get("camera_id")));
        // The refused call is what leaves an "未接通" row in the call records.
        closes(refused);
        click(main, R.id.rl_message_main);
        RecyclerView messages = main.findViewById(R.id.rv_message_main);
        waitUntil("the message list", () -> messages.getAdapter().getItemCount() > 0);
        // Position 0 of the message list is the phone row.
        messages.findViewHolderForAdapterPosition(0).itemView.performClick(); // the phone row
        PhoneRecordActivity records = nextWhenStarted(PhoneRecordActivity.class);
        View call = row(records, R.id.phone_record_list, "阿杰");
        assertEquals("未接通", ((TextView) call.findViewById(R.id.connect_info)).getText().toString());
        // performClick returns true only if the row's recall button has a listener, and that
        // listener starts a new connect screen.
        assertTrue(call.findViewById(R.id.tv_recall).performClick());
        assertEquals("阿杰", text(nextWhenStarted(SingleConnectActivity.class), R.id.user_name));
        assertTrue(call.performClick());
        // Tapping the record row opens 阿杰's profile, with 10102 in the "0x001" extra.
        assertEquals("10102", started(PersonalActivity.class, null).getStringExtra("0x001"));
    }

    // ---- helpers ----

    /** A second user logged in over the backend's HTTP API with its own jk-token. */
    static final class Peer {
        final String id, token;

        Peer(String phone) {
            // Asks for a code first, then logs in with smsCode(phone), and keeps the token and
            // user_id from the answer.
            post0("live_login/send_msg", null, "phone", phone);
            Map<?, ?> d = (Map<?, ?>) post0("live_login/login", null, "phone", phone, "value", smsCode(phone)).get("data");
            token = (String) d.get("token");
            id = (String) ((Map<?, ?>) d.get("user")).get("user_id");
        }

        Map<?, ?> post(String path, String... kv) {
            Map<?, ?> r = post0(path, token, kv);
            // Any code other than "200" fails, and the message names the path and the backend's
            // msg.
            assertEquals(path + ": " + r.get("msg"), "200", r.get("code"));
            return r;
        }

        /** Waits for the IM message of this type among those queued for this user. */
        Map<?, ?> im(String type) {
            // The one-element array lets the lambda hand its match back out.
            Map<?, ?>[] found = new Map<?, ?>[1];
            waitUntil("IM " + type, () -> {
                // Each polled entry's text is a JSON message. The first one of the wanted type is
                // kept; later matches in the same poll or in later polls are ignored.
                for (Object o : (List<?>) post("im/poll", "identifier", id).get("data")) {
                    Map<?, ?> m = new Gson().fromJson((String) ((Map<?, ?>) o).get("text"), Map.class);
                    if (type.equals(m.get("type")) && found[0] == null) found[0] = m;
                }
                return found[0] != null;
            });
            return found[0];
        }
    }

    static Map<?, ?> post0(String path, String token, String... kv) {
        try {
            // The base URL comes from the jk.api system property, and path is added to it as
            // given.
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("jk.api") + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // Without a token, as at login, the jk-token header is left out.
            if (token != null) c.setRequestProperty("jk-token", token);
            StringBuilder b = new StringBuilder();
            // Arguments come in key and value pairs, and only the value is URL-encoded: ("phone",
            // "138…") gives phone=138…. An odd count throws out of range, and the catch turns that
            // into an AssertionError.
            for (int i = 0; i < kv.length; i += 2)
                b.append(i > 0 ? "&" : "").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            try (OutputStream o = c.getOutputStream()) { o.write(b.toString().getBytes(StandardCharsets.UTF_8)); }
            // Gson reads the numbers in this Map as Double, which is why num exists.
            return new Gson().fromJson(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8), Map.class);
        } catch (Exception e) {
            throw new AssertionError(path, e);
        }
    }

    /** The system starting the activity the app names once the IM message or answer arrives. */
    static <T extends Activity> T nextWhenStarted(Class<T> cls) {
        // Blocks until the app has started an intent for cls, of any CONNECT_TYPE, and then
        // creates, starts and resumes that screen.
        return Robolectric.buildActivity(cls, started(cls, null)).setup().get();
    }

    /** The screen finishes; the system then destroys it. */
    static void closes(Activity a) {
        waitUntil(a.getClass().getSimpleName() + " closing", a::isFinishing);
        // destroyFinished runs only after the screen reports it is finishing.
        destroyFinished();
    }

    /** Intents the app started that no step has taken yet, oldest first. */
    static final List<Intent> pending = new ArrayList<>();

    /** The earliest intent the app started for cls (with the given CONNECT_TYPE, if not null). */
    static Intent started(Class<?> cls, Integer type) {
        Intent[] found = new Intent[1];
        waitUntil(cls.getSimpleName(), () -> {
            List<Intent> newer = new ArrayList<>();
            // Each poll moves every new intent into pending, put back in the order they were
            // started.
            for (Intent i; (i = nextIntent()) != null; ) newer.add(0, i); // the shadow hands out the latest first
            pending.addAll(newer);
            // The scan goes over all of pending, so a matching intent held back from an earlier
            // call can be found here too.
            for (Intent i : pending)
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())
                        && (type == null || type == i.getIntExtra("CONNECT_TYPE", 0))) found[0] = i;
            // remove(null) returns false, so the wait goes on until some intent matches and is
            // taken out of pending.
            return pending.remove(found[0]);
        });
        return found[0];
    }

    static String num(Object n) {
        // Turns Gson's Double into a whole-number string: 42.0 gives "42".
        return String.valueOf(((Number) n).longValue());
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** The message of the latest confirm dialog shown, if it is one. */
    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null when there is no dialog or when the latest dialog has no
        // tv_content_common_choose view.
        return d != null && d.findViewById(R.id.tv_content_common_choose) != null ? text(d, R.id.tv_content_common_choose) : null;
    }

    /** The user taps the list row showing the given text. */
    static void clickRow(Activity a, int listId, String label) {
        // performClick returns true only if the row has a click listener, so the assertion also
        // checks that the row reacts to a tap.
        assertTrue(row(a, listId, label).performClick());
    }

    /** The list row showing the given text, once the list holds it. */
    static View row(Activity a, int listId, String label) {
        View[] row = new View[1];
        waitUntil("a row " + label, () -> {
            RecyclerView rv = a.findViewById(listId);
            // The list may not be on screen yet, so a missing view just keeps the wait going.
            if (rv == null) return false;
            for (int p = 0; p < rv.getAdapter().getItemCount() && row[0] == null; p++) {
                // Each position is scrolled to, and the list is laid out at 720 × 1280 so that its
                // children exist before they are searched.
                rv.scrollToPosition(p);
                rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
                rv.layout(0, 0, 720, 1280);
                // All visible children are checked after each scroll, and the outer loop stops
                // once a row is found.
                for (int i = 0; i < rv.getChildCount(); i++) if (has(rv.getChildAt(i), label)) row[0] = rv.getChildAt(i);
            }
            return row[0] != null;
        });
        return row[0];
    }

    static boolean has(View v, String label) {
        // Matches only text exactly equal to the label, searching the view tree depth-first.
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
            if (has(((ViewGroup) v).getChildAt(i), label)) return true;
        return false;
    }
}
