package com.live.jk.baselibrary.listener;

/**
 * Drag of a picture tile: whether it is over the delete zone, and when a drag starts/ends.
 */
public interface DragListener {
    void deleteState(boolean isDelete);

    void dragState(boolean isStart);
}
