/*
 * Gives the table content a bottom margin as tall as the "no more data" text while that text is
 * shown, and sets the margin back to zero otherwise. sync measures the text view itself instead of
 * waiting for it to be laid out. When the container has no width yet, the measurement is posted to
 * run later.
 */
package com.galronex.f8laike.view.activity.custom;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.galronex.f8laike.databinding.ActivityCustomFormsBinding;

/**
 * 显示「没有更多数据」时，给表格内容设置与脚部文字等高的底边距；
 * 测量不到高度时使用 {@link #FALLBACK_DP} dp。
 */
public final class CustomFormsNoMoreFooterInset {

    /**
     * Used when the text view measures to zero height; converted with dp2px, so 48 dp becomes 144
     * px at density 3.
     */
    private static final int FALLBACK_DP = 48;

    private CustomFormsNoMoreFooterInset() {
    }

    /**
     * @param b      自定义表单页面的绑定
     * @param showMore {@code true} 展示「没有更多数据」，{@code false} 恢复无额外底边距
     */
    public static void sync(ActivityCustomFormsBinding b, boolean showMore) {
        final View tableSurface = b.llTableContent;
        final ViewGroup.LayoutParams ptlp = tableSurface.getLayoutParams();
        // Only FrameLayout params carry the margin this code edits, so any other params leave the
        // view untouched in both modes.
        if (!(ptlp instanceof FrameLayout.LayoutParams)) {
            return;
        }
        if (!showMore) {
            FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) ptlp;
            flp.bottomMargin = 0;
            tableSurface.setLayoutParams(flp);
            return;
        }
        Runnable measureAndApply = () -> {
            ViewGroup.LayoutParams plp = tableSurface.getLayoutParams();
            if (!(plp instanceof FrameLayout.LayoutParams)) {
                return;
            }
            FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) plp;
            TextView tv = b.tvNoMoreData;
            // Width comes from the container, or from the root when the container has none yet;
            // 1080 gives an EXACTLY 1080 spec, while 0 gives UNSPECIFIED so the text measures at
            // its natural width.
            int w = b.flContainerLayout.getWidth();
            if (w <= 0) {
                w = b.getRoot().getWidth();
            }
            int widthMode = w > 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED;
            int wSpec = View.MeasureSpec.makeMeasureSpec(Math.max(w, 0), widthMode);
            int hSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            tv.measure(wSpec, hSpec);
            int h = tv.getMeasuredHeight();
            if (h <= 0) {
                h = ConvertUtils.dp2px(FALLBACK_DP);
            }
            flp.bottomMargin = h;
            tableSurface.setLayoutParams(flp);
        };
        // A zero width means the first layout pass has not run, so the work waits on post; the
        // lambda reads the params again because they are fetched when it runs.
        if (b.flContainerLayout.getWidth() <= 0) {
            b.flContainerLayout.post(measureAndApply);
        } else {
            measureAndApply.run();
        }
    }
}
