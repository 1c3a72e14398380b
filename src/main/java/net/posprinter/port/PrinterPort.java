/*
 * Base connection for a printer link that turns send and read requests into calls on the abstract
 * openPort, writeChunk, readChunk and closePort that a subclass implements. In async mode
 * (connect), opening runs on a background executor, outgoing bytes pass through sendQueue to a
 * SendThread, and listener and data callbacks are posted to the main executor. In sync mode
 * (connectSync), the same work runs on the caller's thread. The opened flag is shared by both
 * layers: the subclass sets it on a successful open, and the send and read paths check it.
 * Transaction mode holds sends in a buffer until setTransaction(false) or transactionPrint flushes
 * them.
 */
package net.posprinter.port;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import net.posprinter.IConnectListener;
import net.posprinter.IDeviceConnection;
import net.posprinter.POSConnect;
import net.posprinter.command.PosLogger;
import net.posprinter.posprinterface.IDataCallback;
import net.posprinter.posprinterface.IStatusCallback;
import net.posprinter.result.PortResult;
import net.posprinter.result.PortStatus;

public abstract class PrinterPort implements IDeviceConnection {
    /**
     * Set to true by the subclass's openPort and cleared by the close paths and by write failures;
     * the send loop and the read loop stop once it is false.
     */
    protected boolean opened = false;
    /**
     * Filled by sendBytes in async mode and drained by SendThread; it holds only byte[] elements.
     */
    protected final LinkedBlockingQueue sendQueue = new LinkedBlockingQueue();
    /**
     * Passed to listeners with each status event; connect only fills it while it is still empty.
     */
    protected String connectInfo = "";
    private IConnectListener connectListener;
    private Thread sendThread;
    private boolean transactionMode = false;
    /**
     * Holds byte[] payloads while transactionMode is on in async mode; transactionPrint casts each
     * element to byte[].
     */
    private final List transactionBuffer = new ArrayList();
    private IStatusCallback sendCallback;
    private boolean syncMode = false;
    /**
     * Timestamp shared by two throttles, each allowed once per 2000 ms: the closed-port notice in
     * sendBytes and sendBytesList, and the success callback in SendThread. Because they share it,
     * one can hold back the other.
     */
    private long lastErrorTime = 0L;
    private IDataCallback dataCallback;
    private boolean readLoopRunning =false;
    /**
     * Identity of the current read loop thread. An older loop that finds a different thread here
     * exits after its current pass, so stopping and restarting leaves only the newest loop
     * reading.
     */
    private Thread readLoopThread;

    public void clearTransaction(){
        PosLogger.logDebugTagged("PrinterPort", "clearTransaction");
        this.transactionBuffer.clear();
    }

