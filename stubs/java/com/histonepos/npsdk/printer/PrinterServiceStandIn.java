// Stand-in for the self-checkout terminal's built-in printer (com.histonepos.npsdk): it lays receipts out as text
// lines and keeps every committed receipt in memory, for tests to read with getPrinted().
package com.histonepos.npsdk.printer;

import android.os.Bundle;

import com.galronex.f8laike.stubs.ReceiptLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrinterServiceStandIn extends IPrinterService.Stub {
    private static final List<String> PRINTED = Collections.synchronizedList(new ArrayList<>());

    private final StringBuilder page = new StringBuilder();
    private final Map<Integer, String> ended = new HashMap<>();
    private int nextTransactionId = 1;
    private boolean inTransaction;
    private boolean doubleSize;
    private int columns = 32;

    /** The receipts printed so far, oldest first, each as the text lines it printed. */
    public static List<String> getPrinted() {
        synchronized (PRINTED) {
            return new ArrayList<>(PRINTED);
        }
    }

    public static void clearPrinted() {
        PRINTED.clear();
    }

    @Override
    public int checkStatus() {
        return 0;
    }

    @Override
    public synchronized void setConfig(Bundle config) {
        String widthMode = config.getString("WIDTH_MODE");
        if ("WIDTH_MODE_80".equals(widthMode)) {
            columns = 48;
        } else if ("WIDTH_MODE_58".equals(widthMode)) {
            columns = 32;
        }
    }

    @Override
    public synchronized void beginTranscation() {
        page.setLength(0);
        inTransaction = true;
    }

    @Override
    public synchronized int endTranscation() {
        int id = nextTransactionId++;
        ended.put(id, page.toString());
        page.setLength(0);
        inTransaction = false;
        return id;
    }

    @Override
    public synchronized void commit(int transactionId) {
        String receipt = ended.remove(transactionId);
        if (receipt != null) {
            PRINTED.add(receipt);
        }
    }

    @Override
    public synchronized void addText(String text, int align) {
        String[] lines = text.split("\n", -1);
        for (int i = 0; i < lines.length; i++) {
            boolean complete = i < lines.length - 1;
            page.append(complete ? ReceiptLayout.align(lines[i], lineWidth(), align) : lines[i]);
            if (complete) {
                page.append('\n');
            }
        }
        flushOutsideTransaction();
    }

    @Override
    public synchronized void addTextsAutoWrap(int[] weights, int[] aligns, String[] texts) {
        page.append(ReceiptLayout.columns(texts, weights, aligns, lineWidth()));
        flushOutsideTransaction();
    }

    @Override
    public synchronized void addTextSizeDouble() {
        doubleSize = true;
    }

    @Override
    public synchronized void addTextSizeNormal() {
        doubleSize = false;
    }

    @Override
    public void setTextBold() {
        // bold changes the look of the dots, not the text kept here
    }

    @Override
    public void cancelTextBold() {
        // see setTextBold
    }

    @Override
    public synchronized void addFeedLine(int lines) {
        for (int i = 0; i < lines; i++) {
            page.append('\n');
        }
        flushOutsideTransaction();
    }

    @Override
    public void addCut() {
        // the paper is cut after the receipt; nothing is printed
    }

    @Override
    public synchronized void addBarcode(String data) {
        page.append(ReceiptLayout.align("[barcode] " + data, lineWidth(), 1)).append('\n');
        flushOutsideTransaction();
    }

    @Override
    public synchronized void addQRCode(String data, int size) {
        page.append(ReceiptLayout.align("[QR code] " + data, lineWidth(), 1)).append('\n');
        flushOutsideTransaction();
    }

    private void flushOutsideTransaction() {
        if (!inTransaction && page.length() > 0) {
            PRINTED.add(page.toString());
            page.setLength(0);
        }
    }

    /** Characters a line holds at the current text size; a double-size character takes two places. */
    private int lineWidth() {
        return doubleSize ? columns / 2 : columns;
    }
}
