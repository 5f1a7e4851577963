/*
 * Wraps one BagPagerLayout for GiftDialog's room gift callback. setCallback stores the callback,
 * and onStart and update pass it on to the layout. updateCount forwards a package id to the
 * layout, and getCheckGift reads back the layout's current selection.
 */
package com.live.jk.broadcaster.views.fragment;

import butterknife.BindView;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseFragment;
import com.live.jk.broadcaster.contract.fragment.BagContract;
import com.live.jk.broadcaster.presenter.fragment.BagPresenter;
import com.live.jk.net.response.CheckGiftResponse;
import com.live.jk.widget.BagPagerLayout;
import com.live.jk.widget.GiftDialog;

public class BagFragment extends BaseFragment<BagPresenter> implements BagContract.View {

    @BindView(R.id.bag_layout)
    BagPagerLayout bagLayout;

    private GiftDialog.RoomGiftLayoutCallback mCallback;

    @Override
    public int setLayoutRes() {
        return R.layout.fragment_bag;
    }

    @Override
    public BagPresenter initPresenter() {
        return new BagPresenter(this);
    }

    public void updateCount(String packageId) {
        bagLayout.updateDataCount(packageId);
    }

    public void setCallback(GiftDialog.RoomGiftLayoutCallback mCallback) {
        this.mCallback = mCallback;
    }

    @Override
    public void onStart() {
        super.onStart();
        bagLayout.setCallback(mCallback);
    }

    /**
     * Returns null while the view is not bound, that is, before binding or after unbind has
     * cleared bagLayout.
     */
    public CheckGiftResponse getCheckGift() {
        if (bagLayout == null) {
            return null;
        }
        return bagLayout.getLayoutCheckGift();
    }

    /**
     * Re-sends the stored callback. It does nothing when the view is unbound or no callback has
     * been set, so a null never replaces a callback already on the layout.
     */
    public void update() {
        if (bagLayout == null) {
            return;
        }
        if (mCallback != null) {
            bagLayout.setCallback(mCallback);
        }
    }
}
