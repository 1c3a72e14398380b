// Stand-in for SmartTable (com.bin.david.form, not served): keeps the table's scroll offset and
// the two rects the app reads: the view's area (original) and where the whole table now lies (zoom).
package com.bin.david.form.matrix;

import android.graphics.Rect;

public class MatrixHelper {
    private final Rect originalRect = new Rect();
    private final Rect zoomRect = new Rect();
    private int translateX;
    private int translateY;
    private int tableWidth;
    private int tableHeight;

    /** The view's own area, from (0,0). */
    public Rect getOriginalRect() {
        return originalRect;
    }

    /** The whole table's rect in view coordinates after scrolling (no zoom here). */
    public Rect getZoomRect() {
        return zoomRect;
    }

    public int getTranslateX() {
        return translateX;
    }

    public int getTranslateY() {
        return translateY;
    }

    /** Sets the view and table sizes, keeping the scroll offset within range. */
    public void setSizes(int viewWidth, int viewHeight, int tableWidth, int tableHeight) {
        originalRect.set(0, 0, viewWidth, viewHeight);
        this.tableWidth = tableWidth;
        this.tableHeight = tableHeight;
        scrollBy(0, 0);
    }

    /** Moves the table content by (dx, dy) px of scroll; returns whether the offset changed. */
    public boolean scrollBy(int dx, int dy) {
        int maxX = Math.max(0, tableWidth - originalRect.width());
        int maxY = Math.max(0, tableHeight - originalRect.height());
        int x = Math.max(0, Math.min(maxX, translateX + dx));
        int y = Math.max(0, Math.min(maxY, translateY + dy));
        boolean changed = x != translateX || y != translateY;
        translateX = x;
        translateY = y;
        zoomRect.set(-x, -y, tableWidth - x, tableHeight - y);
        return changed;
    }

    public void reset() {
        translateX = 0;
        translateY = 0;
        scrollBy(0, 0);
    }
}
