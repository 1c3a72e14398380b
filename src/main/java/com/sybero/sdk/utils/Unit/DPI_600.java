/*
 * Integer dot counts per inch, centimetre and millimetre at 600 dots per inch.
 */
package com.sybero.sdk.utils.Unit;

/**
 * 单位DPI常量类
 */
public class DPI_600 {
    public static final int INCH = 600;
    public static final int CM = 236;
    public static final int MM = 24;
}
