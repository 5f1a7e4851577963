/*
 * Binds ContributionActivity's indicator and ViewPager fields to their views by id, and routes
 * debounced clicks on the back view to target.back(). unbind clears both fields, detaches that
 * listener, and throws if called a second time.
 */
package com.live.jk.home.views.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ContributionActivity_ViewBinding implements Unbinder {
    private ContributionActivity target;

    /**
     * Kept only so that unbind can remove the listener placed on the back view.
     */
    private View view2131296353;

    @UiThread
    public ContributionActivity_ViewBinding(ContributionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContributionActivity_ViewBinding(final ContributionActivity target, View source) {
        this.target = target;

        View view;
        // Both lookups are required: a missing or wrongly typed view fails here, and the error
        // names the field.
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator_contribution, "field 'indicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_contribution, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        view2131296353 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ContributionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.indicator = null;
        target.viewPager = null;

        // Detaching the listener drops the view's reference to the activity held through the
        // anonymous class.
        view2131296353.setOnClickListener(null);
        view2131296353 = null;
    }
}
