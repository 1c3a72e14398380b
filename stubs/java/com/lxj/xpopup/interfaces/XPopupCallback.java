// Stand-in for XPopup (com.lxj.xpopup), not served here: life-cycle calls of a shown popup.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    /** After the popup's onCreate, on its first show only. */
    default void onCreated(BasePopupView popupView) {
    }

    void beforeShow(BasePopupView popupView);

    void onShow(BasePopupView popupView);

    void beforeDismiss(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);

    /** Returns true to keep the popup open (the back key is then consumed). */
    boolean onBackPressed(BasePopupView popupView);
}
