/*
 * Wires MainActivity to its layout. The constructor looks up each required view under a root view
 * and stores it in the activity's fields. It also attaches debounced click listeners that forward
 * taps to the activity's clickHome, clickBroadcaster, clickMessage, clickMine and close methods.
 * The five view fields keep the clicked views so that unbind can detach their listeners. unbind
 * may run only once, and afterwards the activity's bound fields are null.
 */
package com.live.jk.main.views.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.widget.EventFrameLayout;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private MainActivity target;

    /**
     * Views that carry click listeners, kept so unbind can remove those listeners; the broadcaster
     * tab is also exposed to the activity through rlBroadcasterMain.
     */
    private View view7f090176;
    private View view7f09036b;
    private View view7f09035b;
    private View view7f090373;
    private View view7f090375;

    @UiThread
    public MainActivity_ViewBinding(MainActivity activity) {
        // Uses the window's decor view as the lookup root, so any id in the activity's whole
        // content hierarchy can be found.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;
        // Each lookup fails at once, naming the field in its message, when the id is absent from
        // source or the view has another type, so a layout change surfaces here rather than as a
        // later null.
        target.rbHome = Utils.findRequiredViewAsType(source, R.id.rb_home_main, "field 'rbHome'", RadioButton.class);
        target.rbBroadcaster = Utils.findRequiredViewAsType(source, R.id.rb_broadcaster_main, "field 'rbBroadcaster'", RadioButton.class);
        target.rbMessage = Utils.findRequiredViewAsType(source, R.id.rb_message_main, "field 'rbMessage'", RadioButton.class);
        target.rbMine = Utils.findRequiredViewAsType(source, R.id.rb_mine_main, "field 'rbMine'", RadioButton.class);
        // imgClose is bound to pop_close, while the close click handler below is attached to the
        // separate img_close view.
        View closeView = Utils.findRequiredView(source, R.id.pop_close, "field 'imgClose'");
        target.imgClose = Utils.castView(closeView, R.id.pop_close, "field 'imgClose'", ImageView.class);
        target.imgMinmize = Utils.findRequiredViewAsType(source, R.id.minimize_pop, "field 'imgMinmize'",
                ImageView.class);

        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.title, "field 'frameLayout'",
                FrameLayout.class);
        target.imgFirstCharge = Utils.findRequiredViewAsType(source, R.id.img_first_charge, "field 'imgFirstCharge'",
                ImageView.class);
        // One view serves both as the rlBroadcasterMain field and as the clickBroadcaster trigger,
        // so it is also stored in view7f09035b for unbind.
        View broadcasterView = Utils.findRequiredView(source, R.id.rl_broadcaster_main, "field 'rlBroadcasterMain' and method 'clickBroadcaster'");

        target.rlBroadcasterMain = Utils.castView(broadcasterView, R.id.rl_broadcaster_main, "field 'rlBroadcasterMain'", RelativeLayout.class);

        this.view7f09035b = broadcasterView;
        // The debouncing listener drops taps that arrive before it re-enables, so a quick double
        // tap calls the handler once.
        broadcasterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickBroadcaster();
            }
        });
        target.fraPop = Utils.findRequiredViewAsType(source, R.id.fra_pop, "field 'fraPop'", EventFrameLayout.class);
        this.view7f090176 = Utils.findRequiredView(source, R.id.img_close, "method 'close'");
        this.view7f090176.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.close();
            }
        });
        this.view7f09036b = Utils.findRequiredView(source, R.id.rl_home_main, "method 'clickHome'");
        this.view7f09036b.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickHome();
            }
        });
        this.view7f090373 = Utils.findRequiredView(source, R.id.rl_message_main, "method 'clickMessage'");
        this.view7f090373.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickMessage();
            }
        });
        this.view7f090375 = Utils.findRequiredView(source, R.id.rl_mine_main, "method 'clickMine'");
        this.view7f090375.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickMine();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the field into a local before nulling it so the activity's fields can still be
        // cleared through it.
        MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling target first makes a second unbind throw instead of touching released views.
            this.target = null;
            target.rbHome = null;
            target.rbBroadcaster = null;
            target.rbMessage = null;
            target.rbMine = null;

            target.imgClose = null;
            target.imgMinmize = null;
            target.frameLayout = null;
            target.imgFirstCharge = null;
            target.rlBroadcasterMain = null;
            target.fraPop = null;
            // Listeners are removed before the references are dropped so the views no longer hold
            // callbacks into the activity.
            this.view7f09035b.setOnClickListener(null);
            this.view7f09035b = null;
            this.view7f090176.setOnClickListener(null);
            this.view7f090176 = null;
            this.view7f09036b.setOnClickListener(null);
            this.view7f09036b = null;
            this.view7f090373.setOnClickListener(null);
            this.view7f090373 = null;
            this.view7f090375.setOnClickListener(null);
            this.view7f090375 = null;
        }
    }
}
