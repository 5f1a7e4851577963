// Stands in for SmartRefreshLayout 1.x (replacement written for this project): the served 2.x kernel
// under the 1.x name, taking the 1.x listener types, with a plain header and footer (1.x brought its own).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRefreshHeader(new Header(context));
        setRefreshFooter(new Footer(context));
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(listener == null ? null : r -> listener.onRefresh(this));
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        super.setOnLoadMoreListener(listener == null ? null : r -> listener.onLoadMore(this));
        return this;
    }

    static class Header extends SimpleComponent implements RefreshHeader {
        Header(Context context) {
            super(context, null, 0);
        }
    }

    static class Footer extends SimpleComponent implements RefreshFooter {
        Footer(Context context) {
            super(context, null, 0);
        }

        /**
         * Returns true for either flag and draws nothing for it, where the library's classic
         * footer switches to its no-more-data text.
         */
        @Override
        public boolean setNoMoreData(boolean noMoreData) {
            return true;
        }
    }
}
