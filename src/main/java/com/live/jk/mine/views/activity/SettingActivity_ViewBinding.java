/*
 * Connects ten click targets in the settings layout to SettingActivity's handlers: back, update
 * check, account cancellation, identity, cache clearing, blacklist, account security, privacy,
 * registration terms and exit. Unlike the other bindings it sets no activity fields, because the
 * activity finds its own views by id. Each view is looked up as required, stored in a field so
 * unbind can detach its listener, and given a debouncing listener that forwards to one activity
 * method. unbind may run only once, and it clears the target and every listener.
 */
package com.live.jk.mine.views.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second call is rejected.
     */
    private SettingActivity target;

    private View view2131296353;

    private View view2131297164;

    private View view2131297116;

    private View view2131296846;

    private View view2131297119;

    private View view2131297110;

    private View view2131297104;

    private View view2131297152;

    private View view2131297156;

    private View view2131296398;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // The decor view is the search root, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails if its id is missing from the layout, and the description
        // names the method it was for.
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        view2131296353 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_update_setting, "method 'checkUpdate'");
        view2131297164 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkUpdate();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_cancellation_of_account_item, "method 'setCancellation'");
        view2131297116 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setCancellation();
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_identity, "method 'toIdentity'");
        view2131296846 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toIdentity();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_clear_setting, "method 'clear'");
        view2131297119 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clear();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_blacklist_setting, "method 'toBlackListActivity'");
        view2131297110 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toBlackListActivity();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_account_security_setting, "method 'accountBinding'");
        view2131297104 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.accountBinding();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_privacy, "method 'privacy'");
        view2131297152 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.privacy();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_register_item, "method 'registerItem'");
        view2131297156 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.registerItem();
            }
        });
        // A rapid second tap on exit is dropped, so the heartbeat stop and the presenter's exit
        // run once per click.
        view = Utils.findRequiredView(source, R.id.btn_exit_setting, "method 'exit'");
        view2131296398 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.exit();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // This guard makes unbind one-shot.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only listeners are cleared here, since the constructor assigned no activity fields.
        view2131296353.setOnClickListener(null);
        view2131296353 = null;
        view2131297164.setOnClickListener(null);
        view2131297164 = null;
        view2131297116.setOnClickListener(null);
        view2131297116 = null;
        view2131296846.setOnClickListener(null);
        view2131296846 = null;
        view2131297119.setOnClickListener(null);
        view2131297119 = null;
        view2131297110.setOnClickListener(null);
        view2131297110 = null;
        view2131297104.setOnClickListener(null);
        view2131297104 = null;
        view2131297152.setOnClickListener(null);
        view2131297152 = null;
        view2131297156.setOnClickListener(null);
        view2131297156 = null;
        view2131296398.setOnClickListener(null);
        view2131296398 = null;
    }
}
