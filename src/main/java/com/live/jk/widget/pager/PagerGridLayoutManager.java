/*
 * Lays a RecyclerView's items out as pages of rows times columns, each page one content width
 * wide. Only the items of the current and next page that overlap the view are placed. A single
 * horizontal pixel offset is the whole scroll state: scrollHorizontallyBy clamps and moves it,
 * fill places views from it, and notifyPages turns it into a page count and index for the
 * listener. PagerGridSnapHelper reads pageSize, pageWidth and getOffsetX to settle on page starts.
 */
package com.live.jk.widget.pager;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out in pages of rows x columns (row by row within a page), pages side by side, and
 * scrolls horizontally. PagerGridSnapHelper stops the scroll on whole pages.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    public static final int HORIZONTAL = 1;
    private final int rows;
    private final int columns;
    private final int orientation;
    private int offsetX;
    private int itemWidth;
    private int itemHeight;
    /**
     * Starts at -1 so that the first notifyPages always reports the count, even a count of 0.
     */
    private int pageCount = -1;
    private int pageIndex = -1;
    private PageListener pageListener;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        this.rows = rows;
        this.columns = columns;
        this.orientation = orientation;
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        // Only HORIZONTAL allows scrolling; with any other value the items are still laid out in
        // side-by-side pages but cannot scroll.
        return orientation == HORIZONTAL;
    }

    int pageSize() {
        return rows * columns;
    }

    int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    int getOffsetX() {
        return offsetX;
    }

    int getPageCount() {
        // This is a ceiling division: 10 items in 2x4 pages gives (10+7)/8 = 2 pages.
        return (getItemCount() + pageSize() - 1) / pageSize();
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // Without a fixed height the grid is as tall as rows of its first item.
        if (View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.EXACTLY || state.getItemCount() == 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        int width = View.MeasureSpec.getSize(widthSpec);
        // Measures item 0 at an exact column width and free height, then recycles it. The grid
        // height is that height times rows plus padding: a 100px item in 2 rows with 10px top and
        // bottom padding gives 220.
        View child = recycler.getViewForPosition(0);
        child.measure(View.MeasureSpec.makeMeasureSpec((width - getPaddingLeft() - getPaddingRight()) / columns, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height = child.getMeasuredHeight() * rows + getPaddingTop() + getPaddingBottom();
        recycler.recycleView(child);
        setMeasuredDimension(width, height);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offsetX = 0;
            notifyPages();
            return;
        }
        // Nothing is placed during pre-layout; the real layout pass does the placing.
        if (state.isPreLayout()) return;
        // Integer division drops the remainder: a 1000px page with 3 columns gives 333px items and
        // leaves 1px unused.
        itemWidth = pageWidth() / columns;
        itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / rows;
        // Clamps the offset to 0 through (pages-1)*pageWidth, so that fewer items or a narrower
        // view cannot leave it past the last page.
        offsetX = Math.max(0, Math.min(offsetX, (getPageCount() - 1) * pageWidth()));
        fill(recycler);
        notifyPages();
    }

    private void fill(RecyclerView.Recycler recycler) {
        int width = pageWidth();
        if (width <= 0) return;
        detachAndScrapAttachedViews(recycler);
        // The range runs from the first item of the page under the left edge to the end of the
        // next page. With pageWidth 1000, offset 1500 and pageSize 8, that is items 8 up to 24.
        int first = offsetX / width * pageSize();
        int last = Math.min(getItemCount(), (offsetX / width + 2) * pageSize());
        for (int i = first; i < last; i++) {
            int page = i / pageSize();
            int index = i % pageSize();
            // The left edge is the page origin plus the column slot, shifted back by the offset;
            // items lying wholly outside 0..getWidth() are skipped.
            int left = getPaddingLeft() + page * width + index % columns * itemWidth - offsetX;
            if (left + itemWidth <= 0 || left >= getWidth()) continue;
            int top = getPaddingTop() + index / columns * itemHeight;
            View view = recycler.getViewForPosition(i);
            addView(view);
            view.measure(View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(itemHeight, View.MeasureSpec.EXACTLY));
            layoutDecorated(view, left, top, left + itemWidth, top + itemHeight);
        }
        // Views detached above and not reused are recycled here. The loop depends on recycleView
        // taking each view out of the scrap list, and it ends when the list is empty.
        java.util.List<RecyclerView.ViewHolder> scrap = recycler.getScrapList();
        while (!scrap.isEmpty()) {
            recycler.recycleView(scrap.get(0).itemView);
        }
        PagerConfig.log("fill " + first + ".." + last + " offset " + offsetX);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // dx is clamped so the offset stays within 0..max, and only the amount moved is returned.
        // For example, offset 900, max 1000 and dx 300 give a consumed value of 100, which tells
        // RecyclerView it reached the edge.
        int max = Math.max(0, (getPageCount() - 1) * pageWidth());
        int consumed = Math.max(-offsetX, Math.min(dx, max - offsetX));
        offsetX += consumed;
        fill(recycler);
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        // The page index is reported when scrolling stops, not during a drag.
        if (state == RecyclerView.SCROLL_STATE_IDLE) notifyPages();
    }

    @Override
    public void scrollToPosition(int position) {
        // Jumps to the start of the page that holds position; the requested layout then places
        // views from that offset.
        offsetX = position / pageSize() * pageWidth();
        requestLayout();
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int target = targetPosition / pageSize() * pageWidth();
        // Only the sign matters: 1 when the target page lies to the right, -1 when to the left, 0
        // when it is already there.
        return new PointF(Integer.compare(target, offsetX), 0);
    }

    private void notifyPages() {
        if (pageListener == null) return;
        int count = getPageCount();
        if (count != pageCount) {
            pageCount = count;
            pageListener.onPageSizeChanged(count);
        }
        // The nearest page is found by rounding: offset 1600 at width 1000 gives page 2.
        int index = pageWidth() > 0 ? Math.round((float) offsetX / pageWidth()) : 0;
        // No page is reported while there are no items.
        if (count > 0 && index != pageIndex) {
            pageIndex = index;
            pageListener.onPageSelect(index);
        }
    }

    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }
}
