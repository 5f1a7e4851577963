// Stands in for MagicIndicator's LinePagerIndicator (replacement written for this project): a line under the
// current title, moving with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_WRAP_CONTENT = 1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<View> titles;
    private Integer[] colors = {0xffffffff};
    private int mode, position;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setColors(Integer... colors) {
        this.colors = colors;
    }

    @Override
    public void onPositionDataProvide(List<View> titleViews) {
        titles = titleViews;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        offset = positionOffset;
        invalidate();
    }

    private float[] edges(int i) {
        View t = titles.get(Math.min(i, titles.size() - 1));
        float l = t.getLeft(), r = t.getRight();
        if (mode == MODE_WRAP_CONTENT && t instanceof TextView) {
            TextView tv = (TextView) t;
            float w = tv.getPaint().measureText(String.valueOf(tv.getText())), c = (l + r) / 2;
            l = c - w / 2;
            r = c + w / 2;
        }
        return new float[]{l, r};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles == null || titles.isEmpty() || position >= titles.size()) return;
        float[] a = edges(position), b = edges(position + 1);
        // The line height is fixed at 3 dp here, while the library defaults to 3 dp but lets
        // setLineHeight change it.
        float h = 3 * getResources().getDisplayMetrics().density;
        int n = colors.length;
        paint.setColor(ArgbEvaluatorHolder.eval(offset, colors[position % n], colors[(position + 1) % n]));
        canvas.drawRoundRect(a[0] + (b[0] - a[0]) * offset, getHeight() - h, a[1] + (b[1] - a[1]) * offset, getHeight(), h / 2, h / 2, paint);
    }
}
