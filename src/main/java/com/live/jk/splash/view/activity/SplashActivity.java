/*
 * Shows the splash screen and hands the startup checks to SplashPresenter. When the presenter
 * reports the login result, it waits two seconds, opens MainActivity or LoginActivity, and closes
 * itself. It also listens for guide banner page changes so the home button appears only on the
 * third page.
 */
package com.live.jk.splash.view.activity;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.utils.ToastUtil;
import com.live.jk.login.views.activity.LoginActivity;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.splash.contract.SplashContract;
import com.live.jk.splash.presenter.SplashPresenter;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

public class SplashActivity extends BaseActivity<SplashPresenter>
        implements SplashContract.View, ViewPager.OnPageChangeListener, OnPageChangeListener {

    @BindView(R.id.guide_banner)
    Banner banner;
    @BindView(R.id.btn_home)
    Button btnHome;
    @BindView(R.id.banner)
    RelativeLayout relativeBanner;
    @BindView(R.id.splash)
    ConstraintLayout constrainSplash;

    /**
     * Built on the thread that creates the activity, normally the main thread, so the delayed
     * navigation runs there.
     */
    private final Handler handler = new Handler();
    /**
     * Kept so that onDestroy can cancel the pending navigation.
     */
    private Runnable navigateRunnable;

    @Override
    public SplashPresenter initPresenter() {
        return new SplashPresenter(this);
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    protected void onDestroy() {
        // Removing the callback stops a destroyed activity from opening the next screen when the
        // two-second delay ends. The field is still null if no login result arrived.
        if (navigateRunnable != null) {
            handler.removeCallbacks(navigateRunnable);
        }
        super.onDestroy();
    }


    @Override
    public int setLayoutRes() {
        return R.layout.activity_splash;
    }


    @Override
    public void permissionDenied() {
        ToastUtil.showMessage("缺少必须的应用权限，请开启后重试");
        finish();
    }

    @Override
    public void checkLoginResult(boolean logon) {
        // Switches from the banner layout to the splash layout before the delay starts.
        constrainSplash.setVisibility(View.VISIBLE);
        relativeBanner.setVisibility(View.GONE);
        navigateRunnable = new Runnable() {
            @Override
            public void run() {
                // Both branches call finish, so pressing back from the next screen does not return
                // to the splash.
                if (logon) {
                    launchActivity(MainActivity.class);
                    finish();
                } else {
                    launchActivity(LoginActivity.class);
                    finish();
                }
            }
        };
        handler.postDelayed(navigateRunnable, 2000);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position 2 is the third page. Elsewhere the button is INVISIBLE rather than GONE, so it
        // keeps its layout space.
        if (position == 2) {
            this.btnHome.setVisibility(View.VISIBLE);
        } else {
            this.btnHome.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }


}
