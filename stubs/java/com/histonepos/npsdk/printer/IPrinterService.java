// Stand-in for the self-checkout terminal's printer service interface (com.histonepos.npsdk, AIDL style), written
// from the app's calls.
package com.histonepos.npsdk.printer;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPrinterService extends IInterface {
    int checkStatus() throws RemoteException;

    /** WIDTH_MODE: WIDTH_MODE_58 or WIDTH_MODE_80 (paper width). */
    void setConfig(Bundle config) throws RemoteException;

    void beginTranscation() throws RemoteException;

    /** Ends the transaction and returns its id; nothing is printed before commit(id). */
    int endTranscation() throws RemoteException;

    void commit(int transactionId) throws RemoteException;

    /** align: 0 left, 1 centre, 2 right. */
    void addText(String text, int align) throws RemoteException;

    /** One row of columns sized by weight, each cell wrapped within its column. */
    void addTextsAutoWrap(int[] weights, int[] aligns, String[] texts) throws RemoteException;

    void addTextSizeDouble() throws RemoteException;

    void addTextSizeNormal() throws RemoteException;

    void setTextBold() throws RemoteException;

    void cancelTextBold() throws RemoteException;

    void addFeedLine(int lines) throws RemoteException;

    void addCut() throws RemoteException;

    void addBarcode(String data) throws RemoteException;

    void addQRCode(String data, int size) throws RemoteException;

    abstract class Stub extends Binder implements IPrinterService {
        private static final String DESCRIPTOR = "com.histonepos.npsdk.printer.IPrinterService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPrinterService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // A binder from another process gives null here, unlike an AIDL-generated Stub, which
            // wraps it in a proxy.
            return local instanceof IPrinterService ? (IPrinterService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
