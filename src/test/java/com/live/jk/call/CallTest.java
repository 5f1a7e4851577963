package com.live.jk.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.live.jk.AppTestBase;
import com.live.jk.R;
import com.live.jk.broadcaster.views.activity.PersonalActivity;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.single.views.SingleConnectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** One-to-one video calls; the other side is a second user acting through the backend's HTTP API. */
public class CallTest extends AppTestBase {

    /** Callee in a room: the caller is asked "call anyway?"; calling opens the connect screen on both sides. */
    @Test
    public void callFromPersonalPage() {
        Peer mei = new Peer("13800000001");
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
        assertEquals(View.GONE, connect.findViewById(R.id.iv_answer).getVisibility());
        assertTrue(mei.im().contains("\"type\":\"apply_camera\""));
    }

    // ---- helpers ----

    /** A second user logged in over the backend's HTTP API with its own jk-token. */
    static final class Peer {
        final String id, token;

        Peer(String phone) {
            post0("live_login/send_msg", null, "phone", phone);
            Map<?, ?> d = (Map<?, ?>) post0("live_login/login", null, "phone", phone, "value", smsCode(phone)).get("data");
            token = (String) d.get("token");
            id = (String) ((Map<?, ?>) d.get("user")).get("user_id");
        }

        Map<?, ?> post(String path, String... kv) {
            Map<?, ?> r = post0(path, token, kv);
            assertEquals(path + ": " + r.get("msg"), "200", r.get("code"));
            return r;
        }

        /** Drains this user's IM queue; the raw message texts joined. */
        String im() {
            return String.valueOf(post("im/poll", "identifier", id).get("data"));
        }
    }

    static Map<?, ?> post0(String path, String token, String... kv) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("jk.api") + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (token != null) c.setRequestProperty("jk-token", token);
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < kv.length; i += 2)
                b.append(i > 0 ? "&" : "").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            try (OutputStream o = c.getOutputStream()) { o.write(b.toString().getBytes(StandardCharsets.UTF_8)); }
            return new Gson().fromJson(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8), Map.class);
        } catch (Exception e) {
            throw new AssertionError(path, e);
        }
    }

    /** The system starting the activity the app names once the IM message or answer arrives. */
    static <T extends Activity> T nextWhenStarted(Class<T> cls) {
        Intent[] found = new Intent[1];
        waitUntil(cls.getSimpleName(), () -> {
            for (Intent i = nextIntent(); i != null && found[0] == null; i = nextIntent())
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) found[0] = i;
            return found[0] != null;
        });
        return Robolectric.buildActivity(cls, found[0]).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** The user taps the list row showing the given text. */
    static void clickRow(Activity a, int listId, String label) {
        View[] row = new View[1];
        waitUntil("a row " + label, () -> {
            RecyclerView rv = a.findViewById(listId);
            if (rv == null) return false;
            rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 720, 1280);
            for (int i = 0; i < rv.getChildCount(); i++) if (has(rv.getChildAt(i), label)) row[0] = rv.getChildAt(i);
            return row[0] != null;
        });
        assertTrue(row[0].performClick());
    }

    static boolean has(View v, String label) {
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
            if (has(((ViewGroup) v).getChildAt(i), label)) return true;
        return false;
    }
}
