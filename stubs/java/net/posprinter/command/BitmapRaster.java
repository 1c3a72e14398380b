// Stand-in for the printer SDK's image-to-dots encoder (net.posprinter.command), written from its callers in this
// tree with the standard ESC/POS image commands (GS v 0, GS ( L, ESC *, ESC J).
package net.posprinter.command;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;

import net.posprinter.model.AlgorithmType;

public final class BitmapRaster {
    /** Grey level below which a dot of a plain conversion (AlgorithmType.None) is black. */
    private static final int MID_GREY = 128;
    /** Grey level below which a dot that is not black goes to the second colour of a two-colour print. */
    private static final int COLOUR_CUT = 230;

    private BitmapRaster() {
    }

    /** ESC/POS "GS v 0" raster image; nWidthTimes 0 normal, 1 double width, 2 double height, 3 both. */
    public static byte[] rasterImageCommand(int nWidthTimes, Bitmap bitmap, AlgorithmType type) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        return rasterBand(nWidthTimes, packRows(blackDots(greys(bitmap), type), w, h, false), (w + 7) / 8, h);
    }

    /**
     * The image's dots as rows of bytes, eight dots a byte, first dot in the high bit, with no command around
     * them. A set bit is black; with inverted set a set bit is white (TSPL BITMAP counts 0 as a printed dot).
     */
    public static byte[] rasterCommandFlagged(Bitmap bitmap, AlgorithmType type, boolean inverted) {
        return packRows(blackDots(greys(bitmap), type), bitmap.getWidth(), bitmap.getHeight(), inverted);
    }

    /**
     * Two-colour image with ESC/POS "GS ( L" graphics: dots darker than the threshold go to colour 1 (black), other
     * dots that are not near white go to colour 2 (red on two-colour printers); then the buffer is printed.
     */
    public static byte[] colorRasterCommand(int nWidthTimes, Bitmap bitmap, int blackThreshold) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] greys = greys(bitmap);
        boolean[] black = new boolean[greys.length];
        boolean[] colour = new boolean[greys.length];
        for (int i = 0; i < greys.length; i++) {
            black[i] = greys[i] < blackThreshold;
            colour[i] = !black[i] && greys[i] < COLOUR_CUT;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeGraphics(out, nWidthTimes, 49, packRows(black, w, h, false), w, h);
        writeGraphics(out, nWidthTimes, 50, packRows(colour, w, h, false), w, h);
        out.write(new byte[]{0x1D, 0x28, 0x4C, 0x02, 0x00, 0x30, 0x32}, 0, 7);
        return out.toByteArray();
    }

    /**
     * The image as "GS v 0" bands where each run of blank rows is sent as a paper feed (ESC J) instead of white
     * dots, which keeps receipts with white space short.
     */
    public static byte[] runLengthCommand(int nWidthTimes, Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int rowBytes = (w + 7) / 8;
        byte[] rows = packRows(blackDots(greys(bitmap), AlgorithmType.None), w, h, false);
        int rowHeight = (nWidthTimes & 2) != 0 ? 2 : 1;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int y = 0;
        while (y < h) {
            int start = y;
            boolean blank = isBlankRow(rows, y, rowBytes);
            while (y < h && isBlankRow(rows, y, rowBytes) == blank) {
                y++;
            }
            if (blank) {
                for (int dots = (y - start) * rowHeight; dots > 0; dots -= 255) {
                    out.write(new byte[]{0x1B, 0x4A, (byte) Math.min(dots, 255)}, 0, 3);
                }
            } else {
                byte[] band = new byte[(y - start) * rowBytes];
                System.arraycopy(rows, start * rowBytes, band, 0, band.length);
                byte[] cmd = rasterBand(nWidthTimes, band, rowBytes, y - start);
                out.write(cmd, 0, cmd.length);
            }
        }
        return out.toByteArray();
    }

    /** Data of an 8-dot "ESC *" line: one byte a column, top dot in the high bit, width columns. */
    public static byte[] packMonochromeRows(Bitmap strip, int width) {
        return packColumns(strip, width, 1);
    }

    /** Data of a 24-dot "ESC *" line: three bytes a column, top dot in the high bit of the first, width columns. */
    public static byte[] packColumnBytes(Bitmap strip, int width) {
        return packColumns(strip, width, 3);
    }

    private static byte[] packColumns(Bitmap strip, int width, int bytesPerColumn) {
        int w = strip.getWidth();
        int h = Math.min(strip.getHeight(), bytesPerColumn * 8);
        boolean[] black = blackDots(greys(strip), AlgorithmType.None);
        byte[] data = new byte[width * bytesPerColumn];
        for (int x = 0; x < Math.min(w, width); x++) {
            for (int y = 0; y < h; y++) {
                if (black[y * w + x]) {
                    data[x * bytesPerColumn + y / 8] |= (byte) (0x80 >> (y % 8));
                }
            }
        }
        return data;
    }

    private static byte[] rasterBand(int nWidthTimes, byte[] rows, int rowBytes, int height) {
        byte[] cmd = new byte[8 + rows.length];
        cmd[0] = 0x1D;
        cmd[1] = 0x76;
        cmd[2] = 0x30;
        cmd[3] = (byte) (nWidthTimes & 3);
        cmd[4] = (byte) (rowBytes & 0xFF);
        cmd[5] = (byte) ((rowBytes >> 8) & 0xFF);
        cmd[6] = (byte) (height & 0xFF);
        cmd[7] = (byte) ((height >> 8) & 0xFF);
        System.arraycopy(rows, 0, cmd, 8, rows.length);
        return cmd;
    }

    /** "GS ( L" (or "GS 8 L" when too long) function 112: store raster graphics of one colour in the buffer. */
    private static void writeGraphics(ByteArrayOutputStream out, int nWidthTimes, int colour, byte[] rows, int w, int h) {
        int size = 10 + rows.length;
        if (size <= 0xFFFF) {
            out.write(new byte[]{0x1D, 0x28, 0x4C, (byte) size, (byte) (size >> 8)}, 0, 5);
        } else {
            out.write(new byte[]{0x1D, 0x38, 0x4C, (byte) size, (byte) (size >> 8), (byte) (size >> 16), (byte) (size >> 24)}, 0, 7);
        }
        byte bx = (byte) ((nWidthTimes & 1) != 0 ? 2 : 1);
        byte by = (byte) ((nWidthTimes & 2) != 0 ? 2 : 1);
        out.write(new byte[]{0x30, 0x70, 0x30, bx, by, (byte) colour, (byte) w, (byte) (w >> 8), (byte) h, (byte) (h >> 8)}, 0, 10);
        out.write(rows, 0, rows.length);
    }

    private static boolean isBlankRow(byte[] rows, int y, int rowBytes) {
        for (int i = y * rowBytes; i < (y + 1) * rowBytes; i++) {
            if (rows[i] != 0) {
                return false;
            }
        }
        return true;
    }

    private static byte[] packRows(boolean[] black, int w, int h, boolean inverted) {
        int rowBytes = (w + 7) / 8;
        byte[] data = new byte[rowBytes * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < rowBytes * 8; x++) {
                boolean dot = x < w && black[y * w + x];
                if (dot != inverted) {
                    data[y * rowBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return data;
    }

    private static boolean[] blackDots(int[] greys, AlgorithmType type) {
        int cut = MID_GREY;
        if (type == AlgorithmType.Threshold && greys.length > 0) {
            long sum = 0;
            for (int g : greys) {
                sum += g;
            }
            cut = (int) (sum / greys.length);
        }
        boolean[] black = new boolean[greys.length];
        for (int i = 0; i < greys.length; i++) {
            black[i] = greys[i] < cut;
        }
        return black;
    }

    /** Grey level (0 black .. 255 white) of each pixel, row by row; transparent pixels count as white paper. */
    private static int[] greys(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int luma = (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000;
            int alpha = Color.alpha(p);
            pixels[i] = (luma * alpha + 255 * (255 - alpha)) / 255;
        }
        return pixels;
    }
}
