/*
 * Fragment counterpart of BaseActivity: onCreateView inflates and binds the layout, and
 * onViewCreated builds the presenter, registers EventBus when asked, calls init and starts the
 * presenter. Loading calls go to the host activity, which is kept only when it is a BaseActivity.
 */
package com.live.jk.baselibrary.baseUI;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.live.jk.baselibrary.event.Event;
import com.live.jk.baselibrary.event.EventBusUtil;
import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * Page base: inflates and binds the layout, then creates the presenter (the host activity is known
 * by then), registers EventBus if asked, runs init() and presenter.start().
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView<P> {

    public P presenter;
    protected BaseActivity activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Any other host leaves activity null, and then showLoading and dismissLoading do nothing.
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(setLayoutRes(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = initPresenter();
        // Registration follows the view's lifecycle and is undone in onDestroyView, so a fragment
        // whose view is rebuilt registers again; EventBusUtil skips a subscriber that is already
        // registered.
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

    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * Only non-sticky Events are subscribed here; unlike BaseActivity there is no sticky replay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        receiveEvent(event);
    }

    protected void receiveEvent(Event event) {
    }

    @Override
    public void showLoading() {
        if (activity != null) activity.showLoading();
    }

    @Override
    public void dismissLoading() {
        if (activity != null) activity.dismissLoading();
    }

    @Override
    public void setPresenter(P mPresenter) {
        presenter = mPresenter;
    }

    @Override
    public void launchActivity(Class<? extends BaseActivity> cls) {
        // getActivity returns null once the fragment is detached, so this needs an attached
        // fragment.
        startActivity(new Intent(getActivity(), cls));
    }

    @Override
    public void onDestroyView() {
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
        super.onDestroyView();
    }
}
