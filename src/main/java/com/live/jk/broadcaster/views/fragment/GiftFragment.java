/*
 * Wraps one GiftPagerLayout for GiftDialog's room gift callback. setCallback takes a snapshot of
 * the gift list from GiftManager along with the callback, and onStart hands both to the layout
 * each time the page starts. getCheckGift reads the layout's current selection.
 */
package com.live.jk.broadcaster.views.fragment;

import butterknife.BindView;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseFragment;
import com.live.jk.broadcaster.contract.fragment.GiftContract;
import com.live.jk.broadcaster.presenter.fragment.GiftPresenter;
import com.live.jk.manager.gift.GiftManager;
import com.live.jk.net.response.CheckGiftResponse;
import com.live.jk.net.response.GiftResponse;
import com.live.jk.widget.GiftDialog;
import com.live.jk.widget.GiftPagerLayout;

import java.util.List;

public class GiftFragment extends BaseFragment<GiftPresenter> implements GiftContract.View {

    @BindView(R.id.gift_layout)
    GiftPagerLayout giftLayout;
    /**
     * Snapshot taken when setCallback runs. Gifts that GiftManager holds later reach the layout
     * only through another setCallback call.
     */
    private List<GiftResponse> mData;
    private GiftDialog.RoomGiftLayoutCallback mCallback;


    @Override
    public int setLayoutRes() {
        return R.layout.fragment_gift;
    }

    @Override
    public GiftPresenter initPresenter() {
        return new GiftPresenter(this);
    }

    public void setCallback(GiftDialog.RoomGiftLayoutCallback mCallback) {
        this.mData = GiftManager.getInstance().getGiftList();
        this.mCallback = mCallback;
    }

    /**
     * setCallback must run before the first start, or the layout gets null data and a null
     * callback.
     */
    @Override
    public void onStart() {
        super.onStart();
        giftLayout.setData(mData, mCallback);
    }
    /**
     * Returns null while the view is not bound.
     */
    public CheckGiftResponse getCheckGift() {
        if (giftLayout == null) {
            return null;
        }
        return giftLayout.getLayoutCheckGift();
    }
}
