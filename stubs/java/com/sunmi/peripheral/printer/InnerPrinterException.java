// Stand-in for the Sunmi POS terminal's print service SDK (com.sunmi.peripheral.printer): binding failure.
package com.sunmi.peripheral.printer;

public class InnerPrinterException extends Exception {
    public InnerPrinterException(String message) {
        super(message);
    }
}
