/*
 * Keeps the layout's own measured size at a width_weight to height_weight ratio, with both weights
 * read from XML attributes in the constructor. The parent class measures the children first with
 * the incoming specs. onMeasure then rescales the layout's size by spec mode and shrinks it to fit
 * the spec sizes.
 */
package com.live.jk.baselibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.live.jk.R;

/**
 * 等比例矩形布局
 */
public class RectangleLayout extends RelativeLayout {

  //宽度的比例
  private int width_weight = 1;
  //高的比例
  private int height_weight = 1;

  public RectangleLayout(Context context) {
    this(context, null);
  }

  public RectangleLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RectangleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RectangleLayout, defStyleAttr, 0);

    int n = ta.getIndexCount();
    // Only attributes set in XML are listed, so a missing one keeps the default weight of 1;
    // styleable index 1 feeds width_weight and index 0 feeds height_weight.
    for (int i = 0; i < n; i++) {
      int attr = ta.getIndex(i);
      if (attr == 1) {
        width_weight = ta.getInt(attr, 1);
      } else if (attr == 0) {
        height_weight = ta.getInt(attr, 1);
      }
    }
    ta.recycle();

  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    int mWidthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
    int mWidthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
    int mHeightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
    int mHeightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

    int width = getMeasuredWidth(), height = getMeasuredHeight();

    // The side that is short for the ratio grows: weights 16:9 at 320x100 give 320*9 >= 16*100, so
    // height becomes 9*320/16 = 180.
    if (mHeightSpecMode == MeasureSpec.AT_MOST && mWidthSpecMode == MeasureSpec.AT_MOST) {//宽高都没精确值
      if (width * height_weight >= width_weight * height) {      //画面的宽过大 重新确定高
        height = (height_weight * width) / width_weight;
      } else {
        width = (width_weight * height) / height_weight;      //画面的高过大 重新确定宽
      }
    } else if (mHeightSpecMode == MeasureSpec.EXACTLY && mWidthSpecMode == MeasureSpec.EXACTLY) {  //宽高都有精确值
      if (width * height_weight <= width_weight * height) {
        height = (height_weight * width) / width_weight;
      } else {
        width = (width_weight * height) / height_weight;
      }
    } else if (mWidthSpecMode == MeasureSpec.EXACTLY) {                    //宽有精确值
      width = getMeasuredWidth();
      height = (height_weight * width) / width_weight;
    } else if (mHeightSpecMode == MeasureSpec.EXACTLY) {                    //高有精确值
      height = getMeasuredHeight();
      width = (width_weight * height) / height_weight;
    } else {
      width = 0;
      height = 0;
    }
    // Width is clamped first, and a later height clamp recomputes width, so the result fits both
    // spec sizes and keeps the ratio.
    if (mWidthSpecSize < width) {                  //综合考虑 与父容器的匹配情况
      width = mWidthSpecSize;
      height = (height_weight * width) / width_weight;
    }
    if (mHeightSpecSize < height) {
      height = mHeightSpecSize;
      width = (width_weight * height) / height_weight;
    }
    setMeasuredDimension(width, height);
  }
}
