/*
 * Integer dot counts per inch, centimetre and millimetre at 180 dots per inch.
 */
package com.sybero.sdk.utils.Unit;

/**
 * 单位DPI常量类
 */
public final class DPI_180 {
    public static final int INCH = 180;
    public static final int CM = 70;
    public static final int MM = 7;
}
