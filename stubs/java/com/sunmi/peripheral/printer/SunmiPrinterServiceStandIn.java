// Stand-in for the Sunmi POS terminal's built-in printer (com.sunmi.peripheral.printer): it lays the print out as
// text lines on 58 mm paper and keeps it in memory, for tests to read with getPrinted().
package com.sunmi.peripheral.printer;

import android.graphics.Bitmap;
import android.os.RemoteException;

import com.galronex.f8laike.stubs.EscPosText;
import com.galronex.f8laike.stubs.ReceiptLayout;

import java.nio.charset.Charset;

/**
 * Every callback reports success, even though nothing reaches paper here.
 */
public class SunmiPrinterServiceStandIn implements SunmiPrinterService {
    /** Characters of the default 24-dot font on a line of 58 mm paper. */
    private static final int COLUMNS_AT_24 = 32;
    /** The terminal's printer reads raw text as GB18030. */
    private static final Charset GB18030 = Charset.forName("GB18030");
    private static final StringBuilder PRINTED = new StringBuilder();

    private final StringBuilder line = new StringBuilder();
    private int alignment;
    private float fontSize = 24f;

    /** Everything printed so far, as text lines. */
    public static String getPrinted() {
        synchronized (PRINTED) {
            return PRINTED.toString();
        }
    }

    public static void clearPrinted() {
        synchronized (PRINTED) {
            PRINTED.setLength(0);
        }
    }

    @Override
    public synchronized void printerInit(InnerResultCallback callback) throws RemoteException {
        line.setLength(0);
        alignment = 0;
        fontSize = 24f;
        done(callback);
    }

    @Override
    public int updatePrinterState() {
        // Always reports 1, whatever the paper or cover state; the terminal's own service reports
        // the printer's current state.
        return 1;
    }

    @Override
    public synchronized void setAlignment(int align, InnerResultCallback callback) throws RemoteException {
        alignment = align;
        done(callback);
    }

    @Override
    public synchronized void setFontSize(float size, InnerResultCallback callback) throws RemoteException {
        fontSize = size;
        done(callback);
    }

    @Override
    public synchronized void printText(String text, InnerResultCallback callback) throws RemoteException {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\n') {
                endLine();
            } else {
                line.append(c);
            }
        }
        done(callback);
    }

    @Override
    public synchronized void printTextWithFont(String text, String typeface, float size, InnerResultCallback callback)
            throws RemoteException {
        // The typeface is ignored here; the size only sets the width of the lines this text ends.
        float previous = fontSize;
        fontSize = size;
        printText(text, null);
        fontSize = previous;
        done(callback);
    }

    @Override
    public synchronized void printColumnsString(String[] texts, int[] widths, int[] aligns, InnerResultCallback callback)
            throws RemoteException {
        endPendingLine();
        print(ReceiptLayout.columns(texts, widths, aligns, lineWidth()));
        done(callback);
    }

    @Override
    public synchronized void printBarCode(String data, int symbology, int height, int width, int textPosition,
                                          InnerResultCallback callback) throws RemoteException {
        // Barcodes, QR codes and bitmaps each become one aligned text line here, not printed
        // graphics.
        printMarker("[barcode] " + data);
        done(callback);
    }

    @Override
    public synchronized void printQRCode(String data, int moduleSize, int errorLevel, InnerResultCallback callback)
            throws RemoteException {
        printMarker("[QR code] " + data);
        done(callback);
    }

    @Override
    public synchronized void printBitmap(Bitmap bitmap, InnerResultCallback callback) throws RemoteException {
        printMarker("[image " + bitmap.getWidth() + "x" + bitmap.getHeight() + "]");
        done(callback);
    }

    @Override
    public synchronized void lineWrap(int lines, InnerResultCallback callback) throws RemoteException {
        for (int i = 0; i < lines; i++) {
            endLine();
        }
        done(callback);
    }

    @Override
    public synchronized void cutPaper(InnerResultCallback callback) throws RemoteException {
        // No paper is cut here; the call only ends any pending line.
        endPendingLine();
        done(callback);
    }

    @Override
    public synchronized void sendRAWData(byte[] data, InnerResultCallback callback) throws RemoteException {
        endPendingLine();
        print(EscPosText.decode(data, GB18030, lineWidth(), alignment));
        done(callback);
    }

    private void printMarker(String text) {
        endPendingLine();
        print(ReceiptLayout.align(text, lineWidth(), alignment) + "\n");
    }

    private void endPendingLine() {
        if (line.length() > 0) {
            endLine();
        }
    }

    private void endLine() {
        print(ReceiptLayout.align(line.toString(), lineWidth(), alignment) + "\n");
        line.setLength(0);
    }

    private int lineWidth() {
        return Math.max(1, Math.round(COLUMNS_AT_24 * 24f / fontSize));
    }

    private static void print(String text) {
        synchronized (PRINTED) {
            PRINTED.append(text);
        }
    }

    private static void done(InnerResultCallback callback) throws RemoteException {
        if (callback != null) {
            callback.onRunResult(true);
        }
    }
}
