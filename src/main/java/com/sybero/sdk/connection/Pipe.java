/*
 * Abstract byte channel that subclasses implement with open, read, write, close and isConnected;
 * timeOut stays 0 until a subclass's setTimeOut stores one.
 */
package com.sybero.sdk.connection;

public abstract class Pipe {
    public static final int DEFAULT_TIMEOUT = 5000;

    public int getTimeOut() {
        return timeOut;
    }

    int timeOut = 0;

    public abstract void close();

    public abstract boolean isConnected();

    public abstract int open();

    public abstract int read(byte[] buffer, int offset, int length);

    public abstract boolean setTimeOut(int i);

    public abstract boolean write(final byte[] buffer, int offset, int length);
}
