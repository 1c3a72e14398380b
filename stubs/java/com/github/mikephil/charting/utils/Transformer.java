// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): maps data values (x, y) to pixels in the content area. On a horizontal chart x runs up
// from the bottom and y runs right from the left.
package com.github.mikephil.charting.utils;

public class Transformer {
    private final ViewPortHandler viewPortHandler;
    private float xMin;
    private float xRange = 1f;
    private float yMin;
    private float yRange = 1f;
    private boolean horizontal;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    public void prepareMatrix(float xMin, float xMax, float yMin, float yMax, boolean horizontal) {
        this.xMin = xMin;
        this.xRange = xMax - xMin == 0 ? 1f : xMax - xMin;
        this.yMin = yMin;
        this.yRange = yMax - yMin == 0 ? 1f : yMax - yMin;
        this.horizontal = horizontal;
    }

    public boolean isHorizontal() {
        return horizontal;
    }

    /**
     * Maps linearly with no zoom or pan, and returns MPPointF; the library's Transformer also
     * applies the touch matrix and returns MPPointD.
     */
    public MPPointF getPixelForValues(float x, float y) {
        float fx = (x - xMin) / xRange;
        float fy = (y - yMin) / yRange;
        if (horizontal) {
            return new MPPointF(viewPortHandler.contentLeft() + fy * viewPortHandler.contentWidth(),
                    viewPortHandler.contentBottom() - fx * viewPortHandler.contentHeight());
        }
        return new MPPointF(viewPortHandler.contentLeft() + fx * viewPortHandler.contentWidth(),
                viewPortHandler.contentBottom() - fy * viewPortHandler.contentHeight());
    }
}
