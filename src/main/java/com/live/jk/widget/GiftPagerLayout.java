/*
 * Shows gifts in a paged RecyclerView grid with one indicator dot per page of eight items, and
 * marks one gift as checked at a time. setData wraps each GiftResponse in a CheckGiftResponse,
 * checks the first one, reports it to the callback, rebuilds the dots and hands the list to the
 * adapter. Taps arrive in onItemClick, which moves the checked flag and reports the new choice.
 * The page listener recolours the dots as pages change, and getLayoutCheckGift returns whichever
 * item is checked.
 */
package com.live.jk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.live.jk.R;
import com.live.jk.broadcaster.adapter.GiftAdapter;
import com.live.jk.net.response.CheckGiftResponse;
import com.live.jk.net.response.GiftResponse;
import com.live.jk.widget.pager.PagerConfig;
import com.live.jk.widget.pager.PagerGridLayoutManager;
import com.live.jk.widget.pager.PagerGridSnapHelper;

import java.util.ArrayList;
import java.util.List;

public class GiftPagerLayout extends LinearLayout implements OnItemClickListener {

    private RecyclerView mRv;
    private LinearLayout ll;
    private PagerGridLayoutManager mManager;
    /**
     * Index of the dot currently lit; it starts at 0 and only onPageSelect updates it, so setData
     * rebuilding the dots does not reset it.
     */
    private int curIndex;
    private Context context;
    private LayoutInflater inflater;
    private GiftAdapter mAdapter;
    /**
     * List given to the adapter at construction; onItemClick and getLayoutCheckGift read their
     * items from it.
     */
    private List<CheckGiftResponse> mData = new ArrayList<>();
    private GiftDialog.RoomGiftLayoutCallback mCallback;
    private LinearLayout llContent;

    public GiftPagerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        init();
    }


    public GiftPagerLayout(Context context) {
        this(context, null);
    }

    private void init() {
        llContent = (LinearLayout) View.inflate(context, R.layout.layout_gift, this);
        ll = findViewById(R.id.ll_indicator);
        mRv = findViewById(R.id.rv_gift);
        mManager = new PagerGridLayoutManager(2, 4, 1);
        mManager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSizeChanged(int pageSize) {

            }

            @Override
            public void onPageSelect(int pageIndex) {
                // Page indexes with no matching dot are ignored. The new page's dot is lit first,
                // and the previous dot is cleared only when it differs and still exists; moving
                // from page 2 to page 0 lights dot 0, then clears dot 2.
                if (ll.getChildCount() > pageIndex) {
                    ll.getChildAt(pageIndex).findViewById(R.id.v_dot_indicator_gift).setBackgroundResource(R.drawable.bg_check_gift_indicator);
                    if (curIndex != pageIndex && curIndex < ll.getChildCount()) {
                        ll.getChildAt(curIndex).findViewById(R.id.v_dot_indicator_gift).setBackgroundResource(R.drawable.bg_no_check_gift_indicator);
                    }
                    curIndex = pageIndex;
                }
            }
        });
        PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
        pageSnapHelper.attachToRecyclerView(mRv);
        mRv.setLayoutManager(mManager);
        PagerConfig.setShowLog(true);
        mAdapter = new GiftAdapter(mData);
        mRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Walks every item so the tapped one becomes checked and all others are cleared; the
        // callback fires once, for the tapped item, so setData must have supplied a non-null
        // callback before any tap.
        for (int i = 0; i < mData.size(); i++) {
            CheckGiftResponse checkGiftResponse = mData.get(i);
            if (i == position) {
                checkGiftResponse.setChecked(true);
                mCallback.roomLayoutGiftClickCallback(checkGiftResponse);
            } else {
                checkGiftResponse.setChecked(false);
            }
        }
        // Full refresh, because the previously checked item can be on any page.
        adapter.notifyDataSetChanged();
    }

    public void setData(List<GiftResponse> giftList, GiftDialog.RoomGiftLayoutCallback callback) {
        this.mCallback = callback;
        // The callback is stored even for a null list, in which case the existing dots and items
        // stay as they were.
        if (giftList == null) return;
        List<CheckGiftResponse> mDatas = new ArrayList<>();
        for (int i = 0; i < giftList.size(); i++) {
            GiftResponse giftResponse = giftList.get(i);
            CheckGiftResponse checkGiftResponse = new CheckGiftResponse(giftResponse);
            if (i == 0) {
                checkGiftResponse.setChecked(true);
                // Reports the first gift at once as the default selection, before the dots or the
                // adapter are updated; a non-null callback is required whenever the list is not
                // empty.
                mCallback.roomLayoutGiftClickCallback(checkGiftResponse);
            }
            mDatas.add(checkGiftResponse);
        }

        ll.removeAllViews();
        int dataSize = mDatas.size();
        // Ceiling of size / 8: 20 gifts give 3 dots, 23 give 3, 0 gives none.
        int pageCount = dataSize % 8 == 0 ? dataSize / 8 : (dataSize / 8 + 1);
        if (pageCount > 0) {
            for (int i = 0; i < pageCount; i++) {
                View view = inflater.inflate(R.layout.layout_dot_gift, null);
                ll.addView(view);
            }
        }

        mAdapter.replaceData(mDatas);
    }

    /**
     * Returns the first checked item in mData, or null when none is checked, such as before any
     * data has been set.
     */
    public CheckGiftResponse getLayoutCheckGift() {
        if (mData == null)
            return null;

        for (CheckGiftResponse bean : mData) {
            if (bean.isChecked()) {
                return bean;
            }
        }

        return null;
    }
}
