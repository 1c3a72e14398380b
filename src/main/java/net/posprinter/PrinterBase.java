package net.posprinter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import net.posprinter.command.ByteUtil;
import net.posprinter.command.PosLogger;
import net.posprinter.port.PrinterPort;

/** Printer base instance. It defines the printer's base function
 * 打印机基础实例，定义打印机的基础方法
 * */
public abstract class PrinterBase {
    /***Connection manange*/
    protected IDeviceConnection connection;

    /**The character set used to encode text commands*/
    protected String charSet = "";

    /**
     * Constructor that binds the connection used to send print commands
     * @param connection Connection manange
     */
    public PrinterBase(IDeviceConnection connection) {
        this.connection = connection;
    }
    protected byte[] encode(String s){
        return ByteUtil.encodeString(s, charSet);
    }
    
    protected abstract void requestStatus();
    /**
     * In the background, repeatedly request the printer status with growing intervals
     * until the printer answers, then disconnect
     */
    public void awaitSendCompletionAndDisconnect(){
        POSConnect.backgroundThreadExecutor.execute(()->{
            IDeviceConnection conn = connection;
            if (conn == null || !(conn instanceof PrinterPort)){
                return;
            }
            ((PrinterPort) conn).clearInput();

            int i = 0;
            int times = 0;
            while (true){
                if (i == times){
                    requestStatus();
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }

                    if (times == 0){
                        i = 0;
                        times = 2;
                    }else if (times == 2){
                        i = 0;
                        times = 7;
                    }else if (times == 7){
                        i = 0;
                        times = 15;
                    }else {
                        i = 0;
                        times = 60;
                    }
                }

                byte[] bytes = ((PrinterPort) connection).readAvailable();
                if (bytes == null){
                    PosLogger.logDebug("awaitSendCompletionAndDisconnectSync fail");
                    break;
                }else if (bytes.length > 0){
                    PosLogger.logDebug("awaitSendCompletionAndDisconnectSync end");
                    connection.closeSync();
                    return;
                }
                PosLogger.logDebug("awaitSendCompletionAndDisconnectSync wait:"+ i);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                i++;
            }
        });
    }

    /**
     * Send the printed command data
     * 发送打印的命令数据
     * @param data Print data
     * @return Returns a printer base instance
     */
    public PrinterBase sendData(byte[] data){
        if (connection == null) return this;
        PosLogger.logDebug(ByteUtil.toHex(data));
        connection.sendData(data);
        return this;
    }

    /**
     * Set the character encoding used for text commands
     * @param charset Printed character encoding format
     */
    public void setCharSet(String charset) { charSet = charset;}

    /**
     * Request the printer status and wait for a reply
     * @param time Timeout period
     */
    public void waitSendResultSync(int time){
        PosLogger.logDebug("waitSendResultSync1 start");
        requestStatus();
        int readTime = time > 1000?time/3:time;
        byte[] status = connection.readSync(readTime);
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        if(status!=null && status.length>0){
            PosLogger.logDebug("printSync true");
        }
        if (time > 1000){
            PosLogger.logDebug("waitSendResultSync 2");
            requestStatus();
            status = connection.readSync(readTime);
            if(status!=null && status.length>0){
                PosLogger.logDebug("printSync true");
            }
            PosLogger.logDebug("waitSendResultSync 3");
            requestStatus();
            status = connection.readSync(readTime);
            if(status!=null && status.length>0){
                PosLogger.logDebug("printSync true");
            }
        }
        PosLogger.logDebug("printSync fail");

    }

    /**
     * Write data to a print data buffer
     * 写数据到某一打印数据
     * @param data Print data
     * @param buffer Printing data cache
     */
    protected void writeBytes(ByteArrayOutputStream buffer, byte[] data){
        try {
            buffer.write(data);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Send the print command data list
     * 发送打印的命令数据集合
     * @param datas Set of print data list
     * @return Returns a printer base instance
     */
    public PrinterBase sendData(List<byte[]> datas){
        if (connection == null) return this;
        for (byte[] data:datas){
            PosLogger.logDebug(ByteUtil.toHex(data));
        }
        connection.sendData(datas);
        return this;
    }

}
