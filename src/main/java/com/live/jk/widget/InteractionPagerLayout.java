/*
 * Paged grid of interaction items, built like the gift grid but with ten items per page, and the
 * adapter takes the caller's DataBean objects directly. setData stores the callback, rebuilds one
 * indicator dot per page and gives the list to the adapter; unlike the gift grid, nothing is
 * checked up front. onItemClick sets the check flag on the tapped item only and reports it, the
 * page listener recolours the dots, and getLayoutCheck returns the checked item.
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
import com.live.jk.net.response.InteractionResponse;
import com.live.jk.widget.adapter.InteractionAdapter;
import com.live.jk.widget.pager.PagerConfig;
import com.live.jk.widget.pager.PagerGridLayoutManager;
import com.live.jk.widget.pager.PagerGridSnapHelper;

import java.util.ArrayList;
import java.util.List;

public class InteractionPagerLayout extends LinearLayout implements OnItemClickListener {

    private RecyclerView mRv;
    private LinearLayout ll;
    private PagerGridLayoutManager mManager;
    /**
     * Index of the dot last lit; starts at 0.
     */
    private int curIndex;
    private Context context;
    private LayoutInflater inflater;
    private InteractionAdapter mAdapter;
    /**
     * List given to the adapter at construction; onItemClick and getLayoutCheck read from it.
     */
    private List<InteractionResponse.DataBean> mData = new ArrayList<>();
    private InteractionPagerLayout.RoomGiftLayoutCallback mCallback;
    private LinearLayout llContent;

    public InteractionPagerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        init();
    }


    public InteractionPagerLayout(Context context) {
        this(context, null);
    }

    private void init() {
        llContent = (LinearLayout) View.inflate(context, R.layout.layout_gift, this);
        ll = findViewById(R.id.ll_indicator);
        mRv = findViewById(R.id.rv_gift);
        mManager = new PagerGridLayoutManager(2, 5, 1);
        mManager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSizeChanged(int pageSize) {

            }

            @Override
            public void onPageSelect(int pageIndex) {
                // Page indexes with no dot are ignored. The old dot is cleared only when the page
                // actually changed: moving from page 1 to page 0 lights dot 0, then clears dot 1.
                if (ll.getChildCount() > pageIndex) {
                    ll.getChildAt(pageIndex).findViewById(R.id.v_dot_indicator_gift).setBackgroundResource(R.drawable.bg_dot_check_gift_indicator);
                    if (curIndex != pageIndex) {
                        ll.getChildAt(curIndex).findViewById(R.id.v_dot_indicator_gift).setBackgroundResource(R.drawable.bg_dot_no_check_gift_indicator);
                    }
                    curIndex = pageIndex;
                }
            }
        });
        PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
        pageSnapHelper.attachToRecyclerView(mRv);
        mRv.setLayoutManager(mManager);
        PagerConfig.setShowLog(true);
        mAdapter = new InteractionAdapter(mData);
        mRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clears the flag on every other item so at most one stays checked; mCallback is called
        // for the tapped item and must have been set by setData first.
        for (int i = 0; i < mData.size(); i++) {
            InteractionResponse.DataBean dataBean = mData.get(i);
            if (i == position) {
                dataBean.setCheck(true);
                mCallback.roomLayoutGiftClickCallback(dataBean);
            } else {
                dataBean.setCheck(false);
            }
        }

        // Full refresh, since the previously checked item can be on any page.
        adapter.notifyDataSetChanged();
    }

    public void setData(List<InteractionResponse.DataBean> dataBeans, InteractionPagerLayout.RoomGiftLayoutCallback callback) {
        this.mCallback = callback;
        // With a null list only the callback changes; dots and items are left as they were.
        if (dataBeans == null) return;

        ll.removeAllViews();
        int dataSize = dataBeans.size();
        // Ceiling of size / 10: 10 items give 1 dot, 11 give 2, and 0 give none.
        int pageCount = dataSize % 10 == 0 ? dataSize / 10 : (dataSize / 10 + 1);
        if (pageCount > 0) {
            for (int i = 0; i < pageCount; i++) {
                View view = inflater.inflate(R.layout.layout_dot_gift, null);
                ll.addView(view);
            }
        }

        // Items keep whatever check flags they arrive with; nothing is preselected.
        mAdapter.setList(dataBeans);
    }

    public interface RoomGiftLayoutCallback {
        void roomLayoutGiftClickCallback(InteractionResponse.DataBean dataBean);
    }

    /**
     * Returns the first item whose check flag is set, or null if none is.
     */
    public InteractionResponse.DataBean getLayoutCheck() {
        if (mData == null)
            return null;

        for (InteractionResponse.DataBean bean : mData) {
            if (bean.isCheck()) {
                return bean;
            }
        }
        return null;
    }
}
