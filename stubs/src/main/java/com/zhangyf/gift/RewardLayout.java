// Stands in for the RewardLayout gift-animation view (replacement written for this project). Each gift put in gets
// a row inflated from the layout named by the XML attribute gift_item_layout and bound by the GiftAdapter; a gift
// of the same identity updates its row; rows leave after their stay time (default 3 s), and the oldest row makes
// room when more than three are shown.
package com.zhangyf.gift;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;

import com.zhangyf.gift.bean.GiftIdentify;

public class RewardLayout extends LinearLayout {
    private static final int MAX_ROWS = 3;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable sweep = this::removeExpired;
    private int itemLayout;
    @SuppressWarnings("rawtypes")
    private GiftAdapter adapter;

    public RewardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("gift_item_layout".equals(attrs.getAttributeName(i))) itemLayout = attrs.getAttributeResourceValue(i, 0);
        }
    }

    public void setGiftAdapter(GiftAdapter<? extends GiftIdentify> adapter) {
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    public void put(GiftIdentify bean) {
        if (adapter == null || itemLayout == 0) return;
        long now = System.currentTimeMillis();
        View oldest = null;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            GiftIdentify old = (GiftIdentify) v.getTag();
            if (adapter.checkUnique(old, bean)) {
                old.setTheSendGiftSize(bean.getTheSendGiftSize() > 0 ? bean.getTheSendGiftSize() : 1);
                adapter.onUpdate(v, old, bean);
                old.setTheLatestRefreshTime(now);
                return;
            }
            if (oldest == null || old.compareTo((GiftIdentify) oldest.getTag()) < 0) oldest = v;
        }
        GiftIdentify item = (GiftIdentify) adapter.generateBean(bean);
        if (item == null) return;
        if (getChildCount() >= MAX_ROWS) {
            adapter.onKickEnd((GiftIdentify) oldest.getTag());
            remove(oldest);
        }
        item.setTheLatestRefreshTime(now);
        if (item.getTheGiftStay() <= 0) item.setTheGiftStay(3000);
        View v = adapter.onInit(LayoutInflater.from(getContext()).inflate(itemLayout, this, false), item);
        v.setTag(item);
        item.setTheCurrentIndex(getChildCount());
        addView(v);
        adapter.addAnim(v);
        handler.removeCallbacks(sweep);
        handler.postDelayed(sweep, 500);
    }

    @SuppressWarnings("unchecked")
    private void removeExpired() {
        long now = System.currentTimeMillis();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            GiftIdentify item = (GiftIdentify) getChildAt(i).getTag();
            if (now - item.getTheLatestRefreshTime() > item.getTheGiftStay()) {
                remove(getChildAt(i));
                adapter.onComboEnd(item);
            }
        }
        if (getChildCount() > 0) handler.postDelayed(sweep, 500);
    }

    private void remove(final View v) {
        AnimationSet out = adapter.outAnim();
        if (out != null) {
            startViewTransition(v);
            out.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    post(() -> endViewTransition(v));
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            v.startAnimation(out);
        }
        removeView(v);
    }

    public void onResume() {
        handler.removeCallbacks(sweep);
        handler.post(sweep);
    }

    public void onDestroy() {
        handler.removeCallbacks(sweep);
        removeAllViews();
    }

    public interface GiftAdapter<T extends GiftIdentify> {
        View onInit(View view, T bean);

        View onUpdate(View view, T oldBean, T newBean);

        void addAnim(View view);

        AnimationSet outAnim();

        boolean checkUnique(T oldBean, T newBean);

        T generateBean(T bean);

        void onComboEnd(T bean);

        void onKickEnd(T bean);
    }
}
