/*
 * A FrameLayout the user can drag within its parent, optionally snapping to the nearer side edge
 * on release. A touch-down records the start point, the parent's size and its top in window
 * coordinates. Each move shifts the view by the finger's delta, clamped to the parent's bounds.
 * Once movement reaches 2 pixels the gesture counts as a drag, and from then on the touch is
 * consumed instead of reaching normal click handling. The drag and snap switches come from the
 * AttachButton styleable attributes.
 */
package com.live.jk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.jk.R;

public class EventFrameLayout extends FrameLayout {

    /**
     * 是否处于拖动状态
     */
    private boolean isDrug = false;
    /**
     * Last raw screen coordinates of the finger, updated on each accepted move to compute the next
     * delta.
     */
    private float mLastRawX;
    private float mLastRawY;
    /**
     * 父布局测量宽高
     */
    private int mRootMeasuredWidth = 0, mRootMeasuredHeight = 0;
    /**
     * The parent's top in window coordinates, used to check the finger's raw y against the
     * parent's vertical span.
     */
    private int mRootTopY = 0;
    private Context mContext;
    /*是否要自动吸附、是否可拖动*/
    private boolean customIsAttach, customIsDrag;


    /**
     * Only the two-argument constructor reads the attributes. This one and the three-argument one
     * leave both dragging and snapping off.
     */
    public EventFrameLayout(@NonNull Context context) {
        super(context);
    }

    public EventFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context, attrs);
    }

    public EventFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    private void initView(Context context, @Nullable AttributeSet attrs) {
        // Index 0 is read as the snap flag and index 1 as the drag flag; both default to true when
        // unset.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.AttachButton);
        customIsAttach = typedArray.getBoolean(0, true);
        customIsDrag = typedArray.getBoolean(1, true);
        typedArray.recycle();
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true keeps this view receiving the rest of the gesture, even when neither the
        // children nor onTouchEvent take it.
        super.dispatchTouchEvent(ev);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (customIsDrag) {
            float x = event.getRawX();
            float y = event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isDrug = false;
                    mLastRawX = x;
                    mLastRawY = y;
                    ViewGroup rootViewGroup = (ViewGroup) getParent();
                    if (rootViewGroup != null) {
                        int[] location = new int[2];
                        rootViewGroup.getLocationInWindow(location);
                        mRootMeasuredHeight = rootViewGroup.getMeasuredHeight();
                        mRootMeasuredWidth = rootViewGroup.getMeasuredWidth();
                        mRootTopY = location[1];
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Moves whose raw point falls outside the parent's span are skipped without
                    // updating the last point. The next accepted move is then measured from where
                    // the finger last was inside.
                    if (x < 0 || x > mRootMeasuredWidth) {
                        break;
                    }
                    if (y < mRootTopY || y > mRootTopY + mRootMeasuredHeight) {
                        break;
                    }
                    float moveXLength = x - mLastRawX;
                    float moveYLength = y - mLastRawY;
                    if (!isDrug) {//一经判定为拖动状态，就一直是拖动状态
                        // A move of 1 px in x and 1 px in y gives about 1.41, below the 2 px
                        // threshold, so it still counts as a possible tap.
                        double drugLength = Math.sqrt(moveXLength * moveXLength + moveYLength * moveYLength);
                        if (drugLength < 2D) {
                            isDrug = false;
                        } else {
                            isDrug = true;
                        }
                    }
                    float bufferX = getX() + moveXLength;
                    float bufferY = getY() + moveYLength;
                    // Clamping keeps the whole view inside the parent: with a 1080 px parent and a
                    // 200 px wide view, x stays within 0 to 880.
                    float maxX = mRootMeasuredWidth - getWidth();
                    float maxY = mRootMeasuredHeight - getHeight();
                    if (bufferX < 0) {
                        bufferX = 0;
                    } else if (bufferX > maxX) {
                        bufferX = maxX;
                    }
                    if (bufferY < 0) {
                        bufferY = 0;
                    } else if (bufferY > maxY) {
                        bufferY = maxY;
                    }
                    setX(bufferX);
                    setY(bufferY);
                    mLastRawX = x;
                    mLastRawY = y;
                    break;
                case MotionEvent.ACTION_UP:
                    //达到吸附效果，判断view是要在屏幕的左边还是右边
                    if (customIsAttach) {
                        if (isDrug) {
                            // The side is chosen by comparing the finger's last raw x with half
                            // the parent width (integer division). The view then bounces to 30 px
                            // from that edge over 500 ms; for example, a 1080 px parent and a 200
                            // px view gives x = 850 on the right.
                            float midlinex = mRootMeasuredWidth / 2;
                            if (mLastRawX <= midlinex) {//view出现在屏幕左侧
                                animate().setInterpolator(new BounceInterpolator()).setDuration(500).x(30).start();
                            } else {
                                animate().setInterpolator(new BounceInterpolator()).setDuration(500).x(mRootMeasuredWidth - (getWidth() + 30)).start();
                                Log.d("ACTION_UP", (mRootMeasuredWidth - getWidth()) + "=value");
                            }
                        }
                    }
                    break;
            }
        }
        // A drag consumes the event; otherwise normal handling runs, so a tap still clicks. isDrug
        // keeps its value after the gesture until the next down resets it.
        if (!isDrug) {
            return super.onTouchEvent(event);
        } else {
            return isDrug;
        }

    }
}
