package com.live.jk.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.WindowManagerGlobal;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.live.jk.AppTestBase;

import org.robolectric.util.ReflectionHelpers;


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
        return tokenOf(phone);
    }

    /** A form post as the user holding the token; returns the envelope's data (asserts code 200). */
    static JsonElement post(String token, String path, String... kv) {
        JsonObject res = api(token, path, kv);
        assertEquals(path + ": " + res, "200", res.get("code").getAsString());
        return res.get("data");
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
