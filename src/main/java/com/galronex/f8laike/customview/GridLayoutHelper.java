/*
 * Static helpers that convert dp to pixels and work out how many fixed-width cells fit across the
 * screen.
 */
package com.galronex.f8laike.customview;

import android.content.Context;

/**
 * Sizes for a grid of fixed-width cells across the screen width.
 */
public class GridLayoutHelper {
    private GridLayoutHelper() {
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Width of one cell in pixels. */
    public static float getItemWidthPx(Context context, float itemWidthDp) {
        return itemWidthDp * context.getResources().getDisplayMetrics().density;
    }

    /** How many whole cells of itemWidthDp fit across the screen; at least 1. */
    public static int getSpanCount(Context context, float itemWidthDp) {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Truncates the division. For example, 1080px wide at density 3 with 100dp cells gives
        // 1080 / 300 = 3.6, so 3 columns.
        return Math.max(1, (int) (screenWidth / getItemWidthPx(context, itemWidthDp)));
    }
}
