// Stand-in for XPopup (com.lxj.xpopup), not served here: the options a popup is shown with (set by XPopup.Builder).
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean isDismissOnTouchOutside = true;
    public boolean isDismissOnBackPressed = true;
    public boolean hasShadowBg = true;
    /** Anchor of attached popups (attach list, part shadow). */
    public View atView;
    public PopupPosition popupPosition;
    public boolean isCenterHorizontal;
    /** Cap on the height of list popups in px; 0 means none. */
    public int maxHeight;
    /** Position popups: screen position of the popup's top left corner; other popups: shift in px. */
    public int offsetX;
    public int offsetY;
    public XPopupCallback xPopupCallback;
}
