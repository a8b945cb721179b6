/*
 * Computes each cell's offsets from its adapter position alone, splitting every gap between
 * neighbouring columns with integer division.
 */
package com.zallavia.seaonlie.ui.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid with spanCount columns. spacing is in pixels. With
 * includeEdge the same gap also runs along the outer edges; without it only between cells.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no valid adapter position keeps the empty outRect it was given.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Treats every item as one column wide: for example, position 7 with spanCount 3 is column
        // 1.
        int column = position % spanCount;
        if (includeEdge) {
            // Each cell takes its share of the gaps, so all cells keep the same width.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            // Only the first row gets a top gap and every row gets a bottom one, so rows are
            // spacing apart and the outer top and bottom edges also get spacing.
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Example with spanCount 3 and spacing 30: left/right are 0/20, 10/10 and 20/0. Outer
            // edges get nothing and each inner gap is 30.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Every row except the first gets a top gap, so rows are spacing apart with no gap at
            // the outer top or bottom.
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
