package com.live.jk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.live.jk.splash.view.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The start command (see README): the stand-in backend runs in-process, the launcher activity starts under
 * Robolectric, the user grants the permissions asked for, the main looper runs, and each screen that comes
 * up is saved as target/screens/N-Name.png.
 */
public class StartApp extends AppTestBase {
    private int shots;

    @Test
    public void start() throws Exception {
        while (nextIntent() != null) { } // the driver's own set-up (a logged-out user) is not the app's start
        Activity screen = launch(SplashActivity.class);
        save(screen);
        answerPermissions(true);
        for (Intent intent; ; ) {
            advance(Duration.ofSeconds(3));
            if ((intent = nextIntent()) == null) break;
            if (intent.getComponent() == null) { System.out.println("not a screen of the app: " + intent); continue; }
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            save(screen);
        }
    }

    private void save(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File("target/screens", ++shots + "-" + activity.getClass().getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screen: " + out);
    }
}
