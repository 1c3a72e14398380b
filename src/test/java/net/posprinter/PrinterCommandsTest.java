/*
 * Tests the command bytes and text that POSPrinter, TSPLPrinter, ZPLPrinter and PTable send, by
 * giving each a proxy connection that records what reaches sendData. The sent buffer is per test,
 * since JUnit makes a new instance per test method. Each test builds a printer on that connection,
 * calls one or two commands, and compares the recorded output as raw bytes or as GBK text. The
 * status test uses its own replying proxy and waits for an asynchronous callback.
 */
package net.posprinter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import android.os.Looper;

import net.posprinter.model.PTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PrinterCommandsTest {

    /**
     * Collects every byte array passed to sendData, in call order.
     */
    private final ByteArrayOutputStream sent = new ByteArrayOutputStream();

    /** A connection that keeps every byte array handed to sendData. */
    private final IDeviceConnection connection = (IDeviceConnection) Proxy.newProxyInstance(
            IDeviceConnection.class.getClassLoader(), new Class<?>[]{IDeviceConnection.class},
            (proxy, method, args) -> {
                // Only sendData calls with a byte array are recorded; every other method call
                // returns null.
                if (method.getName().equals("sendData") && args[0] instanceof byte[]) {
                    sent.write((byte[]) args[0]);
                }
                return null;
            });

    private String sentText() {
        // Decoded as GBK so Chinese text sent by PTable compares as characters.
        return new String(sent.toByteArray(), Charset.forName("GBK"));
    }

    @Test
    public void pdf417StoresTheDataWithItsLengthAndPrintsIt() {
        POSPrinter printer = new POSPrinter(connection);
        printer.setCharSet("GBK");

        printer.printPDF417("AB");

        byte[] bytes = sent.toByteArray();
        // Only the last 18 bytes are compared, so whatever the call sends before them does not
        // matter.
        byte[] tail = Arrays.copyOfRange(bytes, bytes.length - 18, bytes.length);
        assertArrayEquals(new byte[]{0x1D, 0x28, 0x6B, 0x05, 0x00, 0x30, 0x50, 0x30, 'A', 'B',
                0x1D, 0x28, 0x6B, 0x03, 0x00, 0x30, 0x51, 0x30}, tail);
    }

    @Test
    public void pdf417SelectsTheErrorCorrectionLevelWithTheModeByteItIsGiven() {
        POSPrinter printer = new POSPrinter(connection);
        printer.setCharSet("GBK");

        printer.printPDF417("AB");

        byte[] bytes = sent.toByteArray();
        // The nine bytes just before that 18-byte tail are the option command this test pins down.
        byte[] options = Arrays.copyOfRange(bytes, bytes.length - 27, bytes.length - 18);
        assertArrayEquals(new byte[]{0x1D, 0x28, 0x6B, 0x04, 0x00, 0x30, 0x45, 0x30, 0x30}, options);
    }

    @Test
    public void statusFlagsAreReadFromTheUsualFourByteReply() throws Exception {
        // The proxy answers every readSync with the same four-byte reply and returns null for
        // everything else.
        IDeviceConnection replying = (IDeviceConnection) Proxy.newProxyInstance(
                IDeviceConnection.class.getClassLoader(), new Class<?>[]{IDeviceConnection.class},
                (proxy, method, args) -> method.getName().equals("readSync")
                        ? new byte[]{0x10, (byte) 0x90, 0x08, 0x00} : null);
        // MIN_VALUE marks that the callback has not fired yet.
        AtomicInteger status = new AtomicInteger(Integer.MIN_VALUE);

        new POSPrinter(replying).printerStatusII(status::set);
        // The status arrives asynchronously, so the loop sleeps 20 ms and runs the main looper up
        // to 100 times, about two seconds, stopping early once the value changes.
        for (int i = 0; i < 100 && status.get() == Integer.MIN_VALUE; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(0x40, status.get());
    }

    @Test
    public void tsplClsAndCutSendTheirCommands() {
        new TSPLPrinter(connection).cls().cut();

        assertEquals("CLS\r\nCUT\r\n", sentText());
    }

    @Test
    public void tsplMillimetreSizeAndGapCarryTheMmUnit() {
        new TSPLPrinter(connection).sizeMm(70.0, 40.0).gapMm(2.0, 0.0);

        assertEquals("SIZE 70.0 mm,40.0 mm\r\nGAP 2.0 mm,0.0 mm\r\n", sentText());
    }

    @Test
    public void zplBarcodeWithFirstAndLastCharactersAsParametersKeepsAllDataBetweenThem() {
        new ZPLPrinter(connection).addBarcode(0, 2, "", "", (byte) 2, "A123B", 2, 50);

        // With empty first and last parameters, the sent line must end with the data reordered as
        // shown, with no characters dropped.
        assertTrue(sentText(), sentText().endsWith("AB123\r\n"));
    }

    @Test
    public void tableCellWiderThanItsColumnIsWrappedInsteadOfRecursingForever() throws Exception {
        // A one-column table two units wide with a two-character cell; the expected output puts
        // one character per line.
        new PTable(new String[]{"名称"}, new Integer[]{2}).print(connection, "GBK");

        assertEquals("名\n称\n", sentText());
    }
}
