/*
 * Integer dot counts per inch, centimetre and millimetre at 203 dots per inch.
 */
package com.sybero.sdk.utils.Unit;

/**
 * 单位DPI常量类
 */
public final class DPI_203 {
    public static final int INCH = 203;
    public static final int CM = 80;
    public static final int MM = 8;
}
