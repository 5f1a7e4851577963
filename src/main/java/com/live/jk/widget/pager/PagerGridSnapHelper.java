/*
 * Snap logic for PagerGridLayoutManager. It picks a target page from the current offset and fling
 * direction, then returns the pixel distance from the current offset to that page's start.
 */
package com.live.jk.widget.pager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Stops a PagerGridLayoutManager on whole pages; a fling turns one page.
 */
public class PagerGridSnapHelper extends SnapHelper {

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        // Uses the page of the target view's item. The distance is the page start minus the
        // current offset, so a negative value scrolls left.
        int page = manager.getPosition(targetView) / manager.pageSize();
        return new int[]{page * manager.pageWidth() - manager.getOffsetX(), 0};
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        if (manager.pageWidth() <= 0) return null;
        // After a drag, the first item of the nearest page is the snap view; if that item is not
        // laid out, the result is null and no snap happens.
        int page = Math.round((float) manager.getOffsetX() / manager.pageWidth());
        return manager.findViewByPosition(page * manager.pageSize());
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        if (manager.pageWidth() <= 0 || manager.getItemCount() == 0) return RecyclerView.NO_POSITION;
        // The offset divided by the width gives the page under the left edge. A positive velocity
        // adds one; any other velocity keeps it. The result is then clamped to the existing pages.
        int page = manager.getOffsetX() / manager.pageWidth() + (velocityX > 0 ? 1 : 0);
        page = Math.max(0, Math.min(page, manager.getPageCount() - 1));
        return page * manager.pageSize();
    }
}
