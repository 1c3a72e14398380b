// Stand-in for the Sunmi POS terminal's built-in print service (com.sunmi.peripheral.printer), for the app's
// utils/printer/SunmiPrintHelper. Calls throw RemoteException as a service call does.
package com.sunmi.peripheral.printer;

import android.graphics.Bitmap;
import android.os.RemoteException;

public interface SunmiPrinterService {
    /** Resets alignment and font size and drops unprinted text. */
    void printerInit(InnerResultCallback callback) throws RemoteException;

    /** 1 when the printer is ready. */
    int updatePrinterState() throws RemoteException;

    /** 0 left, 1 centre, 2 right; applies to the line being printed. */
    void setAlignment(int alignment, InnerResultCallback callback) throws RemoteException;

    /** Font size in dots, 24 by default. */
    void setFontSize(float fontSize, InnerResultCallback callback) throws RemoteException;

    /** Prints text; a line is printed when a newline ends it. */
    void printText(String text, InnerResultCallback callback) throws RemoteException;

    void printTextWithFont(String text, String typeface, float fontSize, InnerResultCallback callback) throws RemoteException;

    /** One table row: widths are relative column widths, aligns 0 left, 1 centre, 2 right. */
    void printColumnsString(String[] texts, int[] widths, int[] aligns, InnerResultCallback callback) throws RemoteException;

    void printBarCode(String data, int symbology, int height, int width, int textPosition, InnerResultCallback callback)
            throws RemoteException;

    void printQRCode(String data, int moduleSize, int errorLevel, InnerResultCallback callback) throws RemoteException;

    void printBitmap(Bitmap bitmap, InnerResultCallback callback) throws RemoteException;

    /** Ends the current line and feeds lines - 1 more. */
    void lineWrap(int lines, InnerResultCallback callback) throws RemoteException;

    void cutPaper(InnerResultCallback callback) throws RemoteException;

    /** ESC/POS commands and GB18030 text, sent to the printer as they are. */
    void sendRAWData(byte[] data, InnerResultCallback callback) throws RemoteException;
}
