/*
 * Carries the outcome of one port operation: a status, a message, optional data and a byte count.
 * The three-argument constructor stores the count as readCount or writeCount depending on the
 * status, leaving both at -1 for any other status.
 */
package net.posprinter.result;

public class PortResult {
    private PortStatus status;
    private String message;

    /**
     * Stay at -1 unless the count constructor receives a matching success status.
     */
    private int writeCount = -1;
    private int readCount = -1;
    private byte[] data;

    public PortStatus getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public PortResult(PortStatus status, String message) {
        this.status = status;
        this.message = message;
    }

    public PortResult(PortStatus status, String message, int count) {
        this.status = status;
        this.message = message;

        switch (status) {
            case ReadDataSuccess:
                readCount = count;
                break;
            case WriteDataSuccess:
                writeCount = count;
                break;
            default:
                break;
        }

    }
}
