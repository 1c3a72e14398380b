// Stand-in for XPopup (com.lxj.xpopup), not served here: popup animations. The stand-in never animates.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    /**
     * XPopup also has scale, translate and scroll animations.
     */
    NoAnimation
}
