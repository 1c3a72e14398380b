// Reader for the stand-in printers: turns an ESC/POS byte stream (what a receipt printer is sent) back into the
// text lines the paper would show. Used by the Sunmi print service stand-in for raw data.
package com.galronex.f8laike.stubs;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

/**
 * Text ends a line at LF and is placed by the alignment set with ESC a (on a line of the given width, fewer places
 * with double-width characters); other commands are skipped with their parameters. Raster images show as
 * "[image WxH]", bar codes as "[barcode] data", stored QR codes as "[QR code] data". Text still open at the end of
 * the data is ended as a line.
 */
public final class EscPosText {
    private static final int ESC = 0x1B;
    private static final int GS = 0x1D;
    private static final int FS = 0x1C;
    private static final int DLE = 0x10;

    private final byte[] data;
    private final Charset charset;
    private final int width;
    private final StringBuilder out = new StringBuilder();
    private final ByteArrayOutputStream text = new ByteArrayOutputStream();
    private int pos;
    private int align;
    private int widthTimes = 1;
    private String qrData = "";

    private EscPosText(byte[] data, Charset charset, int width, int align) {
        this.data = data;
        this.charset = charset;
        this.width = width;
        this.align = align;
    }

    public static String decode(byte[] data, Charset charset, int width) {
        return decode(data, charset, width, 0);
    }

    /** As decode(data, charset, width), starting with the given alignment (0 left, 1 centre, 2 right). */
    public static String decode(byte[] data, Charset charset, int width, int align) {
        EscPosText reader = new EscPosText(data, charset, width, align);
        reader.read();
        return reader.out.toString();
    }

    private void read() {
        while (pos < data.length) {
            int b = u(pos++);
            if (b == ESC) {
                esc();
            } else if (b == GS) {
                gs();
            } else if (b == FS) {
                fs();
            } else if (b == DLE) {
                pos += 2;
            } else if (b == '\n') {
                endLine();
            } else if (b == 0x0C) {
                endOpenLine();
            } else if (b >= 0x20) {
                text.write(b);
            }
        }
        endOpenLine();
    }

    private void esc() {
        int c = u(pos++);
        switch (c) {
            case '@':
                endOpenLine();
                align = 0;
                widthTimes = 1;
                break;
            case 'a':
                align = u(pos++) % 48;
                break;
            case '!':
                // Only the double-width bit counts here: n = 0x30 gives 2 and n = 0x08 gives 1.
                // Emphasis, double height, underline and font choice change nothing, while a
                // printer applies them.
                widthTimes = (u(pos++) & 0x20) != 0 ? 2 : 1;
                break;
            case 'J':
                endOpenLine();
                pos++;
                break;
            case 'd':
                for (int n = u(pos++); n > 0; n--) {
                    endLine();
                }
                break;
            case '2':
            case '<':
            case 'L':
            case 'S':
            case 0x0C:
                break;
            case 'p':
                pos += 3;
                break;
            case '$':
            case '\\':
            case 'c':
                pos += 2;
                break;
            case 'W':
                pos += 8;
                break;
            case '*': {
                int m = u(pos);
                int n = u(pos + 1) + u(pos + 2) * 256;
                pos += 3 + (m == 32 || m == 33 ? 3 * n : n);
                break;
            }
            default:
                pos++; // one-parameter commands: E - 3 M t R { SP G V T c ...
                break;
        }
    }

    private void gs() {
        int c = u(pos++);
        switch (c) {
            case '!':
                // The width factor is bits 4 to 6 plus one, so n = 0x11 gives 2. The height factor
                // in the low bits is ignored, while a printer prints taller characters.
                widthTimes = ((u(pos++) >> 4) & 7) + 1;
                break;
            case 'V': {
                int m = u(pos++);
                // A cut only ends the open line and leaves no mark in the text, while a printer
                // cuts the paper.
                endOpenLine();
                if (m == 65 || m == 66) {
                    pos++;
                }
                break;
            }
            case 'k':
                barcode();
                break;
            case 'v': {
                int xBytes = u(pos + 2) + u(pos + 3) * 256;
                int y = u(pos + 4) + u(pos + 5) * 256;
                pos += 6 + xBytes * y;
                endOpenLine();
                line("[image " + xBytes * 8 + "x" + y + "]", 1);
                break;
            }
            case '(':
                functionBlock();
                break;
            case '8': {
                long size = u(pos + 1) + (u(pos + 2) << 8) + ((long) u(pos + 3) << 16) + ((long) u(pos + 4) << 24);
                pos += 5 + (int) size;
                break;
            }
            case 'L':
            case 'W':
            case '$':
            case '\\':
            case 'P':
                pos += 2;
                break;
            default:
                pos++; // one-parameter commands: B H h w f a r ...
                break;
        }
    }

    private void fs() {
        int c = u(pos++);
        if (c == 'C' || c == '!' || c == '-' || c == 'W') {
            pos++;
        } else if (c == 'p') {
            pos += 2;
        }
        // FS & and FS . switch two-byte characters on and off and take no parameter
    }

    /** GS ( X pL pH ...: QR code data is kept and shown when the QR print function comes. */
    private void functionBlock() {
        int kind = u(pos);
        int size = u(pos + 1) + u(pos + 2) * 256;
        int body = pos + 3;
        pos = body + size;
        if (kind == 'k' && size >= 3 && u(body) == 0x31) {
            int fn = u(body + 1);
            if (fn == 0x50) {
                qrData = new String(data, body + 3, Math.max(0, Math.min(size - 3, data.length - body - 3)), charset);
            } else if (fn == 0x51) {
                endOpenLine();
                line("[QR code] " + qrData, align);
            }
        }
    }

    private void barcode() {
        int m = u(pos++);
        int start;
        int end;
        if (m <= 6) {
            start = pos;
            end = start;
            while (end < data.length && data[end] != 0) {
                end++;
            }
            pos = end + 1;
        } else {
            int n = u(pos++);
            start = pos;
            end = Math.min(data.length, start + n);
            pos = start + n;
        }
        String code = new String(data, start, end - start, charset);
        if (m == 73 && code.startsWith("{")) {
            code = code.substring(2);
        }
        endOpenLine();
        line("[barcode] " + code, align);
    }

    private void endOpenLine() {
        if (text.size() > 0) {
            endLine();
        }
    }

    private void endLine() {
        line(new String(text.toByteArray(), charset), align);
        text.reset();
    }

    private void line(String value, int alignment) {
        // Text wider than the line is not wrapped here: pad adds no spaces and the whole text
        // stays on one output line, while a printer carries it on to the next printed line.
        out.append(ReceiptLayout.align(value, Math.max(1, width / widthTimes), alignment)).append('\n');
    }

    private int u(int index) {
        return index < data.length ? data[index] & 0xFF : 0;
    }
}
