// Stand-in for XPopup (com.lxj.xpopup), not served here: a full-width popup at the bottom of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class BottomPopupView extends BasePopupView {
    /** Holds the popup's own layout; subclasses inflate into it from getImplLayoutView(). */
    protected FrameLayout bottomPopupContainer;

    public BottomPopupView(@NonNull Context context) {
        super(context);
        // A plain FrameLayout here, where XPopup's bottom container is a SmartDragLayout that can
        // be dragged down to close.
        bottomPopupContainer = addPopupContainer(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }
}
