package com.live.jk;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.live.jk.im.ImManager;
import com.live.jk.login.views.activity.LoginActivity;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.splash.view.activity.SplashActivity;
import com.live.jk.manager.user.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

/**
 * Drives the app under Robolectric against the stand-in backend (started once, in-process). Plays only the
 * host's part: starting the activity an intent names, the user's taps and typing, answering permission
 * requests, reading the SMS that the backend logs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {
    protected static final String[] SPLASH_PERMISSIONS = {"android.permission.READ_PHONE_STATE",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final Map<String, String> SMS = new ConcurrentHashMap<>();
    private static StubServer server;

    @Before
    public void startBackend() throws Exception {
        SMS.clear();
        if (server == null) {
            // The backend writes each SMS code it "sends" to its log; the user reads it there.
            PrintStream out = System.out;
            Pattern sms = Pattern.compile("\\[stub] SMS code for (\\S+): (\\d+)");
            System.setOut(new PrintStream(new OutputStream() {
                final StringBuilder line = new StringBuilder();

                @Override
                public synchronized void write(int b) {
                    out.write(b);
                    if (b != '\n') { line.append((char) b); return; }
                    Matcher m = sms.matcher(line);
                    if (m.find()) SMS.put(m.group(1), m.group(2));
                    line.setLength(0);
                }
            }, true));
            server = StubServer.start(0);
            System.setProperty("jk.api", "http://127.0.0.1:" + server.port() + "/api/");
        } else {
            StubServer.reset();
        }
        UserManager.getInstance().clean();
    }

    @After
    public void stopIm() {
        ImManager.getInstance().logout();
    }

    /** From the launcher to the login screen, the user granting the permissions asked for. */
    protected static LoginActivity openLogin() {
        launch(SplashActivity.class);
        answerPermissions(true);
        advance(Duration.ofSeconds(2));
        return next(LoginActivity.class);
    }

    /** A user of the backend logs in by SMS code from the app's start; the main screen opens. */
    protected static MainActivity loginAs(String phone) {
        LoginActivity login = openLogin();
        type(login, R.id.et_phone_login, phone);
        click(login, R.id.tv_verCode_count_down_login);
        waitUntil("the SMS code", () -> smsCode(phone) != null);
        type(login, R.id.et_verCode_login, smsCode(phone));
        click(login, R.id.btn_login_login);
        waitUntil("the login", () -> login.isFinishing());
        return next(MainActivity.class);
    }

    protected static String smsCode(String phone) {
        return SMS.get(phone);
    }

    /** Runs the main looper (and lets the io threads answer) until the condition holds. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what + " (last toast: " + toast() + ")");
    }

    /** waitUntil, letting the main looper's clock run too (animations, delayed posts). */
    protected static void settle(String what, BooleanSupplier condition) {
        waitUntil(what, () -> { advance(Duration.ofMillis(50)); return condition.getAsBoolean(); });
    }

    /** The user pulls a list down (refresh) or up (more) once its last load has come to rest. */
    protected static void pull(com.scwang.smart.refresh.layout.SmartRefreshLayout list, boolean more) {
        settle("the list at rest", () -> list.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        assertTrue(more ? list.autoLoadMore() : list.autoRefresh());
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    /** The system's part: starts the activity that the app's latest startActivity named. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Class<T> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started, expected " + expected.getSimpleName(), intent);
        if (intent.getComponent() == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            return next(expected); // an earlier start (e.g. a system dialog) comes first
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    protected static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The user answers the permission dialog that the app's request opened. */
    protected static void answerPermissions(boolean grant) {
        Intent intent = nextIntent();
        assertNotNull("no permission request", intent);
        Activity dialog;
        try {
            dialog = (Activity) Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(dialog).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        java.util.Arrays.fill(results, grant ? 0 : -1);
        dialog.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull("no view " + a.getResources().getResourceEntryName(id), v);
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user opens the mine tab; it is there once the profile has loaded. */
    protected static com.live.jk.mine.views.fragment.MineFragment openMine(MainActivity main) {
        click(main, R.id.rl_mine_main);
        com.live.jk.mine.views.fragment.MineFragment mine = (com.live.jk.mine.views.fragment.MineFragment) main.getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof com.live.jk.mine.views.fragment.MineFragment).findFirst().get();
        waitUntil("the profile", () -> ((android.widget.TextView) mine.getView().findViewById(R.id.tv_name_mine)).getText().length() > 0);
        return mine;
    }

    /** The system's part: screens that finished are paused, stopped and destroyed. */
    protected static void destroyFinished() {
        for (Activity a : com.blankj.utilcode.util.ActivityUtils.getActivityList())
            if (a.isFinishing()) {
                android.app.Instrumentation host = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
                host.callActivityOnPause(a);
                host.callActivityOnStop(a);
                host.callActivityOnDestroy(a);
            }
    }

    /** The user scrolls a list to row pos and taps it (or the view id in it). */
    protected static void clickRow(androidx.recyclerview.widget.RecyclerView rv, int pos, int... id) {
        settle("row " + pos, () -> {
            rv.scrollToPosition(pos);
            shadowOf(Looper.getMainLooper()).idle();
            if (rv.findViewHolderForAdapterPosition(pos) == null) { // not laid out (e.g. a page not shown yet)
                rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                rv.layout(0, 0, 1080, 4000);
            }
            return rv.findViewHolderForAdapterPosition(pos) != null;
        });
        View row = rv.findViewHolderForAdapterPosition(pos).itemView;
        assertTrue((id.length == 0 ? row : row.findViewById(id[0])).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** In the open picker dialog the user turns each wheel to the given text (or a number: to that value) and confirms. */
    protected static void choose(Object... values) {
        android.app.AlertDialog d = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.view.ViewGroup wheels = (android.view.ViewGroup) find(d.getWindow().getDecorView(), android.widget.NumberPicker.class).getParent();
        for (int i = 0; i < values.length; i++) {
            android.widget.NumberPicker w = (android.widget.NumberPicker) wheels.getChildAt(i);
            int at = values[i] instanceof Integer ? (Integer) values[i] : java.util.Arrays.asList(w.getDisplayedValues()).indexOf(values[i]);
            assertTrue("no " + values[i] + " in the picker", at >= 0);
            w.setValue(at);
        }
        assertTrue(d.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text a text view of the screen shows. */
    protected static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    /** The latest toast's text, also for toasts that show a view of their own. */
    protected static String toast() {
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null || ShadowToast.getLatestToast() == null) return text;
        return ((android.widget.TextView) find(ShadowToast.getLatestToast().getView(), android.widget.TextView.class)).getText().toString();
    }

    /** The first view under v of this class. */
    protected static View find(View v, Class<?> cls) {
        if (cls.isInstance(v)) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View c = find(((android.view.ViewGroup) v).getChildAt(i), cls);
                if (c != null) return c;
            }
        return null;
    }

    /** The system's part: the screen turns, so the activity is rebuilt from the state that it saved. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T rotate(T a) {
        android.os.Bundle state = new android.os.Bundle();
        android.app.Instrumentation host = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        host.callActivityOnPause(a);
        host.callActivityOnStop(a);
        host.callActivityOnSaveInstanceState(a, state);
        host.callActivityOnDestroy(a);
        return (T) Robolectric.buildActivity(a.getClass(), a.getIntent()).setup(state).get();
    }

    /** A page of a rebuilt activity's pager: the fragment that its FragmentManager restored at that position. */
    protected static View restoredPage(androidx.fragment.app.FragmentActivity a, int pagerId, int position) {
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pagerId + ":" + position).getView();
    }

    /** The system hands the finished child's result back to the activity that started it. */
    protected static void returnResult(Activity parent, Activity child) {
        assertTrue(child.getClass().getSimpleName() + " did not finish", child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Another device calling the backend (form POST with that user's token); returns the answer. */
    protected static com.google.gson.JsonObject api(String token, String path, String... form) {
        okhttp3.FormBody.Builder f = new okhttp3.FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) f.add(form[i], form[i + 1]);
        okhttp3.Request.Builder r = new okhttp3.Request.Builder().url(System.getProperty("jk.api") + path).post(f.build());
        if (token != null) r.header("jk-token", token);
        try (okhttp3.Response res = new okhttp3.OkHttpClient().newCall(r.build()).execute()) {
            return new com.google.gson.Gson().fromJson(res.body().string(), com.google.gson.JsonObject.class);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A user's token from an SMS login on another device. */
    protected static String tokenOf(String phone) {
        api(null, "live_login/send_msg", "phone", phone, "type", "register");
        return api(null, "live_login/login", "phone", phone, "value", smsCode(phone))
                .getAsJsonObject("data").get("token").getAsString();
    }

    protected static void advance(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }
}
