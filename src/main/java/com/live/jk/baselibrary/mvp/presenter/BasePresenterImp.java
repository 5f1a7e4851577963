/*
 * Base presenter holding its view, a page counter that starts at 1 for subclasses, and a Context
 * resolved from the view in the constructor; start() does nothing unless overridden.
 */
package com.live.jk.baselibrary.mvp.presenter;

import android.content.Context;

import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.baseUI.BaseFragment;
import com.live.jk.baselibrary.mvp.contract.BaseView;

public abstract class BasePresenterImp<V extends BaseView> implements BasePresenter {

    public V view;
    public int page = 1;
    public Context context;

    /**
     * Context comes from the host activity for a fragment view, or from the view itself for an
     * activity view. Any other view leaves context null, and a fragment not yet attached yields
     * null from getActivity().
     */
    public BasePresenterImp(V mView) {
        this.view = mView;
        if (mView instanceof BaseFragment) {
            context = ((BaseFragment) mView).getActivity();
        } else if (mView instanceof BaseActivity) {
            context= (BaseActivity) mView;
        }
    }


    @Override
    public void start() {

    }

}
