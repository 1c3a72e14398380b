// Stand-in for XPopup (com.lxj.xpopup), not served here: a list attached to its anchor (popupInfo.atView),
// below it when it fits, else above it (or left of it for PopupPosition.Left); a pick calls the
// OnSelectListener and closes the list.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends BasePopupView {
    private final FrameLayout attachPopupContainer;
    private final String[] data;
    private final int[] iconIds;
    private final OnSelectListener selectListener;

    /**
     * XPopup's own AttachListPopupView takes layout resource ids in its constructor and gets its
     * items through setStringData; here the items and listener come straight in.
     */
    public AttachListPopupView(@NonNull Context context, String[] data, int[] iconIds, OnSelectListener selectListener) {
        super(context);
        this.data = data;
        this.iconIds = iconIds;
        this.selectListener = selectListener;
        attachPopupContainer = addPopupContainer(new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        attachPopupContainer.setBackground(PopupLists.card(context, false));
        attachPopupContainer.setElevation(PopupLists.dp(context, 4));
        attachPopupContainer.setMinimumWidth(PopupLists.dp(context, 120));
    }

    @Override
    protected View getImplLayoutView() {
        return PopupLists.list(this, data, iconIds, popupInfo.maxHeight, selectListener);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Rect anchor = getAtViewRect();
        if (anchor == null) {
            return;
        }
        int w = attachPopupContainer.getMeasuredWidth();
        int h = attachPopupContainer.getMeasuredHeight();
        int x;
        int y;
        if (popupInfo.popupPosition == PopupPosition.Left) {
            x = anchor.left - w;
            y = anchor.top;
        } else {
            x = popupInfo.isCenterHorizontal ? anchor.centerX() - w / 2 : anchor.left;
            y = anchor.bottom + h <= getHeight() || anchor.top < h ? anchor.bottom : anchor.top - h;
        }
        x = Math.max(0, Math.min(x + popupInfo.offsetX, getWidth() - w));
        y = Math.max(0, Math.min(y + popupInfo.offsetY, getHeight() - h));
        attachPopupContainer.layout(x, y, x + w, y + h);
    }
}
