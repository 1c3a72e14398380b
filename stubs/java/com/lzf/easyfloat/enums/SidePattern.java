// Stand-in for EasyFloat (com.lzf.easyfloat), not served here: where a dragged float settles.
package com.lzf.easyfloat.enums;

/**
 * EasyFloat also has DEFAULT and other side values.
 */
public enum SidePattern {
    /** After a drag the float moves to the nearer of the left and right edges. */
    RESULT_HORIZONTAL
}
