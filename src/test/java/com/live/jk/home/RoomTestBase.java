package com.live.jk.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.WindowManagerGlobal;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.live.jk.AppTestBase;

import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Room tests: another user acting on the backend over HTTP, and finding the app's fragments. */
abstract class RoomTestBase extends AppTestBase {
    /** The system's part at process start: installing the providers the manifest names (Robolectric doesn't). */
    @org.junit.Before
    public void installProviders() {
        ReflectionHelpers.setStaticField(razerdp.basepopup.BasePopupSDK.class, "mApplicationContext", null); // a fresh process
        org.robolectric.Robolectric.setupContentProvider(razerdp.basepopup.BasePopupInitializer.class,
                "com.github.razerdp.com.live.jk.BasePopupInitializer");
    }

    /** Another user logs in by SMS over the backend's API; returns the token. */
    static String token(String phone) {
        post(null, "live_login/send_msg", "phone", phone);
        return post(null, "live_login/login", "phone", phone, "value", smsCode(phone))
                .getAsJsonObject().get("token").getAsString();
    }

    /** A form post as the user holding the token; returns the envelope's data (asserts code 200). */
    static JsonElement post(String token, String path, String... kv) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("jk.api") + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            if (token != null) c.setRequestProperty("jk-token", token);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < kv.length; i += 2)
                b.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            try (OutputStream o = c.getOutputStream()) { o.write(b.toString().getBytes(StandardCharsets.UTF_8)); }
            try (InputStream in = c.getInputStream()) {
                JsonObject res = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                assertEquals(path + ": " + res, "200", res.get("code").getAsString());
                return res.get("data");
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The shown view with this id in the newest window that has one (popups, dialogs, activities). */
    static View shown(int id) {
        java.util.List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = find(roots.get(i), id);
            if (v != null && v.isShown()) return v;
        }
        return null;
    }

    /** Whether some text view under v shows text containing this. */
    static boolean shows(View v, String text) {
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().contains(text)) return v.isShown();
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
                if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    private static View find(View v, int id) { // by hand: a popup's decor doesn't search its children
        if (v.getId() == id) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), id);
                if (f != null) return f;
            }
        return null;
    }

    /** Whether the app has started this activity by now (earlier starts of others are passed over, as next() does). */
    static boolean started(Class<?> cls) {
        org.robolectric.shadows.ShadowApplication app = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        for (android.content.Intent i; (i = app.peekNextStartedActivity()) != null; app.getNextStartedActivity())
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) return true;
        return false;
    }

    /**
     * next() for a room screen, once the IM messages its entry caused have come in. On a device the screen's
     * first layout pass (which makes its pages) runs before any queued message; Robolectric's setup() runs
     * the queue between the lifecycle steps, so a message arriving then would find no pages yet.
     */
    static <T extends android.app.Activity> T open(Class<T> cls) {
        settle(cls.getSimpleName(), () -> started(cls));
        long until = System.currentTimeMillis() + 800;
        settle("the IM queue to drain", () -> System.currentTimeMillis() > until);
        return next(cls);
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return (T) f;
        throw new AssertionError("no " + cls.getSimpleName());
    }
}
