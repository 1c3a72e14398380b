/*
 * Each method returns a new byte array holding one ESC/POS command, so callers can join them with
 * BytesUtil.byteMerger and send the result to a printer. Out-of-range arguments are clamped into
 * the ranges the commands accept rather than rejected. printBitmap and getPrintBarCode build
 * variable-length commands from image pixels and text.
 */
package com.galronex.f8laike.utils.printer;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * ESC/POS command bytes for receipt printers.
 */
public class ESCUtil {

    private static final byte ESC = 0x1B;
    private static final byte FS = 0x1C;
    private static final byte GS = 0x1D;
    private static final byte LF = 0x0A;

    /** ESC @: reset the printer. */
    public static byte[] init_printer() {
        return new byte[]{ESC, 0x40};
    }

    /** FS &amp; + FS C n: Chinese character mode with code system n (the app uses 1). */
    public static byte[] setCodeSystem(byte codeSystem) {
        return new byte[]{FS, 0x26, FS, 0x43, codeSystem};
    }

    /** ESC a 0 */
    public static byte[] alignLeft() {
        return new byte[]{ESC, 0x61, 0};
    }

    /** ESC a 1 */
    public static byte[] alignCenter() {
        return new byte[]{ESC, 0x61, 1};
    }

    /** ESC E 1 */
    public static byte[] boldOn() {
        return new byte[]{ESC, 0x45, 1};
    }

    /** ESC E 0 */
    public static byte[] boldOff() {
        return new byte[]{ESC, 0x45, 0};
    }

    /** {@code lines} line feeds. */
    public static byte[] nextLine(int lines) {
        // A negative count gives an empty array, so nothing is added to the command stream.
        byte[] out = new byte[Math.max(0, lines)];
        Arrays.fill(out, LF);
        return out;
    }

    /** ESC 2: default line spacing. */
    public static byte[] setDefaultLineSpace() {
        return new byte[]{ESC, 0x32};
    }

    /** ESC 3 n: line spacing of n dots (0 for gapless raster images). */
    public static byte[] setLineSpace(int dots) {
        // Clamped to 0..255 because the parameter is a single byte, so 300 becomes 255.
        return new byte[]{ESC, 0x33, (byte) Math.max(0, Math.min(255, dots))};
    }

    /**
     * GS v 0: the bitmap as a raster image. Pixels darker than middle grey print black; transparent
     * pixels count as white.
     */
    public static byte[] printBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Each row is padded to whole bytes: a 384 px wide image takes 48 bytes per row, a 385 px
        // one takes 49.
        int bytesPerRow = (width + 7) / 8;
        byte[] out = new byte[8 + bytesPerRow * height];
        out[0] = GS;
        out[1] = 0x76;
        out[2] = 0x30;
        out[3] = 0;
        // Width in bytes and height in dots follow as 16-bit values, low byte first; the mode byte
        // before them is 0.
        out[4] = (byte) (bytesPerRow & 0xFF);
        out[5] = (byte) ((bytesPerRow >> 8) & 0xFF);
        out[6] = (byte) (height & 0xFF);
        out[7] = (byte) ((height >> 8) & 0xFF);
        int[] row = new int[width];
        for (int y = 0; y < height; y++) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x++) {
                int c = row[x];
                // Integer weighted average with weights summing to 1000; pure red (255,0,0) gives
                // 76, so it prints black.
                int luminance = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
                if (Color.alpha(c) >= 128 && luminance < 128) {
                    // The leftmost pixel of each group of 8 is the byte's highest bit, so x = 10
                    // sets 0x20 in byte 1 of its row.
                    out[8 + y * bytesPerRow + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return out;
    }

    /**
     * A barcode: GS H (text position), GS h (height), GS w (module width), then GS k with the
     * symbology in function B form. Symbology: 0 UPC-A, 1 UPC-E, 2 EAN-13, 3 EAN-8, 4 CODE39,
     * 5 ITF, 6 CODABAR, 7 CODE93, 8 CODE128. Text position: 0 none, 1 above, 2 below, 3 both.
     */
    public static byte[] getPrintBarCode(String data, int symbology, int height, int width, int textPosition) {
        // Symbology numbers outside 0..8 fall back to 8, CODE128.
        int type = symbology < 0 || symbology > 8 ? 8 : symbology;
        String content = data == null ? "" : data;
        // CODE128 data has to start with a code set selector; text without a leading brace gets
        // {B, so 12345 is sent as {B12345.
        if (type == 8 && !content.startsWith("{")) {
            content = "{B" + content;
        }
        byte[] bytes = content.getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(GS);
        out.write(0x48);
        out.write(Math.max(0, Math.min(3, textPosition)));
        out.write(GS);
        out.write(0x68);
        out.write(Math.max(1, Math.min(255, height)));
        out.write(GS);
        out.write(0x77);
        out.write(Math.max(1, Math.min(6, width)));
        out.write(GS);
        out.write(0x6B);
        // 65 + type selects the function B form, which takes an explicit length byte instead of a
        // closing NUL; length and data are both capped at 255 bytes.
        out.write(65 + type);
        out.write(Math.min(255, bytes.length));
        out.write(bytes, 0, Math.min(255, bytes.length));
        return out.toByteArray();
    }
}
