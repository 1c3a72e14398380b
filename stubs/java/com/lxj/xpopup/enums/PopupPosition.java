// Stand-in for XPopup (com.lxj.xpopup), not served here: where an attached popup goes relative to its anchor.
package com.lxj.xpopup.enums;

/**
 * XPopup also has Right, Top and Bottom.
 */
public enum PopupPosition {
    /** Left of the anchor, top edges aligned. */
    Left
}
