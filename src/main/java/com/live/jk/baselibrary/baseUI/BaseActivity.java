/*
 * Template for screens on the MVP contract: onCreate runs layout, view binding, optional
 * status-bar margin, presenter creation, optional EventBus registration, the init hook and finally
 * presenter start. Subclasses switch features through isMarginStatusBar and isRegisterEventBus and
 * override receiveEvent or receiveStickyEvent. A receiver registered between onResume and onPause
 * puts float windows on whichever screen is in front, and one lazily built dialog serves as the
 * loading indicator.
 */
package com.live.jk.baselibrary.baseUI;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.live.jk.R;
import com.live.jk.baselibrary.event.Event;
import com.live.jk.baselibrary.event.EventBusUtil;
import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.baselibrary.utils.KeyboardUtils;
import com.live.jk.constant.ExtraConstant;
import com.live.jk.manager.float_window.FloatWindowManager;
import com.live.jk.manager.room.RoomBaseNew;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * Screen base: layout, view binding, presenter, optional EventBus, then init() and presenter.start().
 * While resumed it shows the float windows FloatWindowManager broadcasts; a tap outside the focused
 * input (and outside the ignored view) hides the soft keyboard.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView<P> {

    /**
     * Set by initPresenter in onCreate or replaced later through setPresenter; it may be null, in
     * which case start is skipped.
     */
    public P presenter;
    private View ignoreView;
    private Dialog loadingDialog;

    /**
     * Handles the "showFloat" broadcast by asking FloatWindowManager to show the sent bean over
     * this activity.
     */
    private final BroadcastReceiver floatReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            FloatWindowManager.getInstance().showPop(intent.getParcelableExtra(ExtraConstant.FLOAT_WINDOW_BEAN), BaseActivity.this);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before ButterKnife binds, because binding looks its views up in
        // it.
        setContentView(setLayoutRes());
        ButterKnife.bind(this);
        if (isMarginStatusBar()) {
            ImmersionBar.with(this).statusBarDarkFont(true, 0.2f)
                    .titleBarMarginTop(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0)).init();
        }
        // The presenter exists before init runs, so subclasses can use it there, and start comes
        // last, once the views are ready.
        presenter = initPresenter();
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
        init();
        if (presenter != null) {
            presenter.start();
        }
    }

    protected void init() {
    }

    protected boolean isMarginStatusBar() {
        return false;
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        receiveEvent(event);
    }

    /**
     * A postSticky Event reaches both methods while registered; on registration only this one
     * replays the stored sticky Event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEventBusCome(Event event) {
        receiveStickyEvent(event);
    }

    protected void receiveEvent(Event event) {
    }

    protected void receiveStickyEvent(Event event) {
    }

    public View getTitleLayout() {
        return findViewById(R.id.title);
    }

    public void setIgnoreTheInterceptView(View view) {
        ignoreView = view;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Acts only on touch-down and always passes the event on, so hiding the keyboard never
        // consumes the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View focus = getCurrentFocus();
            if (focus instanceof EditText && !isTouchIn(focus, ev) && !isTouchIn(ignoreView, ev)) {
                KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isTouchIn(View view, MotionEvent ev) {
        // A null view counts as not touched, so with no ignored view set only the focused input is
        // tested.
        if (view == null) return false;
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        return rect.contains((int) ev.getRawX(), (int) ev.getRawY());
    }

    protected void permission(RoomBaseNew.PermissionCallback callback) {
        // Both camera and microphone must be granted; if they already are, the callback runs at
        // once, otherwise after the user answers.
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
            callback.onGranted();
            return;
        }
        PermissionUtils.permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        callback.onGranted();
                    }

                    @Override
                    public void onDenied() {
                        callback.onDenied();
                    }
                }).request();
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // One dialog is reused across calls; it is not shown once the activity is finishing or
        // while it is already up.
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void setPresenter(P mPresenter) {
        presenter = mPresenter;
    }

    @Override
    public void launchActivity(Class<? extends BaseActivity> cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter("showFloat");
        // From API 33 the receiver is registered as not exported, so only this app's broadcasts
        // reach it.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(floatReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(floatReceiver, filter);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume; unregistering a receiver that is not registered
        // throws, so the two must stay matched.
        unregisterReceiver(floatReceiver);
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        // Asks the hook again, so isRegisterEventBus must return the same value here as it did in
        // onCreate.
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
        super.onDestroy();
    }
}
