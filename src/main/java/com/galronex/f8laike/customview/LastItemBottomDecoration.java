/*
 * Adds bottom space only to the last adapter item, so it can be scrolled clear of an overlaid bar.
 */
package com.galronex.f8laike.customview;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves room under the last item, so it can scroll clear of a bar laid over the list's bottom.
 */
public class LastItemBottomDecoration extends RecyclerView.ItemDecoration {
    private final int bottomPx;

    /** bottomDp is the space in dp under the last item. */
    public LastItemBottomDecoration(Context context, float bottomDp) {
        this.bottomPx = Math.round(bottomDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Compares against the item count from the layout state.
        int count = state.getItemCount();
        // Every other item is set to 0, which clears space left on a recycled view that was last
        // time the final item.
        outRect.bottom = position != RecyclerView.NO_POSITION && position == count - 1 ? bottomPx : 0;
    }
}
