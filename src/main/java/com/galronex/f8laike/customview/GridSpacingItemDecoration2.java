package com.galronex.f8laike.customview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration2 extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int totalSpacing;
    private final int verticalSpacing;

    public GridSpacingItemDecoration2(int spanCount, int totalSpacing, int verticalSpacing) {
        this.spanCount = spanCount;
        this.totalSpacing = totalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);  // 获取当前 item 的位置
        int column = position % spanCount;  // 获取当前列的位置
        // E.g. spanCount 3 and totalSpacing 80 give 20; column 0 then gets left 20 and right 6,
        // since integer division truncates.
        int horizontalSpacing = totalSpacing / (spanCount + 1);  // 计算间距

        // 控制左右间距
        outRect.left = horizontalSpacing * (spanCount - column) / spanCount;  // 左边间距
        outRect.right = horizontalSpacing * (column + 1) / spanCount;  // 右边间距

        // 控制上下间距
        outRect.top = verticalSpacing;  // 上间距
        outRect.bottom = 0;  // 下间距
    }
}
