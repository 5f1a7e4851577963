/*
 * Displays floating notification popups and a single first-charge popup. showPop shows a bean at
 * once when no popup is visible and otherwise appends it to beans. onDismiss is registered on each
 * popup showPop or onDismiss creates, and it pulls the oldest queued bean. sendFloat only
 * broadcasts a bean as a package-restricted "showFloat" intent, and showFirstGiftPop reuses one
 * FirstChargePop across calls.
 */
package com.live.jk.manager.float_window;

import android.content.Context;
import android.content.Intent;

import com.live.jk.App;
import com.live.jk.baselibrary.utils.ScreenUtil;
import com.live.jk.broadcaster.entity.FloatWindowBean;
import com.live.jk.broadcaster.views.widget.FloatWindowPop;
import com.live.jk.widget.FirstChargePop;
import com.live.jk.widget.entity.ComboBean;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 管理浮窗弹窗，正在显示时新的浮窗排队，关闭后依次显示。
 */
public class FloatWindowManager extends BasePopupWindow.OnDismissListener {

    private static FloatWindowManager mSingleton;
    private ArrayList<FloatWindowBean> beans = new ArrayList<>();
    private FloatWindowPop pop;
    private FirstChargePop chargePop;
    /**
     * The last context given to showPop, kept so onDismiss can build the next popup; it is set
     * even when the bean is null.
     */
    private Context context;

    private FloatWindowManager() {
    }

    public static FloatWindowManager getInstance() {
        if (mSingleton == null) {
            synchronized (FloatWindowManager.class) {
                if (mSingleton == null) {
                    mSingleton = new FloatWindowManager();
                }
            }
        }
        return mSingleton;
    }

    public void sendFloat(Context context, FloatWindowBean bean) {
        Intent intent = new Intent();
        intent.setAction("showFloat");
        intent.putExtra("FLOAT_WINDOW_BEAN", bean);
        // Setting the package limits delivery to receivers in this app.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public void showPop(FloatWindowBean bean, Context context) {
        this.context = context;
        if (bean == null) {
            return;
        }
        // Example: beans A, B and C arriving while nothing shows leave A on screen and B, C
        // queued; dismissing A shows B and leaves C.
        if (pop != null && pop.isShowing()) {
            beans.add(bean);
            return;
        }
        pop = new FloatWindowPop(context);
        pop.setWindowBean(bean);
        pop.setOnDismissListener(this);
        pop.showPopupWindow(ScreenUtil.dip2px(context, 10), ScreenUtil.dip2px(context, 50));
    }

    public void showFirstGiftPop(List<ComboBean> list) {
        if (chargePop != null) {
            if (!chargePop.isShowing()) {
                // Shown only when not already visible, at offsets of screen width and screen
                // height minus 50 dp.
                chargePop.showPopupWindow(ScreenUtil.getScreenWidth(App.getInstance()),
                        ScreenUtil.getScreenHeight(App.getInstance()) - ScreenUtil.dip2px(App.getInstance(), 50));
            }
        } else {
            chargePop = new FirstChargePop(App.getInstance());
            chargePop.showPopupWindow(ScreenUtil.getScreenWidth(App.getInstance()),
                    ScreenUtil.getScreenHeight(App.getInstance()) - ScreenUtil.dip2px(App.getInstance(), 50));
        }
    }

    @Override
    public void onDismiss() {
        if (beans.size() > 0) {
            FloatWindowBean bean = beans.get(0);
            pop = new FloatWindowPop(context);
            pop.setOnDismissListener(this);
            pop.setWindowBean(bean);
            pop.showPopupWindow(ScreenUtil.dip2px(context, 10), ScreenUtil.dip2px(context, 50));
            // Removed after showing, so the queue shrinks by one for each dismissal.
            beans.remove(0);
        }
    }
}
