// Stand-in for the printer SDK's ESC/POS command builder (net.posprinter.command), written from its callers in this
// tree (POSPrinter, TableBarcode) with the standard ESC/POS command set.
package net.posprinter.command;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.util.List;

import net.posprinter.model.AlgorithmType;

public final class EscPosCommands {
    private static final byte ESC = 0x1B;
    private static final byte GS = 0x1D;
    private static final byte FS = 0x1C;

    private EscPosCommands() {
    }

    /** ESC @ */
    public static byte[] initializePrinter() {
        return new byte[]{ESC, 0x40};
    }

    /** ESC a n: 0 left, 1 centre, 2 right. */
    public static byte[] setJustification(int n) {
        return new byte[]{ESC, 0x61, (byte) n};
    }

    /** ESC ! n: print mode bits (font B, emphasis, double height/width, underline). */
    public static byte[] setPrintMode(int n) {
        return new byte[]{ESC, 0x21, (byte) n};
    }

    /** ESC E n */
    public static byte[] setBold(int n) {
        return new byte[]{ESC, 0x45, (byte) n};
    }

    /** GS B n: white on black. */
    public static byte[] setInvert(int n) {
        return new byte[]{GS, 0x42, (byte) n};
    }

    /** ESC - n: 0 off, 1 one dot, 2 two dots. */
    public static byte[] setUnderline(int n) {
        return new byte[]{ESC, 0x2D, (byte) n};
    }

    /** GS ! n: width times in the high nibble, height times in the low nibble. */
    public static byte[] setCharacterSize(int n) {
        return new byte[]{GS, 0x21, (byte) n};
    }

    /** ESC M n */
    public static byte[] setFont(int n) {
        return new byte[]{ESC, 0x4D, (byte) n};
    }

    /** ESC t n: character code table. */
    public static byte[] setCodePage(int n) {
        return new byte[]{ESC, 0x74, (byte) n};
    }

    /** ESC R n: international character set. */
    public static byte[] setCharacterSet(int n) {
        return new byte[]{ESC, 0x52, (byte) n};
    }

    /** Two-byte (Chinese) character mode: FS & turns it on; with bit 3 of n set, FS . turns it off. */
    public static byte[] setSpecialCode(int n) {
        return (n & 0x08) == 0 ? new byte[]{FS, 0x26} : new byte[]{FS, 0x2E};
    }

    /** ESC SP n */
    public static byte[] setCharSpacing(byte n) {
        return new byte[]{ESC, 0x20, n};
    }

    /** ESC 2 */
    public static byte[] defaultLineSpacing() {
        return new byte[]{ESC, 0x32};
    }

    /** ESC 3 n */
    public static byte[] setLineSpacing(int n) {
        return new byte[]{ESC, 0x33, (byte) n};
    }

    /** ESC { n */
    public static byte[] setUpsideDown(int n) {
        return new byte[]{ESC, 0x7B, (byte) n};
    }

    /** ESC J n: print and feed n dots. */
    public static byte[] feedDots(int n) {
        return new byte[]{ESC, 0x4A, (byte) n};
    }

    /** ESC L */
    public static byte[] selectPageMode() {
        return new byte[]{ESC, 0x4C};
    }

    /** ESC S */
    public static byte[] selectStandardMode() {
        return new byte[]{ESC, 0x53};
    }

    /** FF: print the page-mode buffer and go back to standard mode. */
    public static byte[] formFeed() {
        return new byte[]{0x0C};
    }

    /** ESC W: print area in page mode. */
    public static byte[] setPrintArea(int xL, int xH, int yL, int yH, int dxL, int dxH, int dyL, int dyH) {
        return new byte[]{ESC, 0x57, (byte) xL, (byte) xH, (byte) yL, (byte) yH, (byte) dxL, (byte) dxH, (byte) dyL, (byte) dyH};
    }

    /** ESC T n: print direction in page mode. */
    public static byte[] setPrintDirection(int n) {
        return new byte[]{ESC, 0x54, (byte) n};
    }

    /** ESC $ nL nH: absolute horizontal position. */
    public static byte[] setHorizontalPosition(int nL, int nH) {
        return new byte[]{ESC, 0x24, (byte) nL, (byte) nH};
    }

    /** ESC \ nL nH: relative horizontal position. */
    public static byte[] setRelativePosition(int nL, int nH) {
        return new byte[]{ESC, 0x5C, (byte) nL, (byte) nH};
    }

    /** GS $ nL nH: absolute vertical position in page mode. */
    public static byte[] setAbsolutePosition(int nL, int nH) {
        return new byte[]{GS, 0x24, (byte) nL, (byte) nH};
    }

    /** GS \ nL nH: relative vertical position in page mode. */
    public static byte[] setRelativeVerticalPosition(int nL, int nH) {
        return new byte[]{GS, 0x5C, (byte) nL, (byte) nH};
    }

    /** GS H n: 0 none, 1 above, 2 below, 3 both. */
    public static byte[] setHriPosition(int n) {
        return new byte[]{GS, 0x48, (byte) n};
    }