    /**
     * Sync mode closes on the caller's thread. Async mode hands closeSync to the background
     * executor, so opened is false at once but the port and SendThread shut down later. Any queued
     * data that SendThread has not written yet is dropped by closeSync.
     */
    public void close() {
        PosLogger.logDebugTagged("PrinterPort", "close");
        this.opened = false;
        if (this.syncMode) {
            this.closeSync();
        } else {
            if (!this.sendQueue.isEmpty()) {
                PosLogger.logDebugTagged("PrinterPort", "DATA IS NOT EMPTY");
            }

            POSConnect.backgroundThreadExecutor.execute(() -> {
                this.closeSync();
                try {
                    Thread.sleep((long)(POSConnect.GetCopyRight().length() - 120));
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            });
        }

    }

    /**
     * Nulling dataCallback makes a running read loop break on its next pass. Interrupting
     * sendThread wakes it from sendQueue.take(), so it ends through its InterruptedException
     * handler.
     */
    public void closeSync() {
        this.opened = false;
        PosLogger.logDebugTagged("PrinterPort", "closeSync");
        this.dataCallback = null;
        this.closePort();
        if (this.sendThread != null) {
            this.sendThread.interrupt();
            this.sendThread = null;
        }

        this.sendQueue.clear();
    }

    /**
     * Opens asynchronously: openPort runs on the background executor, then handleConnectResult
     * starts SendThread and posts the status. Because an existing connectInfo is kept, a reconnect
     * with different info still reports the earlier info to listeners, while openPort uses the new
     * one.
     */
    public void connect(String info, IConnectListener listener) {
        PosLogger.logDebugTagged("PrinterPort", "connect IConnectListener：" + info);
        this.syncMode = false;
        if (this.opened) {
            this.close();
        }

        if (this.connectInfo.isEmpty()) {
            this.connectInfo = info;
        }

        this.connectListener = listener;
        POSConnect.backgroundThreadExecutor.execute(() -> {
            this.handleConnectResult(this.openPort(info));
        });
    }

    /**
     * Opens on the caller's thread and returns true only for OpenPortSuccess. The listener gets 0
     * on success, -1 on failure, and nothing while the result is OpenPortRequestPermission. No
     * SendThread is started, since sync sends write directly.
     */
    public boolean connectSync(String info, IConnectListener listener) {
        PosLogger.logDebugTagged("PrinterPort", "connectSync IConnectListener：" + info);
        this.syncMode = true;
        if (this.opened) {
            this.close();
        }

        this.connectInfo = info;
        this.connectListener = listener;
        PortResult result = this.openPort(info);
        if (result.getStatus() == PortStatus.OpenPortSuccess) {
            this.notifyStatus(0, this.connectInfo);
        } else if (result.getStatus() != PortStatus.OpenPortRequestPermission) {
            this.notifyStatus(-1, this.connectInfo);
        }

        PosLogger.logDebugTagged("PrinterPort", "connectSync IConnectListener " + (result.getStatus() == PortStatus.OpenPortSuccess ? "Success" : "Fail"));
        return result.getStatus() == PortStatus.OpenPortSuccess;
    }

    public String getConnectInfo() {
        return this.connectInfo;
    }

    /**
     * Refuses to run while startReadLoop is active. In sync mode the callback runs on the caller's
     * thread. Otherwise the read runs on the background executor and the result is delivered on
     * the main executor; that result may be null if the port closed or empty on timeout.
     */
    public void readData(int timeout, IDataCallback dataCallback) {
        if(readLoopRunning){
            PosLogger.logDebugTagged("PrinterPort", "When using the startReadLoop method, the readData method cannot be used");
            throw new IllegalArgumentException("When using the startReadLoop method, the readData method cannot be used");
        }
        if (this.syncMode) {
            byte[] data = this.readSync(timeout);
            dataCallback.receive(data);
            PosLogger.logDebug("SyncRead:" + (data == null ? "null" : data.length));
        } else {
            POSConnect.backgroundThreadExecutor.execute(() -> {
                byte[] data = this.readSync(timeout);
                PosLogger.logDebug("Read:" + (data == null ? "null" : data.length));
                POSConnect.mainThreadExecutor.execute(() -> {
                    dataCallback.receive(data);
                });
            });
        }

    }

    public void readData(IDataCallback dataCallback) {
        this.readData(5000, dataCallback);
    }

    /**
     * Polls readChunk every 200 ms until it reports ReadDataSuccess; with a timeout of 5000 that
     * is at most about 25 polls. Returns null if the port closes meanwhile and an empty array on
     * timeout, so callers can tell the two apart. An interrupt during the sleep is swallowed and
     * polling continues.
     */
    public byte[] readSync(int timeout) {
        if(readLoopRunning){
            PosLogger.logDebugTagged("PrinterPort", "ReadSync when using the startReadLoop method, the readSync method cannot be used");
            throw new IllegalArgumentException("When using the startReadLoop method, the readSync method cannot be used");
        }
        long startTime = System.currentTimeMillis();

        while(System.currentTimeMillis() - startTime < (long)timeout) {
            if(!opened){
                PosLogger.logDebugTagged("PrinterPort", "readSync: connect is close");
                return null;
            }
            PortResult result = this.readChunk();
            if (result.getStatus() == PortStatus.ReadDataSuccess) {
                return result.getData();
            }


            try {
                Thread.sleep(200L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        PosLogger.logDebugTagged("PrinterPort", "readSync: timeout");
        return new byte[0];
    }


    public void sendData(byte[] data) {
        // Buffering applies only in async mode; in sync mode data is written at once even with
        // transaction mode on.
        if (this.transactionMode && !this.syncMode) {
            this.transactionBuffer.add(data);
        } else {
            this.sendBytes(data);
        }

    }

    public void sendData(List data) {
        if (this.transactionMode && !this.syncMode) {
            this.transactionBuffer.addAll(data);
        } else {
            this.sendBytesList(data);
        }

    }

    /**
     * Returns the byte count on success and -1 otherwise. Only a WriteDataFailed result sends
     * event 4 and closes the port.
     */
    public int sendSync(byte[] data) {
        if (!this.opened) {
            PosLogger.logDebugTagged("PrinterPort", "sendSync port is close");
            return -1;
        } else {
            PortResult result = this.writeData(data);

            if(result.getStatus() == PortStatus.WriteDataFailed){
                this.notifyStatus(4, result.getMessage());
                this.close();
            }

            return result.getStatus() == PortStatus.WriteDataSuccess ? data.length : -1;
        }
    }


    public void setConnectInfo(String info) {
        this.connectInfo = info;
    }

    public void setSendCallback(IStatusCallback callback) {
        PosLogger.logDebugTagged("PrinterPort", "setSendCallback");
        this.sendCallback = callback;
    }

    public void setTransaction(boolean enabled) {
        PosLogger.logDebugTagged("PrinterPort", "setTransaction " + enabled);
        this.transactionMode = enabled;
        // Turning transaction mode off flushes any buffered data through transactionPrint.
        if (!enabled) {
            if (!this.transactionBuffer.isEmpty()) {
                this.transactionPrint();
            }

        }
    }

    /**
     * Ignored in sync mode. A repeat call while the loop runs only swaps in the new callback. The
     * loop calls readChunk back to back and ends when the port closes, stopReadLoop runs, the
     * callback is nulled, or a newer loop thread replaces this one.
     */
    public void startReadLoop(IDataCallback dataCallback) {
        if(this.syncMode){
            return;
        }
        this.dataCallback = dataCallback;
        if(readLoopRunning){
            return;
        }
        readLoopRunning=true;
        Thread loopThread = new Thread(() -> {
            while (opened &&  readLoopRunning && readLoopThread == Thread.currentThread()) {
                PortResult result = this.readChunk();
                if(this.dataCallback==null){
                    break;
                }
                if (result.getStatus() == PortStatus.ReadDataSuccess) {
                    POSConnect.mainThreadExecutor.execute(() -> {
                        // Re-read on the main thread so that results queued before stopReadLoop or
                        // closeSync are dropped rather than delivered.
                        IDataCallback callback = this.dataCallback;
                        if(callback==null){
                            return;
                        }
                        callback.receive(result.getData());
                    });
                }
            }
            // Only the current loop clears the flag, so an old loop that ends after a restart does
            // not mark the new loop as stopped.
            if(readLoopThread == Thread.currentThread()){
                readLoopRunning=false;
            }
        });
        readLoopThread = loopThread;
        loopThread.start();


    }

    public void stopReadLoop() {
        this.readLoopRunning=false;
        this.dataCallback = null;
    }

    /**
     * Writes each buffered payload with sendSync on the caller's thread, bypassing sendQueue even
     * in async mode. Results for individual payloads are not checked, and the buffer is cleared
     * afterwards. Returns false when nothing was buffered.
     */
    public boolean transactionPrint() {
        PosLogger.logDebugTagged("PrinterPort", "transactionPrint");
        if (!this.transactionBuffer.isEmpty()) {
            Iterator iterator = this.transactionBuffer.iterator();

            while(iterator.hasNext()) {
                byte[] data = (byte[])iterator.next();
                this.sendSync(data);
            }

            this.transactionBuffer.clear();
            return true;
        } else {
            return false;
        }
    }

    protected void handleConnectResult(PortResult result) {
        if (result.getStatus() == PortStatus.OpenPortSuccess) {
            PosLogger.logDebugTagged("PrinterPort", "connectResult CONNECT_SUCCESS");
            // SendThread exists only in async mode, where sendBytes feeds it through sendQueue.
            if (!this.syncMode) {
                this.sendThread = new Thread(new SendThread());
                this.sendThread.start();
            }

            this.notifyStatus(0, result.getMessage());
        } else if (result.getStatus() != PortStatus.OpenPortRequestPermission) {
            PosLogger.logDebugTagged("PrinterPort", "connectResult CONNECT_FAIL");
            this.notifyStatus(-1, result.getMessage());
        }

    }


    /**
     * Async mode posts to the main executor and checks the listener again when the task runs.
     */
    protected void notifyStatus(int event, String message) {
        if (this.syncMode) {
            if (this.connectListener != null) {
                this.connectListener.onStatus(event, this.connectInfo, message);
            }
        } else {
            POSConnect.mainThreadExecutor.execute(() -> {
                if (this.connectListener != null) {
                    this.connectListener.onStatus(event, this.connectInfo, message);
                }

            });
        }

    }

    // Writes the data in chunks of at most 512 bytes.
    private PortResult writeData(byte[] data) {
        // For example, 1300 bytes go out as 512, 512 and 276. The result of the first failing
        // chunk is returned, and later chunks are not sent.
        if (data.length < 512) {
            return this.writeChunk(data, 0, data.length);
        } else {
            for (int i = 0; i < data.length;) {
                int chunkSize = Math.min(data.length - i, 512);
                PortResult result = this.writeChunk(data, i, chunkSize);
                if (result.getStatus() != PortStatus.WriteDataSuccess) {
                    return result;
                }
                i += chunkSize;
            }
            return new PortResult(PortStatus.WriteDataSuccess, "send " + data.length + " bytes.\n", data.length);
        }
    }

    /**
     * Sends event 4 and then closes, on the caller's thread in sync mode or on the main executor
     * in async mode.
     */
    protected void reportConnectionLost(String message) {
        if (this.syncMode) {
            if (this.connectListener != null) {
                this.connectListener.onStatus(4, this.connectInfo, message);
            }
            this.close();
        } else {
            POSConnect.mainThreadExecutor.execute(() -> {
                if (this.connectListener != null) {
                    this.connectListener.onStatus(4, this.connectInfo, message);
                }
                this.close();
            });
        }

    }

    private void sendBytes(byte[] data) {
        if (this.opened) {
            if (this.syncMode) {
                this.sendSync(data);
            } else {
                try {
                    // An interrupted put is treated as a broken link: event 3 is sent and the port
                    // is closed.
                    this.sendQueue.put(data);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    this.notifyStatus(3, e.getMessage());
                    this.close();
                }
            }
        } else {
            PosLogger.logDebugTagged("PrinterPort", "startSend port is close");
            // The "connect first" notice (event 3) is limited to one per 2000 ms through
            // lastErrorTime.
            if (System.currentTimeMillis() - this.lastErrorTime > 2000L) {
                this.lastErrorTime = System.currentTimeMillis();
                this.notifyStatus(3, "Please connect the device first");
            }
        }

    }

    private void sendBytesList(List dataList) {
        if (!this.opened) {
            // A closed port also discards anything still queued.
            this.sendQueue.clear();
            if (System.currentTimeMillis() - this.lastErrorTime > 2000L) {
                this.lastErrorTime = System.currentTimeMillis();
                this.notifyStatus(3, "Please connect the device first");
            }

        } else {
            Iterator iterator = dataList.iterator();

            while(iterator.hasNext()) {
                byte[] data = (byte[])iterator.next();
                if (this.syncMode) {
                    this.sendSync(data);
                } else {
                    this.sendBytes(data);
                }
            }

        }
    }

    public abstract PortResult openPort(String info);

    public abstract PortResult writeChunk(byte[] data, int offset, int length);

    public abstract void closePort();

    public void clearInput() {
    }

    public abstract PortResult readChunk();

    public abstract byte[] readAvailable();

    // Takes queued data and writes it to the port while the port is open.
    class SendThread implements Runnable {
        SendThread() {
        }

        public void run() {
            PosLogger.logDebugTagged("PrinterPort", "start thread：" + Thread.currentThread().getName());

            try {
                while(PrinterPort.this.opened) {
                    // Blocks until data arrives; when the queue is empty, the interrupt from
                    // closeSync is what ends the thread.
                    byte[] data = (byte[])PrinterPort.this.sendQueue.take();
                    PortResult result = PrinterPort.this.writeData(data);
                    if (result.getStatus() == PortStatus.WriteDataSuccess) {
                        // Throttled through lastErrorTime, so sendCallback receives at most one
                        // byte count per 2000 ms.
                        if (PrinterPort.this.sendCallback != null && System.currentTimeMillis() - PrinterPort.this.lastErrorTime > 2000L) {
                            PrinterPort.this.lastErrorTime = System.currentTimeMillis();
                            POSConnect.mainThreadExecutor.execute(() -> {
                                if (PrinterPort.this.sendCallback != null) {
                                    PrinterPort.this.sendCallback.receive(data.length);
                                }

                            });
                        }
                    } else {
                        // Clearing opened ends the loop and queued data is dropped. sendCallback
                        // gets -1 directly on this thread rather than on the main executor.
                        PrinterPort.this.opened = false;
                        PrinterPort.this.sendQueue.clear();
                        PrinterPort.this.reportConnectionLost(result.getMessage());
                        if (PrinterPort.this.sendCallback != null){
                            PrinterPort.this.sendCallback.receive(-1);
                        }
                    }
                }
            } catch (InterruptedException e) {
                PosLogger.logDebugTagged("PrinterPort", "thread Interrupted:" + PrinterPort.this.opened);
            }

            PosLogger.logDebugTagged("PrinterPort", "end thread：" + Thread.currentThread().getName());
        }
    }
}
