/*
 * Compound view that shows a user level as "Lv.N" text next to a badge image chosen by ten-level
 * band. The constructors chain down to the three-argument one, which inflates the layout into
 * itself through initView; setLevel then sets both the badge and the text.
 */
package com.live.jk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.jk.R;

public class LevelLayout extends FrameLayout {
    private Context context;
    private View contentView;
    private TextView tvLevel;
    private ImageView imgLevel;

    public LevelLayout(Context context) {
        this(context, null);
    }

    public LevelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LevelLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Bands are 0–10, 11–20, 21–30, 31–40 and 41–50. Anything else, including negative levels and
     * levels above 60, falls to the 51–60 badge. For example, 25 gets level_21_30 and -1 gets
     * level_51_60, while the text still shows the raw number.
     */
    public void setLevel(int level) {
        if (level >= 0 && level <= 10) {
            imgLevel.setImageResource(R.drawable.level_1_10);
        } else if (level > 10 && level <= 20) {
            imgLevel.setImageResource(R.drawable.level_11_20);
        } else if (level > 20 && level <= 30) {
            imgLevel.setImageResource(R.drawable.level_21_30);
        } else if (level > 30 && level <= 40) {
            imgLevel.setImageResource(R.drawable.level_31_40);
        } else if (level > 40 && level <= 50) {
            imgLevel.setImageResource(R.drawable.level_41_50);
        } else {
            imgLevel.setImageResource(R.drawable.level_51_60);
        }
        tvLevel.setText("Lv." + level);
    }

    private void initView() {
        // Inflating with this as the root attaches the layout as children, so contentView is this
        // view itself and the lookups search its new children.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_level, this);
        tvLevel = contentView.findViewById(R.id.tv_level);
        imgLevel = contentView.findViewById(R.id.img_level);
    }
}
