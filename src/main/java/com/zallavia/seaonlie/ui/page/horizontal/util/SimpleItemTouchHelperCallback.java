/*
 * Connects RecyclerView's ItemTouchHelper to an ItemTouchHelperAdapter. A long press starts a
 * vertical drag, and each position shift is forwarded to onItemMove as a pair of adapter
 * positions. When the drag ends, clearView refreshes the whole adapter. Swipe directions are
 * declared, but isItemViewSwipeEnabled returns false, so gestures never reach onSwiped.
 */
package com.zallavia.seaonlie.ui.page.horizontal.util;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final ItemTouchHelperAdapter mAdapter;

    public SimpleItemTouchHelperCallback(@NonNull ItemTouchHelperAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // 定义支持的拖动方向和滑动方向
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // Horizontal swipe directions are declared, but they have no effect while
        // isItemViewSwipeEnabled returns false.
        final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView,
                          @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        // 通知适配器交换数据
        mAdapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells ItemTouchHelper the move was applied, so it keeps tracking the
        // dragged row and reports each further shift.
        return true; // 表示移动被处理
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // 通知适配器删除数据
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // After the drop, every row is rebound, so any position-dependent content shown in the
        // views matches the reordered data.
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            // 拖动结束后刷新整个列表
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // 禁用滑动删除
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // 启用长按拖动
        return true;
    }
}
