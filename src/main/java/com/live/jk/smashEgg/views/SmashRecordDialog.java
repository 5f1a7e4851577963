/*
 * Shows a list of smash records in a centered, transparent, full-width dialog. The list is seeded
 * from the "EGG_RECORD" argument and then reloaded from the server. Each request remembers the
 * refreshCount at send time, and showRecord runs only if no pull-to-refresh happened since then.
 * setGiftRecordBean also lets the host push a list in, using the current page field to choose
 * between replace and append.
 */
package com.live.jk.smashEgg.views;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.net.ApiFactory;
import com.live.jk.smashEgg.adapter.EggRecordParentAdapter;
import com.live.jk.smashEgg.entity.GiftRecordBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Record list with pull-to-refresh and load-more paging. A response for page 1 replaces the
 * list, and any other page is appended.
 */
public class SmashRecordDialog extends DialogFragment implements OnLoadMoreListener, OnRefreshListener {


    public interface SmashRecordOpt {

        void refresh();

        void loadMore(int page);
    }


    private RecyclerView recordList;
    private ImageView imgClose;
    private EggRecordParentAdapter mAdapter;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Starts at 1. The request from onCreateView asks for page 1 and its result replaces the
     * seeded list, and the first load-more then asks for page 2.
     */
    private int page = 1;
    /**
     * Generation number, raised by each pull-to-refresh. Example: a load-more for page 3 is sent
     * while this is 0, then a refresh makes it 1, so the page 3 response sees 0 ≠ 1 and is
     * dropped.
     */
    private int refreshCount;
    private SmashRecordOpt smashRecordOpt;


    /**
     * Sets the window to full width and content height, centered, with a transparent background.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        Dialog dialog = getDialog();
        if (null != dialog) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.CENTER;
        window.setAttributes(windowParams);
    }

    public void setSmashRecordOpt(SmashRecordOpt smashRecordOpt) {
        this.smashRecordOpt = smashRecordOpt;
    }

    /**
     * Unlike showRecord, this checks the page field at call time, so once a load-more has moved
     * page to 2 a pushed list is appended. It does nothing before onCreateView has built the
     * adapter.
     */
    public void setGiftRecordBean(List<GiftRecordBean> record) {
        if (null != mAdapter) {
            if (page == 1) {

                mAdapter.setNewInstance(record);
            } else {
                mAdapter.addData(record);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.smash_record, container, false);
        List<GiftRecordBean> record = (List<GiftRecordBean>) getArguments().getSerializable("EGG_RECORD");
        recordList = view.findViewById(R.id.record_list);
        smartRefreshLayout = view.findViewById(R.id.refresh);
        imgClose = view.findViewById(R.id.ic_close);

        imgClose.setOnClickListener(v -> {
            dismiss();
        });


        recordList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty and is seeded from the argument two steps later, after the
        // listeners are attached.
        mAdapter = new EggRecordParentAdapter(R.layout.egg_record_parent_item, new ArrayList<>(), getContext());
        recordList.setAdapter(mAdapter);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        mAdapter.setNewInstance(record);
        // Page 1 is requested right away with refreshCount 0, so its result replaces the seeded
        // list.
        eggRecord(page);

        return view;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page advances before the request. finishLoadMore runs at once rather than on the
        // response, so the footer stops before the data arrives.
        page++;
        eggRecord(page);
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets paging and bumps the generation, so responses already in flight from earlier
        // requests are discarded.
        page = 1;
        refreshCount++;
        eggRecord(page);
        refreshLayout.finishRefresh();
    }


    private void eggRecord(int page) {
        final int requestRefresh = refreshCount;
        ApiFactory.getInstance().eggRecord(page, new BaseEntityListObserver<GiftRecordBean>() {
            @Override
            protected void success(List<GiftRecordBean> t, boolean hasMore) {
                if (requestRefresh == refreshCount) {
                    // page here is this method's parameter, the page that was requested, not the
                    // field, which may have moved on by the time the response arrives.
                    showRecord(t, page);
                }
            }
        });
    }

    /**
     * Replace or append is decided by the page that was requested. Responses from before the
     * latest refresh are dropped.
     */
    private void showRecord(List<GiftRecordBean> t, int requestedPage) {
        if (null != mAdapter) {
            if (requestedPage == 1) {

                mAdapter.setNewInstance(t);
            } else {
                mAdapter.addData(t);
            }
        }

    }


}
