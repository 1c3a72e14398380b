/*
 * Sets per-cell offsets for a grid RecyclerView so every column keeps the same content width while
 * the gaps between cells stay equal; the column comes from the adapter position modulo the span
 * count.
 */
package com.galronex.f8laike.utils.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal gaps between the cells of a grid. With includeEdge the outer border gets the same gap.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacingPx, boolean includeEdge) {
        // Clamped to at least 1 so the modulo and the divisions in getItemOffsets never divide by
        // zero.
        this.spanCount = Math.max(1, spanCount);
        this.spacing = spacingPx;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        if (includeEdge) {
            // Example with spacing 12 and 3 columns: left/right come out 12/4, 8/8 and 4/12, so
            // every column loses 16 and touching sides add up to 12.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Without edges the same 12 and 3 give 0/8, 4/4 and 8/0: outer sides get nothing and
            // inner gaps still add up to 12.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Only rows after the first get a top gap, and no bottom gap is ever added.
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
