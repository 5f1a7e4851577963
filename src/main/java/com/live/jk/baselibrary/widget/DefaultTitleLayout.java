/*
 * Inflates a fixed title-bar layout into itself and binds its four child views once in the
 * constructor. It then fills the title and right text from the XML attributes. The public setters
 * only change those bound children afterwards, and the right image stays hidden until setRightImg
 * is called.
 */
package com.live.jk.baselibrary.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.live.jk.R;

/**
 * Title bar: back arrow (R.id.back, finishes the activity unless the screen binds its own click),
 * centred title from android:text, right text (R.id.title_right) from the plain attribute rightText,
 * and a right image set in code.
 */
public class DefaultTitleLayout extends RelativeLayout {

    private final ImageView ivBack;
    private final TextView tvTitle;
    private final TextView tvRight;
    private final ImageView ivRight;

    public DefaultTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the children become children of this layout, and the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.layout_default_title, this, true);
        ivBack = findViewById(R.id.back);
        tvTitle = findViewById(R.id.tv_title_default);
        tvRight = findViewById(R.id.title_right);
        ivRight = findViewById(R.id.iv_title_right);
        // Reads android:text through a one-attribute styled array, so index 0 is that attribute.
        // getText gives null when the attribute is absent.
        TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        tvTitle.setText(ta.getText(0));
        // The TypedArray must be recycled once read, so it is not kept past this point.
        ta.recycle();
        // rightText is read raw from the attribute set with no namespace. A null attribute set
        // leaves the right text empty.
        tvRight.setText(attrs == null ? null : attrs.getAttributeValue(null, "rightText"));
        ivBack.setOnClickListener(v -> {
            // A view's context can be a wrapper rather than an Activity, and in that case the
            // click does nothing.
            if (getContext() instanceof Activity) ((Activity) getContext()).finish();
        });
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitleTextColor(String color) {
        // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
        // IllegalArgumentException for an unknown string.
        tvTitle.setTextColor(Color.parseColor(color));
    }

    public void setLeftImg(int resId) {
        ivBack.setImageResource(resId);
    }

    public void setRightImg(int resId) {
        ivRight.setImageResource(resId);
        // The right image becomes visible only here, when a resource is supplied.
        ivRight.setVisibility(VISIBLE);
    }

    public void setRightImgClickListener(OnClickListener listener) {
        ivRight.setOnClickListener(listener);
    }

    public void addRightClickListener(OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }
}
