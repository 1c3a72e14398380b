/*
 * Concatenates two byte arrays into a new one for building printer command sequences piece by
 * piece; neither input is modified.
 */
package com.galronex.f8laike.utils.printer;

/**
 * Byte-array helpers for printer commands.
 */
public class BytesUtil {

    /** a followed by b; a null part counts as empty. */
    public static byte[] byteMerger(byte[] a, byte[] b) {
        byte[] first = a == null ? new byte[0] : a;
        byte[] second = b == null ? new byte[0] : b;
        byte[] out = new byte[first.length + second.length];
        System.arraycopy(first, 0, out, 0, first.length);
        System.arraycopy(second, 0, out, first.length, second.length);
        return out;
    }
}
