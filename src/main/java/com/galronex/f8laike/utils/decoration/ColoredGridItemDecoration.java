/*
 * Spaces the cells of a RecyclerView grid and paints those gaps in one colour. getItemOffsets
 * reserves the gaps, and onDraw fills them with rectangles around each visible child. Both methods
 * take the column as position modulo spanCount, so spanCount must match the grid's span count and
 * must not be zero.
 */
package com.galronex.f8laike.utils.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ColoredGridItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private Paint paint;

    public ColoredGridItemDecoration(int spanCount, int spacing, int color) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        // The stroke width equals spacing, so the drawn lines are as thick as the reserved gap.
        paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(spacing);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Example: with spanCount 3, position 4 falls in column 1.
        int column = position % spanCount;

        // With spacing 12 and 3 columns, the left and right insets are 0/8, 4/4 and 8/0. That
        // leaves 8+4 = 12 between neighbours and nothing at the outer edges.
        outRect.left = spacing * column / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;

        // Only rows after the first get a top gap, and the bottom offset is zero, so no space
        // appears above or below the grid.
        if (position >= spanCount) {
            outRect.top = spacing;
        }
        outRect.bottom = 0;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            // The layout position decides first or last in row, matching the column arithmetic of
            // getItemOffsets.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();

            // Draw a left line unless the item is first in its row, a right line unless it is last, and always a bottom line
            if (params.getViewLayoutPosition() % spanCount != 0) {
                c.drawRect(view.getLeft() - params.leftMargin - spacing,
                        view.getTop() - params.topMargin,
                        view.getLeft() - params.leftMargin,
                        view.getBottom() + params.bottomMargin,
                        paint);
            }

            // Example: with spanCount 3, position 2 gives 3 % 3 == 0, so the last column gets no
            // right line.
            if ((params.getViewLayoutPosition() + 1) % spanCount != 0) {
                c.drawRect(view.getRight() + params.rightMargin,
                        view.getTop() - params.topMargin,
                        view.getRight() + params.rightMargin + spacing,
                        view.getBottom() + params.bottomMargin,
                        paint);
            }

            // This line sits where the next row's top offset of spacing was reserved, filling the
            // gap between rows.
            c.drawRect(view.getLeft() - params.leftMargin,
                    view.getBottom() + params.bottomMargin,
                    view.getRight() + params.rightMargin,
                    view.getBottom() + params.bottomMargin + spacing,
                    paint);
        }
    }
}
