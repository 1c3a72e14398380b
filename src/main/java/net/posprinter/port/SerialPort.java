/*
 * Serial-line implementation of PrinterPort. openPort builds a SerialControl from a device path
 * and baud rate and keeps its input and output streams; the read methods check available() first,
 * so they do not block waiting for input. It sets the inherited opened flag on success and clears
 * it on close or write failure, which stops the send and read loops in PrinterPort. Stream errors
 * while reading go to reportConnectionLost, so the base class notifies the listener and closes.
 */
package net.posprinter.port;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.posprinter.command.PosLogger;
import net.posprinter.result.PortResult;
import net.posprinter.result.PortStatus;
import net.posprinter.serial.SerialControl;

public class SerialPort extends PrinterPort {
    private SerialControl serialControl;
    private OutputStream outputStream;
    private InputStream inputStream;

    public SerialPort() {
    }

    // info is "devicePath,baudRate"
    public PortResult openPort(String info) {
        try {
            // Fields after the second are ignored. A non-numeric baud rate throws
            // NumberFormatException, which the catch turns into OpenPortFailed.
            String[] split = info.split(",");
            if (split.length >= 2) {
                this.serialControl = new SerialControl(new File(split[0]), Integer.parseInt(split[1]), 0);
                this.outputStream = this.serialControl.getOutputStream();
                this.inputStream = this.serialControl.getInputStream();
                // PrinterPort relies on this flag being set here before it reports success.
                this.opened = true;
                return new PortResult(PortStatus.OpenPortSuccess, "Open Serial port success !\n");
            } else {
                return new PortResult(PortStatus.OpenPortFailed, "info Format error!");
            }
        } catch (Exception e) {
            PosLogger.logInfoTagged("SerialPort", "OpenPort Exception:" + e.getMessage());
            e.printStackTrace();
            return new PortResult(PortStatus.OpenPortFailed, e.getMessage());
        }
    }

    public void clearInput() {
        super.clearInput();

        // Discards input that is already buffered, reading until available() reports zero or the
        // port is no longer open; the bytes read are not kept.
        while(this.opened && this.inputStream != null) {
            try {
                int available = this.inputStream.available();
                if (available <= 0) {
                    break;
                }

                byte[] data = new byte[available];
                this.inputStream.read(data, 0, available);
            } catch (IOException e) {
                this.reportConnectionLost(e.getMessage());
                PosLogger.logInfoTagged("SerialPort", "clearInput Exception:" + e.getMessage());
            }
        }

    }

    public PortResult readChunk() {
        if (this.opened && this.serialControl != null) {
            try {
                int available = this.inputStream.available();
                PortResult result;
                // With no data this returns ReadDataFailed "NO DATA", which readSync treats as a
                // reason to poll again after 200 ms.
                if (available > 0) {
                    byte[] data = new byte[available];
                    int len = this.inputStream.read(data, 0, available);
                    result = new PortResult(PortStatus.ReadDataSuccess, "Read " + len + " bytes .\n", len);
                    result.setData(data);
                    return result;
                } else {
                    result = new PortResult(PortStatus.ReadDataFailed, "NO DATA");
                    return result;
                }
            } catch (Exception e) {
                PosLogger.logInfoTagged("SerialPort", "read Exception:" + e.getMessage());
                // A stream exception is taken as a lost link.
                this.reportConnectionLost(e.getMessage());
                return new PortResult(PortStatus.ReadDataFailed, e.toString());
            }
        } else {
            PosLogger.logInfoTagged("SerialPort", "read port was close");
            return new PortResult(PortStatus.ReadDataFailed, "Serial port was close !\n");
        }
    }

    /**
     * Returns null when the port is closed, and an empty array when no data is waiting or the read
     * fails.
     */
    public byte[] readAvailable() {
        if (this.opened && this.inputStream != null) {
            byte[] data = null;

            try {
                int available = this.inputStream.available();
                if (available > 0) {
                    data = new byte[available];
                    this.inputStream.read(data);
                } else {
                    data = new byte[0];
                }
            } catch (IOException e) {
                this.reportConnectionLost(e.getMessage());
                PosLogger.logInfoTagged("SerialPort", "readAvailable Exception:" + e.getMessage());
                data = new byte[0];
            }

            return data;
        } else {
            return null;
        }
    }

    public boolean isConnect() {
        return this.opened;
    }

    public void closePort() {
        if (this.outputStream != null) {
            // opened is cleared here only when an output stream exists. Each resource is nulled
            // after closing, so a second call does nothing.
            this.opened = false;

            try {
                this.outputStream.close();
            } catch (IOException e) {
                PosLogger.logInfoTagged("SerialPort", "ClosePort1 Exception:" + e.getMessage());
                e.printStackTrace();
            }

            this.outputStream = null;
        }

        if (this.inputStream != null) {
            try {
                this.inputStream.close();
            } catch (IOException e) {
                PosLogger.logInfoTagged("SerialPort", "ClosePort2 Exception:" + e.getMessage());
                e.printStackTrace();
            }

            this.inputStream = null;
        }

        if (this.serialControl != null) {
            this.serialControl.close();
            this.serialControl = null;
        }

    }

    public PortResult writeChunk(byte[] data, int offset, int len) {
        if (!this.opened) {
            return new PortResult(PortStatus.WriteDataFailed, "serial port was closed !\n");
        } else {
            try {
                this.outputStream.write(data, offset, len);
                return new PortResult(PortStatus.WriteDataSuccess, "Send " + len + " bytes .\n", len);
            } catch (IOException e) {
                PosLogger.logInfoTagged("SerialPort", "Write2 Exception:" + e.getMessage());
                // Clearing opened makes the next writeChunk fail at once. The WriteDataFailed
                // result leads sendSync or SendThread to report the lost connection.
                this.opened = false;
                return new PortResult(PortStatus.WriteDataFailed, e.toString());
            }
        }
    }

    public int getConnectType() {
        return 4;
    }
}
