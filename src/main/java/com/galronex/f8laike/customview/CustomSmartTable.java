/*
 * Extends SmartTable to report vertical scroll deltas and to request more data when a drag ends
 * near the bottom. onTableChanged compares the zoom rect's top with lastZoomTop to compute each
 * delta. onTouchEvent, on finger release or cancel, posts a check of how far the zoom rect's
 * bottom sits past the original rect's bottom. The caller drives loading through flags: the table
 * sets isLoadingMore itself and the caller must clear it with setLoadingMore(false), while
 * setNoMoreData(true) stops all further triggers.
 */
package com.galronex.f8laike.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.matrix.MatrixHelper;

/**
 * 自定义表格,暴露滑动接口
 */

public class CustomSmartTable<T> extends SmartTable<T> {
    /**
     * Window in pixels: the callback fires only when the bottom overshoot is at least 0 and below
     * 200.
     */
    private static final int LOAD_MORE_THRESHOLD_PX = 200;

    public interface OnScrollBottomListener {
        void onScrollBottom();
    }

    public interface OnVerticalScrollListener {
        void onVerticalScroll(int distance);
    }

    private OnScrollBottomListener scrollBottomListener;
    private OnVerticalScrollListener verticalScrollListener;
    /**
     * Blocks a second trigger until the caller reports the load is finished.
     */
    private boolean isLoadingMore = false;
    private boolean noMoreData = false;
    private float lastZoomTop = 0;

    public CustomSmartTable(Context context) {
        super(context);
    }

    public CustomSmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollBottomListener(OnScrollBottomListener listener) {
        this.scrollBottomListener = listener;
    }

    public void setOnVerticalScrollListener(OnVerticalScrollListener listener) {
        this.verticalScrollListener = listener;
    }

    /**
     * Must be called with false after each load, or no later release can trigger onScrollBottom
     * again.
     */
    public void setLoadingMore(boolean loadingMore) {
        this.isLoadingMore = loadingMore;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    @Override
    public void setTableData(TableData<T> tableData) {
        super.setTableData(tableData);
        // Reset zoom top baseline when the table data changes.
        lastZoomTop = 0;
    }

    @Override
    public void onTableChanged(float offsetX, float offsetY, float scale) {
        super.onTableChanged(offsetX, offsetY, scale);
        if (verticalScrollListener == null || getMatrixHelper() == null) return;
        float currentZoomTop = getMatrixHelper().getZoomRect().top;
        // E.g. the top moving from 0 to -120 gives deltaY -120, and the listener receives 120.
        int deltaY = Math.round(currentZoomTop - lastZoomTop);
        lastZoomTop = currentZoomTop;
        if (deltaY != 0) {
            verticalScrollListener.onVerticalScroll(-deltaY);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = super.onTouchEvent(event);
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (!isLoadingMore && !noMoreData && scrollBottomListener != null) {
                // Set before posting, so releases that arrive before the posted check runs cannot
                // queue a second one.
                isLoadingMore = true;
                post(() -> {
                    MatrixHelper helper = getMatrixHelper();
                    // E.g. a zoom bottom of 1050 against an original bottom of 1000 gives 50,
                    // which triggers the callback; 300 does not.
                    float distance = helper.getZoomRect().bottom - helper.getOriginalRect().bottom;
                    if (distance >= 0 && distance < LOAD_MORE_THRESHOLD_PX) {
                        scrollBottomListener.onScrollBottom();
                    } else {
                        // Cleared when the check fails, so the next release can try again.
                        isLoadingMore = false;
                    }
                });
            }
        }
        return result;
    }
}
