/*
 * Integer dot counts per inch, centimetre and millimetre at 300 dots per inch.
 */
package com.sybero.sdk.utils.Unit;

/**
 * 单位DPI常量类
 */
public final class DPI_300 {
    public static final int INCH = 300;
    public static final int CM = 118;
    public static final int MM = 12;
}
