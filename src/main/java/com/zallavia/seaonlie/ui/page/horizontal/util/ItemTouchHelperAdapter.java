package com.zallavia.seaonlie.ui.page.horizontal.util;

/**
 * Receives callbacks from SimpleItemTouchHelperCallback. Positions are adapter positions at the
 * moment of each shift, so one drag can produce many calls.
 */
public interface ItemTouchHelperAdapter {
    /**
     * Called when an item has been dragged far enough to trigger a move. This is called every time
     * an item is shifted, and not at the end of a "drop" event.<br/>
     * <br/>
     * @param fromPosition 拖动的item position
     * @param toPosition 目标item position
     */
    void onItemMove(int fromPosition, int toPosition);

    /**
     * Called when an item has been dismissed by a swipe.<br/>
     * <br/>
     * @param position item position
     */
    void onItemDismiss(int position);

}