    /** GS w n */
    public static byte[] setBarcodeWidth(int n) {
        return new byte[]{GS, 0x77, (byte) n};
    }

    /** GS h n */
    public static byte[] setBarcodeHeight(int n) {
        return new byte[]{GS, 0x68, (byte) n};
    }

    /**
     * GS k: systems 65-73 take a length byte, systems 0-6 end with NUL. The printer needs the encoded length; the
     * caller's length counts characters, which for bar code data (ASCII) is the same.
     */
    public static byte[] barcode(int system, int length, String data, String charset) {
        byte[] bytes = ByteUtil.encodeString(data, charset);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(GS);
        out.write(0x6B);
        out.write(system);
        if (system >= 65) {
            out.write(bytes.length);
            out.write(bytes, 0, bytes.length);
        } else {
            out.write(bytes, 0, bytes.length);
            out.write(0);
        }
        return out.toByteArray();
    }

    /**
     * QR code with GS ( k: model 2, module size, error correction level (48-51 = L, M, Q, H), store the data,
     * print it.
     */
    public static byte[] qrCode(int moduleSize, int level, String data, String charset) {
        byte[] bytes = ByteUtil.encodeString(data, charset);
        int storeLength = bytes.length + 3;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{GS, 0x28, 0x6B, 0x04, 0x00, 0x31, 0x41, 0x32, 0x00}, 0, 9);
        out.write(new byte[]{GS, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x43, (byte) moduleSize}, 0, 8);
        out.write(new byte[]{GS, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x45, (byte) level}, 0, 8);
        out.write(new byte[]{GS, 0x28, 0x6B, (byte) storeLength, (byte) (storeLength >> 8), 0x31, 0x50, 0x30}, 0, 8);
        out.write(bytes, 0, bytes.length);
        out.write(new byte[]{GS, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x51, 0x30}, 0, 8);
        return out.toByteArray();
    }

    /** ESC * m nL nH d1...dk: one line of a bit image. */
    public static byte[] bitImageData(int mode, int nL, int nH, byte[] data) {
        byte[] cmd = new byte[5 + data.length];
        cmd[0] = ESC;
        cmd[1] = 0x2A;
        cmd[2] = (byte) mode;
        cmd[3] = (byte) nL;
        cmd[4] = (byte) nH;
        System.arraycopy(data, 0, cmd, 5, data.length);
        return cmd;
    }

    /**
     * FS q n: stores the images, each scaled to the given width in dots, as NV bit images 1..n. Each image is sent
     * as xL xH yL yH (its size in units of 8 dots) and its dots column by column, 8 vertical dots a byte.
     */
    public static byte[] bitmapsCommand(List<Bitmap> bitmaps, int width, AlgorithmType type) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(FS);
        out.write(0x71);
        out.write(bitmaps.size());
        for (Bitmap bitmap : bitmaps) {
            Bitmap scaled = BitmapUtils.scaleBitmap(bitmap, width);
            int w = scaled.getWidth();
            int h = scaled.getHeight();
            int xUnits = (w + 7) / 8;
            int yUnits = (h + 7) / 8;
            byte[] rows = BitmapRaster.rasterCommandFlagged(scaled, type, false);
            out.write(new byte[]{(byte) xUnits, (byte) (xUnits >> 8), (byte) yUnits, (byte) (yUnits >> 8)}, 0, 4);
            for (int x = 0; x < xUnits * 8; x++) {
                for (int yb = 0; yb < yUnits; yb++) {
                    int b = 0;
                    for (int bit = 0; bit < 8; bit++) {
                        int y = yb * 8 + bit;
                        if (y < h && (rows[y * xUnits + x / 8] & (0x80 >> (x % 8))) != 0) {
                            b |= 0x80 >> bit;
                        }
                    }
                    out.write(b);
                }
            }
            if (scaled != bitmap) {
                scaled.recycle();
            }
        }
        return out.toByteArray();
    }

    /** FS p n m: print NV bit image n in mode m. */
    public static byte[] printNvBitmap(int n, int m) {
        return new byte[]{FS, 0x70, (byte) n, (byte) m};
    }

    /** ESC p m t1 t2: cash drawer pulse on pin m, on and off times in 2 ms units. */
    public static byte[] pulse(int m, int t1, int t2) {
        return new byte[]{ESC, 0x70, (byte) m, (byte) t1, (byte) t2};
    }

    /** GS V m: 0/48 full cut, 1/49 partial cut. */
    public static byte[] cutPaper(int m) {
        return new byte[]{GS, 0x56, (byte) m};
    }

    /** GS V m n: m 65 (full) or 66 (partial), feed n and cut. */
    public static byte[] cut(int m, int n) {
        return new byte[]{GS, 0x56, (byte) m, (byte) n};
    }

    /** GS a n: automatic status back. */
    public static byte[] setAutoStatus(int n) {
        return new byte[]{GS, 0x61, (byte) n};
    }

    /** DLE EOT n: real-time status (1 printer, 2 off-line, 3 error, 4 paper sensor). */
    public static byte[] realTimeStatus(int n) {
        return new byte[]{0x10, 0x04, (byte) n};
    }
}
