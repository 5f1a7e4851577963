/*
 * Drives ItemTouchHelper drags over EditGridImageAdapter. A drag start shows deleteArea and scales
 * the item up. Each active frame checks whether the item's bottom edge has reached the area and
 * reports changes to dragListener. On release the scale and the area are reset, and the item is
 * deleted if it ended inside. inDeleteArea is the state shared by onChildDraw and clearView.
 */
package com.live.jk.widget;

import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.baselibrary.listener.DragListener;
import com.live.jk.mine.adapter.EditGridImageAdapter;

import java.util.Collections;

/**
 * Drag to reorder the media grid; an item dropped on the delete area is removed. The add tile
 * neither moves nor takes a place.
 */
public class PictureTouchHelperCallback extends ItemTouchHelper.Callback {
    private final EditGridImageAdapter adapter;
    private final DragListener dragListener;
    private final TextView deleteArea;
    /**
     * True by default; when false, the item keeps its size during the drag.
     */
    private boolean needScale = true;
    /**
     * Last reported in-area state, so deleteState fires only on changes; clearView reads it to
     * decide whether to delete.
     */
    private boolean inDeleteArea;

    public PictureTouchHelperCallback(EditGridImageAdapter adapter, DragListener dragListener, TextView deleteArea) {
        this.adapter = adapter;
        this.dragListener = dragListener;
        this.deleteArea = deleteArea;
    }

    /** Whether the dragged item is drawn enlarged. */
    public void setNeedScale(boolean needScale) {
        this.needScale = needScale;
    }

    /**
     * A long press does not start a drag, so the caller must start it through the ItemTouchHelper,
     * for example from a touch on the item.
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // The camera tile returns 0 flags, so it cannot be dragged; other items move in all four
        // directions and never swipe.
        if (viewHolder.getItemViewType() == EditGridImageAdapter.TYPE_CAMERA) return 0;
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Refusing the camera tile as a target keeps it in its place while other items pass.
        if (target.getItemViewType() == EditGridImageAdapter.TYPE_CAMERA) return false;
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Swaps one neighbour at a time so the items in between shift by one, e.g. from 1 to 3
        // swaps 1-2 then 2-3, which puts the item at 3 and moves the items from 2 and 3 back one
        // place each.
        int step = from < to ? 1 : -1;
        for (int i = from; i != to; i += step) {
            Collections.swap(adapter.getData(), i, i + step);
        }
        adapter.notifyItemMoved(from, to);
        return true;
    }

    /**
     * Empty because the movement flags allow no swipe directions.
     */
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Only the drag start is handled here; the idle call on release is handled by clearView.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            deleteArea.setVisibility(View.VISIBLE);
            dragListener.dragState(true);
            if (needScale) {
                viewHolder.itemView.setScaleX(1.1f);
                viewHolder.itemView.setScaleY(1.1f);
            }
        }
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // Skips the settle animation after release, so the area state stays as it was at the last
        // active frame.
        if (!isCurrentlyActive) return;
        int[] item = new int[2];
        int[] area = new int[2];
        viewHolder.itemView.getLocationOnScreen(item);
        deleteArea.getLocationOnScreen(area);
        // The item counts as inside once its bottom edge reaches the area's top, e.g. an item top
        // of 900 plus a height of 200 gives 1100, which is inside if the area top is 1050.
        boolean in = item[1] + viewHolder.itemView.getHeight() >= area[1];
        if (in != inDeleteArea) {
            inDeleteArea = in;
            dragListener.deleteState(in);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Reset unconditionally, which is harmless when needScale left the scale at 1.
        viewHolder.itemView.setScaleX(1f);
        viewHolder.itemView.setScaleY(1f);
        deleteArea.setVisibility(View.GONE);
        dragListener.dragState(false);
        // Deletes only when the last active frame was inside; the flag is cleared first so the
        // next drag starts outside.
        if (inDeleteArea) {
            inDeleteArea = false;
            dragListener.deleteState(false);
            adapter.delete(viewHolder.getAdapterPosition());
        }
    }
}
