package com.live.jk.home.video;

import com.google.gson.JsonElement;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.live.jk.net.response.HomeRoomResponse;
import com.live.jk.widget.GiftDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.live.jk.AppTestBase;
import com.live.jk.R;
import com.live.jk.file.HeartBeatUtil;
import com.live.jk.home.views.activity.CreateRoomActivity;
import com.live.jk.main.views.activity.MainActivity;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowApplication;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** Video-room tests: the app's user, plus other users acting on the backend over HTTP. */
abstract class VideoRoomTestBase extends AppTestBase {

    /** The app's process ends with the test: its heartbeat and screens must not reach into the next test. */
    @After
    public void endProcess() {
        HeartBeatUtil.stopHeart();
        ActivityUtils.finishAllActivities();
    }

    /** Another user logs in to the backend by SMS code; returns the token. */
    static String token(String phone) {
        post(null, "live_login/send_msg", "phone", phone);
        return post(null, "live_login/login", "phone", phone, "value", smsCode(phone))
                .getAsJsonObject("data").get("token").getAsString();
    }

    static JsonObject post(String token, String path, String... kv) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("jk.api") + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            if (token != null) c.setRequestProperty("jk-token", token);
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < kv.length; i += 2)
                b.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream o = c.getOutputStream()) { o.write(b.toString().getBytes(StandardCharsets.UTF_8)); }
            return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the app to start an activity of this class (dropping other starts), then starts it. */
    static <T extends Activity> T await(Class<T> cls) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        waitUntil(cls.getSimpleName(), () -> {
            Intent i;
            while ((i = app.peekNextStartedActivity()) != null && (i.getComponent() == null || !cls.getName().equals(i.getComponent().getClassName())))
                app.getNextStartedActivity();
            return i != null;
        });
        return next(cls);
    }

    /** joinRoom's part: the user grants camera and microphone when asked, then the room opens. */
    static <T extends Activity> T enter(Class<T> room) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        String ask = UtilsTransActivity.class.getName();
        waitUntil("the permission request or the room", () -> {
            Intent i; // earlier starts (the test's own logout of the last user) come first
            while ((i = app.peekNextStartedActivity()) != null && (i.getComponent() == null
                    || !i.getComponent().getClassName().matches(room.getName() + "|" + ask))) app.getNextStartedActivity();
            return i != null;
        });
        if (ask.equals(app.peekNextStartedActivity().getComponent().getClassName())) answerPermissions(true);
        // The IM messages sent on entering land before the room screen is up, and the host draws its first
        // frame at once (as on a device, where the screen is drawn within a frame of its start).
        long settled = System.currentTimeMillis() + 500;
        waitUntil("the entry's IM messages", () -> System.currentTimeMillis() > settled);
        Duration frame = ShadowChoreographer.getFrameDelay();
        ShadowChoreographer.setFrameDelay(Duration.ZERO);
        try {
            return await(room);
        } finally {
            ShadowChoreographer.setFrameDelay(frame);
        }
    }

    static <F extends Fragment> F page(FragmentActivity a, Class<F> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        throw new AssertionError("no " + cls.getSimpleName());
    }

    static void tap(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull("no view " + root.getResources().getResourceEntryName(id), v);
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The content of the popup the app showed last (BasePopupWindow menus and sheets). */
    static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup", p);
        return p.getContentView();
    }

    /** The user types a chat line into the room's input bar and sends it. */
    static void chat(View page, String text) {
        tap(page, R.id.ll_msg);
        ((EditText) page.findViewById(R.id.et_input)).setText(text);
        tap(page, R.id.tv_msg_send);
    }

    /** The anchor (over HTTP) creates a video room and goes live in it; returns its id. */
    static String openRoom(String anchor, String type, String name) {
        String id = post(anchor, "live_room/create_room", "room_name", name, "room_category", "video", "room_type", type,
                "room_notice_word", "文明聊天").getAsJsonObject("data").get("room_id").getAsString();
        post(anchor, "live_room/enter_room", "room_id", id);
        return id;
    }

    /** The user taps the room's card in the home list. */
    static void tapRoomCard(MainActivity main, String name) {
        RecyclerView list = main.findViewById(R.id.rv_home_main);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitUntil("the room card", () -> {
            advance(Duration.ofMillis(100)); // the list's pull-to-refresh animation runs
            return adapter.getData().stream().anyMatch(r -> name.equals(((HomeRoomResponse) r).getRoom_name()));
        });
        int i = 0;
        while (!name.equals(((HomeRoomResponse) adapter.getData().get(i)).getRoom_name())) i++;
        advance(Duration.ofMillis(50));
        list.scrollToPosition(adapter.getHeaderLayoutCount() + i);
        advance(Duration.ofMillis(50));
        assertTrue(list.findViewHolderForAdapterPosition(adapter.getHeaderLayoutCount() + i).itemView.performClick());
    }

    /** In the open gift sheet the user picks the first gift and sends it. */
    static void sendFirstGift(FragmentActivity room) {
        GiftDialog gifts = page(room, GiftDialog.class);
        advance(Duration.ofMillis(50));
        RecyclerView grid = gifts.getView().findViewById(R.id.rv_gift);
        waitUntil("the gifts", () -> { advance(Duration.ofMillis(20)); return grid.findViewHolderForAdapterPosition(0) != null; });
        assertTrue(grid.findViewHolderForAdapterPosition(0).itemView.performClick());
        tap(gifts.getView(), R.id.tv_send);
    }

    /** The logged-in anchor opens "+" on the home tab and creates a video room of the kind picked. */
    static void createRoom(MainActivity main, int kind, String name) {
        click(main, R.id.iv_add_home_main);
        CreateRoomActivity create = await(CreateRoomActivity.class);
        click(create, kind);
        type(create, R.id.et_name_create_room, name);
        type(create, R.id.et_notice_create_room, "文明聊天");
        click(create, R.id.btn_create_room);
        waitUntil("the room created", create::isFinishing);
    }

    static int online(String token, String roomId) {
        return post(token, "live_room/on_line_user", "room_id", roomId, "page", "1").getAsJsonObject("data").getAsJsonArray("data").size();
    }

    /** The room's id as the backend lists it (the app's home list leaves multi-video rooms out). */
    static String roomId(String token, String name) {
        for (JsonElement r : post(token, "index/room_list", "page", "1").getAsJsonObject("data").getAsJsonArray("data"))
            if (name.equals(r.getAsJsonObject().get("room_name").getAsString())) return r.getAsJsonObject().get("room_id").getAsString();
        throw new AssertionError("no room " + name);
    }
}
