// Stands in for the SVGA player's SVGAParser (replacement written for this project): loads the file in the
// background and reports success when bytes came, an error otherwise; the content is not parsed.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;

public class SVGAParser {

    public SVGAParser(Context context) {
    }

    public void init(Context context) {
    }

    public void decodeFromURL(final URL url, final ParseCompletion callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean ok;
            try (InputStream in = url.openStream()) {
                ok = in.read() >= 0;
            } catch (Exception e) {
                ok = false;
            }
            final boolean success = ok;
            main.post(() -> {
                if (success) callback.onComplete(new SVGAVideoEntity());
                else callback.onError();
            });
        }).start();
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }
}
