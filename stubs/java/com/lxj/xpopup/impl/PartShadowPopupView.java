// Stand-in for XPopup (com.lxj.xpopup), not served here: a full-width popup just below its anchor
// (popupInfo.atView), dimming only the screen below the anchor.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {
    private final FrameLayout attachPopupContainer;
    private boolean shadow;
    private int anchorBottom;

    public PartShadowPopupView(@NonNull Context context) {
        super(context);
        attachPopupContainer = addPopupContainer(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    @Override
    protected void applyShadow(boolean shadow) {
        this.shadow = shadow;
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Rect anchor = getAtViewRect();
        anchorBottom = anchor == null ? 0 : Math.max(0, anchor.bottom);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The popup may use the height left below the anchor.
        int room = Math.max(0, getMeasuredHeight() - anchorBottom);
        if (attachPopupContainer.getMeasuredHeight() > room) {
            attachPopupContainer.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(room, MeasureSpec.AT_MOST));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Always placed below the anchor, and popupInfo.popupPosition is never read; XPopup's own
        // part-shadow popup opens above the anchor for PopupPosition.Top.
        attachPopupContainer.layout(0, anchorBottom, attachPopupContainer.getMeasuredWidth(),
                anchorBottom + attachPopupContainer.getMeasuredHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (shadow) {
            canvas.save();
            canvas.clipRect(0, anchorBottom, getWidth(), getHeight());
            canvas.drawColor(SHADOW_COLOR);
            canvas.restore();
        }
        super.dispatchDraw(canvas);
    }
}
