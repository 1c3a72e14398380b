// Stand-in for XPopup (com.lxj.xpopup), not served here: a popup whose top left corner goes to the
// screen position popupInfo.offsetX/offsetY.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class PositionPopupView extends BasePopupView {
    private final FrameLayout positionPopupContainer;

    public PositionPopupView(@NonNull Context context) {
        super(context);
        positionPopupContainer = addPopupContainer(new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int[] self = new int[2];
        getLocationOnScreen(self);
        int x = Math.max(0, Math.min(popupInfo.offsetX - self[0], getWidth() - positionPopupContainer.getMeasuredWidth()));
        int y = Math.max(0, Math.min(popupInfo.offsetY - self[1], getHeight() - positionPopupContainer.getMeasuredHeight()));
        positionPopupContainer.layout(x, y, x + positionPopupContainer.getMeasuredWidth(),
                y + positionPopupContainer.getMeasuredHeight());
    }
}
