// Stand-in for the printer SDK's native serial port control (net.posprinter.serial), written from SerialPort.
package net.posprinter.serial;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens a serial device file for reading and writing. Line settings need native termios calls, which this
 * stand-in does not have: it asks the system's stty for the baud rate and raw mode when there is one; the extra
 * open flags of the native call are not needed for plain file streams.
 */
public class SerialControl {
    private final FileInputStream inputStream;
    private final FileOutputStream outputStream;

    public SerialControl(File device, int baudRate, int flags) throws IOException {
        if (!device.canRead() || !device.canWrite()) {
            throw new SecurityException("No read/write access to " + device);
        }
        configure(device, baudRate);
        inputStream = new FileInputStream(device);
        outputStream = new FileOutputStream(device, true);
    }

    private static void configure(File device, int baudRate) {
        if (!device.getPath().startsWith("/dev/")) {
            return;
        }
        try {
            Process process = new ProcessBuilder("stty", "-F", device.getPath(), String.valueOf(baudRate), "raw", "-echo")
                    .redirectErrorStream(true).start();
            process.waitFor();
        } catch (IOException e) {
            // no stty here: the device keeps its current settings
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public OutputStream getOutputStream() {
        return outputStream;
    }

    public void close() {
        try {
            inputStream.close();
        } catch (IOException ignored) {
        }
        try {
            outputStream.close();
        } catch (IOException ignored) {
        }
    }
}
