/*
 * Connects CloseRoomActivity to its layout. The constructor finds each required view by id, casts
 * it and stores it in the activity's fields, then sets a debounced click listener on backHome that
 * calls target.backHome(). unbind undoes this: it nulls every field and removes the listener. The
 * one-argument constructor uses the window's decor view as the search root.
 */
package com.live.jk.home.views.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

public class CloseRoomActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null here means unbind has already run.
     */
    private CloseRoomActivity target;

    /**
     * Kept only so that unbind can detach the click listener from the backHome view.
     */
    private View view2131296354;

    @UiThread
    public CloseRoomActivity_ViewBinding(CloseRoomActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CloseRoomActivity_ViewBinding(final CloseRoomActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.imgLivePortrait = Utils.findRequiredViewAsType(source, R.id.live_portrait, "field 'imgLivePortrait'", ImageView.class);
        target.tvPeopleName = Utils.findRequiredViewAsType(source, R.id.txt_people_name, "field 'tvPeopleName'", TextView.class);
        target.tvLiveDuration = Utils.findRequiredViewAsType(source, R.id.live_duration, "field 'tvLiveDuration'", TextView.class);
        target.tvWatchNum = Utils.findRequiredViewAsType(source, R.id.watchNum, "field 'tvWatchNum'", TextView.class);
        target.tvAddFans = Utils.findRequiredViewAsType(source, R.id.add_fans, "field 'tvAddFans'", TextView.class);
        target.tvRewradCoin = Utils.findRequiredViewAsType(source, R.id.reward_coin, "field 'tvRewradCoin'", TextView.class);
        target.linCircleShare = Utils.findRequiredViewAsType(source, R.id.ll0_share, "field 'linCircleShare'", LinearLayout.class);
        target.linFriendShare = Utils.findRequiredViewAsType(source, R.id.ll1_share, "field 'linFriendShare'", LinearLayout.class);
        target.linQQShare = Utils.findRequiredViewAsType(source, R.id.ll2_share, "field 'linQQShare'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.backHome, "method 'backHome'");
        view2131296354 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not run backHome twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backHome();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CloseRoomActivity target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgLivePortrait = null;
        target.tvPeopleName = null;
        target.tvLiveDuration = null;
        target.tvWatchNum = null;
        target.tvAddFans = null;
        target.tvRewradCoin = null;
        target.linCircleShare = null;
        target.linFriendShare = null;
        target.linQQShare = null;

        // Removing the listener drops the anonymous class's reference to target, so the view no
        // longer keeps the activity reachable.
        view2131296354.setOnClickListener(null);
        view2131296354 = null;
    }
}
