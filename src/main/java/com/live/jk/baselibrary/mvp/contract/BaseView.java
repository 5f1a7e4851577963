/*
 * Contract an MVP screen implements: loading indicator control, its layout resource, creating and
 * receiving its presenter, and launching activities.
 */
package com.live.jk.baselibrary.mvp.contract;

import com.live.jk.baselibrary.baseUI.BaseActivity;

public interface BaseView<P> {
    void showLoading();

    void dismissLoading();

    int setLayoutRes();

    P initPresenter();

    void setPresenter(P mPresenter);

    void launchActivity(Class<? extends BaseActivity> cls);
}
