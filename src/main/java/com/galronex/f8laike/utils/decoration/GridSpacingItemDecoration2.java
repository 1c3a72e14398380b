/*
 * Sets item offsets for a grid treated as six columns. Every item gets verticalSpace above and
 * below, so rows end up twice that apart. The first and last columns get sideSpace on their outer
 * side. Inner edges get half of horizontalSpace, so two neighbours leave about horizontalSpace
 * between them.
 */
package com.galronex.f8laike.utils.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration2 extends RecyclerView.ItemDecoration {
    private int horizontalSpace;
    private int verticalSpace;
    private int sideSpace;

    /**
     * @param horizontalSpace 列间距
     * @param verticalSpace   行间距
     * @param sideSpace       左右边从padding 距离不用时可设置为 0
     */
    public GridSpacingItemDecoration2(int horizontalSpace, int verticalSpace, int sideSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.sideSpace = sideSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        outRect.top = verticalSpace;
        outRect.bottom = verticalSpace;
        int spanCount = 6;

        if ((position % spanCount) == 0) {
            outRect.left = sideSpace;
        } else {
            // Integer division: an odd horizontalSpace such as 5 gives 2 per side, leaving 4
            // between neighbours.
            outRect.left = horizontalSpace / 2;
        }

        if ((position % spanCount) == (spanCount - 1)) {
            outRect.right = sideSpace;
        } else {
            outRect.right = horizontalSpace / 2;
        }
    }
}
