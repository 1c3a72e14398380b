/*
 * Declares an empty final class in this package, with no fields or methods.
 */
package com.galronex.f8laike.customview.popuwindow;

public final class CouponSendPopupWindow$$ExternalSyntheticBackport0 {
}
