// Stands in for the SVGA player's SVGAImageView (replacement written for this project): an ImageView; playback
// settings are taken and nothing is played, as no renderer is rebuilt.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoops(int loops) {
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
    }

    public void startAnimation() {
    }
}
