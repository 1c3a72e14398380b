/*
 * Checks that asking a PrinterOperator for its firmware time returns an empty string, rather than
 * throwing, when the control-transfer command type is used over a pipe that is not USB. The pipe
 * is an in-line stub that always reports connected, accepts every write and returns -1 from every
 * read.
 */
package com.sybero.sdk.command.sender;

import static org.junit.Assert.assertEquals;

import com.sybero.sdk.connection.Pipe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PrinterOperatorTest {

    @Test
    public void firmwareTimeOverControlTransferOnANonUsbPipeIsEmptyInsteadOfThrowing() {
        PrinterOperator operator = new PrinterOperator(new Pipe() {
            @Override public void close() { }
            @Override public boolean isConnected() { return true; }
            @Override public int open() { return 0; }
            @Override public int read(byte[] buffer, int offset, int length) { return -1; }
            @Override public boolean setTimeOut(int i) { return true; }
            @Override public boolean write(byte[] buffer, int offset, int length) { return true; }
        });
        // Set before the call so the firmware time query takes the control-transfer path.
        operator.commandType = PrinterOperator.TYPE_CTL_06;

        // The empty string is the only outcome accepted; any exception fails the test.
        assertEquals("", operator.getPrinterFirmwareVersionTime());
    }
}
