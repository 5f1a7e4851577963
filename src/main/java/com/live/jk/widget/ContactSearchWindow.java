/*
 * Drops a full-width, focusable list of contact search results below an anchor view and pages in
 * more results from the server as the user scrolls. show resets the page counter and the
 * no-more-data flag, stores the query and contact type, and replaces the adapter data with the
 * first page the caller already fetched. onLoadMore requests the next page with the stored query,
 * and finishLoadMore appends it and updates the refresh footer. Tapping a row opens the message
 * session for that contact and closes the window.
 */
package com.live.jk.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.message.adapter.ContactSearchAdapter;
import com.live.jk.message.entity.contact.EContactType;
import com.live.jk.message.views.activity.MessageSessionActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.ContactResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ContactSearchWindow extends PopupWindow implements OnLoadMoreListener, OnItemClickListener {

    /**
     * Backing list handed to the adapter; onItemClick reads rows from it by position.
     */
    private List<ContactResponse> list = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ContactSearchAdapter adapter;
    /**
     * Number of the last page loaded. It starts at 1 because show hands in page one.
     */
    private int pageIndex = 1;
    private String search;
    private EContactType contactType;
    private Context context;

    public ContactSearchWindow(Context context) {
        super(context);
        this.context = context;
        View inflate = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_contact_search, null);
        setContentView(inflate);
        // A non-null background lets the popup receive outside touches, so setOutsideTouchable can
        // dismiss it.
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(ScreenUtils.getScreenWidth());
        refreshLayout = inflate.findViewById(R.id.srl);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerView = inflate.findViewById(R.id.rv_contact_search);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ContactSearchAdapter(list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    public void show(View view, List<ContactResponse> list, String search, EContactType contactType) {
        // Resetting here makes a new search page from 2 on its first load-more, even if an earlier
        // search had reached page 5.
        pageIndex = 1;
        // Clears any no-more-data state left by a previous search, so load-more can fire again for
        // the new results.
        refreshLayout.setNoMoreData(false);
        this.search = search;
        this.contactType = contactType;
        adapter.replaceData(list);
        showAsDropDown(view);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // From API 24 the height is set to the space between the anchor's bottom and the screen's
        // bottom. For example, a 1920 px display with an anchor ending at 400 px gives a 1520 px
        // window. Older versions keep the popup's default height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The counter moves forward before the request, so the error path steps it back and the
        // same page is retried next time.
        pageIndex++;
        ApiFactory.getInstance().getContactList(search, contactType, pageIndex, new BaseEntityListObserver<ContactResponse>() {
            @Override
            protected void success(List<ContactResponse> list, boolean moreData) {
                finishLoadMore(list, moreData);
            }

            @Override
            protected void error() {
                super.error();
                pageIndex--;
                // Passing null marks the load as failed; the true flag is ignored on that path.
                finishLoadMore(null, true);
            }
        });
    }

    /**
     * A null list means failure and only finishes the footer as failed. Otherwise the footer shows
     * success or no-more-data from the server's flag, and the page is appended even when it is the
     * last one.
     */
    private void finishLoadMore(List<ContactResponse> list, boolean moreData) {
        if (list == null) {
            refreshLayout.finishLoadMore(false);
        } else {
            if (moreData) {
                refreshLayout.finishLoadMore(true);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            adapter.addData(list);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        toSessionActivity(list.get(position));
    }

    /**
     * Passes the contact's user id, nickname and avatar to the session activity under fixed string
     * keys, starts it from the stored context, then dismisses the popup.
     */
    public void  toSessionActivity(ContactResponse contactResponse) {
        Intent intent = new Intent(context, MessageSessionActivity.class);
        intent.putExtra("0x001", contactResponse.getUser_id());
        intent.putExtra("0x023", contactResponse.getUser_nickname());
        intent.putExtra("0x024", contactResponse.getUser_avatar());
        context.startActivity(intent);
        dismiss();
    }
}
