/*
 * Runs the startup checks for SplashActivity. start begins the permission check, which requests
 * phone-state and storage permissions if any is missing. Only once all three are held does it move
 * on to the login check. The login check reads the stored token and tells the view whether a user
 * is logged in.
 */
package com.live.jk.splash.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.blankj.utilcode.util.PermissionUtils;
import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.manager.user.UserManager;
import com.live.jk.splash.contract.SplashContract;
import com.live.jk.splash.view.activity.SplashActivity;

public class SplashPresenter extends BasePresenterImp<SplashActivity>
        implements SplashContract.Presenter {
    public SplashPresenter(SplashActivity view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();
        permissionCheck();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void permissionCheck() {
        // isGranted is true only when all three are held, so one missing permission sends the
        // whole set to the request.
        if (!PermissionUtils.isGranted("android.permission.READ_PHONE_STATE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
            PermissionUtils.permission("android.permission.READ_PHONE_STATE",
                    "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    checkLogin();
                }

                @Override
                public void onDenied() {
                    // A denial ends here: checkLogin is not reached, and SplashActivity shows a
                    // message and finishes.
                    view.permissionDenied();
                }
            }).request();
        } else {
            checkLogin();
        }
    }

    @Override
    public void checkLogin() {
        // A null or empty token counts as logged out.
        if (TextUtils.isEmpty(UserManager.getInstance().getToken())) {
            view.checkLoginResult(false);
        } else {
            view.checkLoginResult(true);
        }

    }
}
