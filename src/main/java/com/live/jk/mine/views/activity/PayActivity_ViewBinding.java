/*
 * Binds PayActivity's payment screen to its layout. It finds the WeChat and Alipay option rows,
 * the amount list and the total text in a view tree and stores them on the activity. Clicks on the
 * two option rows go to checkWechat and checkAli, and clicks on the back control go to back. Every
 * lookup is required, so the constructor must run after the activity's layout is in place. unbind
 * reverses this once, clearing the activity fields and detaching the three listeners.
 */
package com.live.jk.mine.views.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

public class PayActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
     */
    private PayActivity target;

    private View view2131296353;

    private View view2131296744;

    private View view2131296743;

    @UiThread
    public PayActivity_ViewBinding(PayActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayActivity_ViewBinding(final PayActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method, so an error for a missing view points
        // at them.
        view = Utils.findRequiredView(source, R.id.ll_wechat_pay, "field 'llWechatPay' and method 'checkWechat'");
        target.llWechatPay = Utils.castView(view, R.id.ll_wechat_pay, "field 'llWechatPay'", LinearLayout.class);
        // Kept so unbind can detach this listener later.
        view2131296744 = view;
        // The debouncing listener drops repeated taps that arrive before the current click has
        // been handled, so checkWechat is not run twice by a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkWechat();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ali_pay, "field 'llAliPay' and method 'checkAli'");
        target.llAliPay = Utils.castView(view, R.id.ll_ali_pay, "field 'llAliPay'", LinearLayout.class);
        view2131296743 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkAli();
            }
        });
        // These two views are stored as fields only and get no click handling, so unbind has no
        // listener to remove for them.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_amount_pay, "field 'recyclerView'", RecyclerView.class);
        target.txtMoneyPay = Utils.findRequiredViewAsType(source, R.id.tv_money_pay, "field 'txtMoneyPay'", TextView.class);
        // The back control has no activity field, so the stored view below is the only handle for
        // detaching its listener.
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        view2131296353 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PayActivity target = this.target;
        // target is read and then nulled first, so any later unbind throws instead of touching a
        // released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llWechatPay = null;
        target.llAliPay = null;
        target.recyclerView = null;
        target.txtMoneyPay = null;

        view2131296744.setOnClickListener(null);
        view2131296744 = null;
        view2131296743.setOnClickListener(null);
        view2131296743 = null;
        view2131296353.setOnClickListener(null);
        view2131296353 = null;
    }
}
