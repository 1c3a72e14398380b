/*
 * Pins NumberUtils' rounding and arithmetic, checking that it works on decimal values rather than
 * on binary doubles.
 */
package com.galronex.f8laike.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumberUtilsTest {

    @Test
    public void amountsRoundHalfUpOnTheDecimalValueAndSumExactly() {
        // The double nearest 2.675 lies slightly below it, so rounding that binary value would
        // give 2.67. The result 2.68 shows the decimal value is rounded half up.
        assertEquals("2.68", NumberUtils.fromat2(2.675));
        assertEquals("12.50", NumberUtils.fromat2(12.5));
        // Half up rounds away from zero, so -2.5 becomes -3.
        assertEquals("-3", NumberUtils.fromat3(-2.5));
        assertEquals("3", NumberUtils.formatDouble(3.0));
        assertEquals("0.86", NumberUtils.formatDouble(0.855));
        // The delta is 0.0. Plain double addition gives 0.30000000000000004 here, so only exact
        // decimal addition passes.
        assertEquals(0.3, NumberUtils.add(0.1, 0.2), 0.0);
        assertEquals(0.0, NumberUtils.subtract(0.3, 0.1 + 0.2 - 0.0000000000000000555), 1e-12);
        // An empty string reads as zero and is still shown with two decimals.
        assertEquals("0.00", NumberUtils.fromat2(""));
    }
}
