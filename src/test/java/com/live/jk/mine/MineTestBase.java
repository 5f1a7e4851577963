/*
 * Shared helpers for mine-tab tests: opening the profile editor, reading text, checking backend
 * replies, faking picker results and writing small PNG files. apiOf logs a phone number in over
 * the SMS API once and caches its token per test instance in tokens. It then posts through post,
 * which rejects any envelope whose code is not 200 and returns only data.
 */
package com.live.jk.mine;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;


import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.live.jk.AppTestBase;
import com.live.jk.R;
import com.live.jk.mine.views.activity.EditActivity;
import com.live.jk.mine.views.fragment.MineFragment;


import java.util.HashMap;
import java.util.Map;

/** Mine-tab tests: opening the tab, and reading the backend over HTTP as the user would from another device. */
public abstract class MineTestBase extends AppTestBase {
    /**
     * Phone-to-token cache, held per instance so each test starts with it empty.
     */
    private final Map<String, String> tokens = new HashMap<>();

    protected static EditActivity openEdit(String phone) {
        MineFragment mine = openMine(loginAs(phone));
        mine.getView().findViewById(R.id.iv_edit_mine).performClick();
        EditActivity edit = next(EditActivity.class);
        // Waits for the name field, since the editor fills in only after the backend replies.
        waitUntil("the profile", () -> !((TextView) edit.findViewById(R.id.tv_name_edit)).getText().toString().isEmpty());
        return edit;
    }

    protected static String text(MineFragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /** POSTs a form to the backend as the user with this phone (log the app in first); returns the envelope's data. */
    protected JsonElement apiOf(String phone, String path, String... kv) throws Exception {
        // Only the first call for a phone sends and uses an SMS code; later calls reuse the cached
        // token.
        String token = tokens.get(phone);
        if (token == null) {
            post(null, "live_login/send_msg", "phone", phone);
            token = post(null, "live_login/login", "phone", phone, "value", smsCode(phone))
                    .getAsJsonObject().get("token").getAsString();
            tokens.put(phone, token);
        }
        return post(token, path, kv);
    }

    protected JsonObject info(String phone) throws Exception {
        return apiOf(phone, "live_user/get_info").getAsJsonObject();
    }

    protected static JsonElement post(String token, String path, String... kv) {
        JsonObject env = api(token, path, kv);
        // code is compared through getAsString, so a numeric 200 also passes; any other code fails
        // with the path and the whole envelope.
        if (!"200".equals(env.get("code").getAsString())) throw new AssertionError(path + ": " + env);
        return env.get("data");
    }

    protected static void idle() {
        // Runs everything queued on the main looper that is due now, without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The photo picker's part: the user picked these files (images, or videos if mime says so). */
    protected static List<LocalMedia> picked(String mime, File... files) {
        List<LocalMedia> l = new ArrayList<>();
        for (File f : files) {
            LocalMedia m = new LocalMedia();
            // Path and real path both get the absolute path, so code reading either one finds the
            // file.
            m.setPath(f.getAbsolutePath());
            m.setRealPath(f.getAbsolutePath());
            m.setMimeType(mime);
            l.add(m);
        }
        return l;
    }

    protected static File imageFile(String name, int color) throws Exception {
        // An 8x8 bitmap of one colour is written as PNG into the cache directory, replacing any
        // earlier file of the same name.
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream o = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
        return f;
    }

}
