/*
 * Wraps a list of BluetoothPrintTemplateEntity in a status/data/message envelope; data is null
 * when absent.
 */
package com.galronex.f8laike.entity.print;

import java.util.List;

public class BluetoothPrintTemplateListEntity {

    private int status;
    private List<BluetoothPrintTemplateEntity> data;
    private String message;

    public int getStatus() {
        return status;
    }

    public List<BluetoothPrintTemplateEntity> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
