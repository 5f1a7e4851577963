/*
 * Shows the user's bag gifts in a paged grid with one indicator dot per page and marks the
 * selected gift as checked. setCallback stores the selection callback and fetches the bag list
 * from GiftManager. The fetched items are wrapped as CheckGiftResponse, the first is checked and
 * reported, the dots are rebuilt and the adapter data is replaced. Taps move the check mark and
 * report the tapped gift. updateDataCount rewrites the checked gift's count, or removes that gift
 * when the count falls below 1 and moves the selection to the first remaining item.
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
import com.live.jk.baselibrary.net.observer.BaseListObserver;
import com.live.jk.broadcaster.adapter.BagAdapter;
import com.live.jk.manager.gift.GiftManager;
import com.live.jk.net.response.CheckGiftResponse;
import com.live.jk.net.response.GiftResponse;
import com.live.jk.widget.pager.PagerConfig;
import com.live.jk.widget.pager.PagerGridLayoutManager;
import com.live.jk.widget.pager.PagerGridSnapHelper;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class BagPagerLayout extends LinearLayout implements OnItemClickListener {
    private LinearLayout llContent;
    private RecyclerView mRv;
    private PagerGridLayoutManager mManager;
    private LinearLayout ll;
    /**
     * Page whose dot is currently highlighted; starts at 0.
     */
    private int curIndex;
    private BagAdapter mAdapter;

    private List<CheckGiftResponse> mData = new ArrayList<>();

    private LayoutInflater inflater;

    private Context context;

    /**
     * Receives every selection change, including null when the bag becomes empty; it is used
     * without null checks.
     */
    private GiftDialog.RoomGiftLayoutCallback mCallback;


    public BagPagerLayout(Context context) {
        this(context, null);
    }

    public BagPagerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);
        init();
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
                // Guards against page events that arrive before the dots for that page exist, e.g.
                // before the first fetch returns.
                if (ll.getChildCount() > pageIndex) {
                    View selectView = ll.getChildAt(pageIndex).findViewById(R.id.v_dot_indicator_gift);
                    selectView.setBackgroundResource(R.drawable.bg_dot_check_gift_indicator);
                    // Only the previously highlighted dot is reset, so no loop over all dots is
                    // needed.
                    if (curIndex != pageIndex) {
                        ll.getChildAt(curIndex).findViewById(R.id.v_dot_indicator_gift).setBackgroundResource(R.drawable.bg_dot_no_check_gift_indicator);
                    }
                    curIndex = pageIndex;
                }
            }
        });
        PagerGridSnapHelper pagerGridSnapHelper = new PagerGridSnapHelper();
        pagerGridSnapHelper.attachToRecyclerView(mRv);
        mRv.setLayoutManager(mManager);
        PagerConfig.setShowLog(true);
        mAdapter = new BagAdapter(mData);
        mRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //先将其他的条目设置为没选中
        for (int i = 0; i < mData.size(); i++) {
            CheckGiftResponse giftBean = mData.get(i);
            // The callback fires only for the tapped position; all other items are unchecked in
            // the same pass and the whole list is redrawn.
            if (i == position) {
                giftBean.setChecked(true);
                mCallback.roomLayoutGiftClickCallback(giftBean);
            } else {
                giftBean.setChecked(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void setCallback(GiftDialog.RoomGiftLayoutCallback callback) {
        mCallback = callback;

        // Each call starts a new fetch, and its result replaces the adapter data and indicator
        // dots rather than adding to them.
        GiftManager.getInstance().getNetBagGiftList(new BaseListObserver<GiftResponse>() {
            @Override
            protected void success(List<GiftResponse> list) {
                if (list == null) {
                    return;
                }
                List<CheckGiftResponse> result = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    GiftResponse response = list.get(i);
                    CheckGiftResponse checkGiftResponse = new CheckGiftResponse(response);
                    // The first gift is selected by default and reported right away, before the
                    // adapter shows the new list.
                    if (i == 0) {
                        checkGiftResponse.setChecked(true);
                        mCallback.roomLayoutGiftClickCallback(checkGiftResponse);
                    }
                    result.add(checkGiftResponse);
                }

                ll.removeAllViews();
                int size = result.size();
                int page = 0; //页数
                // One dot per started page of ten items: 23 gifts give 23 / 10 + 1 = 3 dots, 20
                // give 2, and an empty list gives none.
                if (size % 10 == 0) {
                    page = size / 10;
                } else {
                    page = size / 10 + 1;
                }
                if (page > 0) {
                    for (int i = 0; i < page; i++) {
                        View dot = inflater.inflate(R.layout.layout_dot_gift, null);
                        ll.addView(dot);
                    }
                }
                mAdapter.replaceData(result);
            }
        });
    }

    public void updateDataCount(String count) {
        Timber.e("count" + count);
        Float integer = 0.0f;
        // Float.parseFloat decides the value and the NumberFormat parse result is discarded; if
        // either parse fails the count becomes 0, which removes the checked gift below.
        try {
            integer = Float.parseFloat(count);
            NumberFormat.getInstance().parse(count);
        } catch (NumberFormatException e) {
            integer = 0.0f;
            e.printStackTrace();
        } catch (ParseException e) {
            integer = 0.0f;
            e.printStackTrace();
        }
        for (CheckGiftResponse giftBean : mData) {
            if (giftBean.isChecked()) {
                // A count of 0.5 or an unparsable string lands here. The checked gift is removed
                // and the first remaining gift becomes checked and is reported, or null is
                // reported when none remain.
                if (integer < 1) {//已经到0了 那么选中第一个条目
                    mData.remove(giftBean);
                    if (mData.size() > 0) {
                        CheckGiftResponse checkGiftResponse = mData.get(0);
                        checkGiftResponse.setChecked(true);
                        mCallback.roomLayoutGiftClickCallback(checkGiftResponse);
                    } else {
                        mCallback.roomLayoutGiftClickCallback(null);
                    }
                    // 列表已被修改，不能继续遍历
                    break;
                } else {
                    // Counts of 1 or more are stored as the Float's string, so "3" becomes "3.0".
                    giftBean.setGift_num(String.valueOf(integer));
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the first checked gift, or null if the list is empty or nothing is checked.
     */
    public CheckGiftResponse getLayoutCheckGift() {
        if (mData == null) {
            return null;
        }
        for (CheckGiftResponse gift : mData) {
            if (gift.isChecked()) {
                return gift;
            }
        }
        return null;
    }
}
