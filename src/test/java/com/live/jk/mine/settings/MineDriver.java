package com.live.jk.mine.settings;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.live.jk.AppTestBase;
import com.live.jk.R;
import com.live.jk.manager.user.UserManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;


/** Steps shared by the mine-tab tests: the tab, the photo picker's and the system's parts, the backend over HTTP. */
abstract class MineDriver extends AppTestBase {

    /** The native graphics runtime sets up its JNI class table on first use: do it here, on the test's thread,
     *  before Glide decodes the picked photos on its own threads (there the lookup can fail and abort the JVM). */
    @Before
    public void primeNativeGraphics() {
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
    }

    static void tap(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull("no view " + root.getResources().getResourceEntryName(id), v);
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The picture selector's part: the user picks these files, the selector answers the app's request. */
    static void pick(Activity a, File... files) throws InterruptedException {
        Intent req;
        do {
            req = nextIntent();
            assertNotNull("the picture selector was not opened", req);
        } while (req.getComponent() == null || !req.getComponent().getClassName().startsWith("com.luck.picture.lib."));
        List<LocalMedia> list = new ArrayList<>();
        for (File f : files) {
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            m.setCompressPath(f.getPath());
            m.setCompressed(true);
            m.setMimeType("image/jpeg");
            list.add(m);
        }
        shadowOf(a).receiveResult(req, Activity.RESULT_OK, PictureSelector.putIntentResult(list));
        Thread.sleep(850); // the selector screen was open a while: its double-tap guard (800 ms, wall clock) lets the next open through
    }

    /** The add tile of a picture grid (its last cell). */
    static View addTile(Activity a, int recycler) {
        androidx.recyclerview.widget.RecyclerView rv = a.findViewById(recycler);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        View last = rv.getChildAt(rv.getChildCount() - 1);
        return last.findViewById(R.id.fiv);
    }

    /** Small image files as the gallery holds them. */
    static File[] images(int n) throws Exception {
        File[] files = new File[n];
        for (int i = 0; i < n; i++) {
            files[i] = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic" + i + ".jpg");
            Files.write(files[i].toPath(), ("jpeg-" + i).getBytes());
        }
        return files;
    }

    /** Reads the backend as the logged-in user. */
    static JsonObject myApi(String path, String... form) {
        return api(UserManager.getInstance().getToken(), path, form);
    }
}
