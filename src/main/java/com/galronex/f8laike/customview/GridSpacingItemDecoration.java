/*
 * Gives each grid cell offsets so the gaps between columns and rows are equal and the outer edges
 * get none. It works out the cell's column and row from its adapter position.
 */
package com.galronex.f8laike.customview;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid, with none along the outer edges: spacingDp between
 * columns and between rows.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;

    public GridSpacingItemDecoration(Context context, int spanCount, int spacingDp) {
        this.spanCount = Math.max(1, spanCount);
        this.spacing = Math.round(spacingDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view that is being removed has no position, and it keeps whatever offsets outRect
        // already holds.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Assumes every row is full, so the column is simply the position modulo spanCount.
        int column = position % spanCount;
        // Each cell gives up the same total width, so the columns stay equally wide.
        outRect.left = column * spacing / spanCount;
        // With 3 columns and spacing 30, the columns get (left, right) offsets of (0, 20), (10,
        // 10) and (20, 0). The gaps between cells are then 30, and each cell loses the same 20.
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        // Only rows after the first get a top gap, so the first row sits flush with the top.
        outRect.top = position >= spanCount ? spacing : 0;
    }
}
