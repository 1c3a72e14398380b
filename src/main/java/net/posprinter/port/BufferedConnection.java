/*
 * Packs outgoing bytes into a list of fixed 245-byte packets instead of sending them anywhere; the
 * connection, reading and status methods do nothing or return fixed values. The list and the write
 * position are static, so every instance appends to the same packets until clearTransaction
 * empties them, and getPackets hands out that live list. Each packet has a marker byte and a
 * length byte, holds at most 242 data bytes from index 2, and gets 255 just after its data.
 */
package net.posprinter.port;

import java.util.ArrayList;
import java.util.List;

import net.posprinter.IConnectListener;
import net.posprinter.IDeviceConnection;
import net.posprinter.posprinterface.IDataCallback;
import net.posprinter.posprinterface.IStatusCallback;

public class BufferedConnection implements IDeviceConnection {
    private static ArrayList<byte[]> packets = new ArrayList();
    /**
     * Index in the last packet where the next data byte goes: 2 in a fresh packet, 244 when it is
     * full.
     */
    private static int packetOffset = 0;

    public void sendData(byte[] data) {
        if (packets.isEmpty()) {
            newPacket();
        } else if (packetOffset == 244) {
            packets.get(packets.size() - 1)[0] = (byte)187;
            newPacket();
        }

        // Example: 300 bytes into an empty list go through fillPackets, which puts 242 in the
        // first packet, marks it 187, and appends the other 58 to a second packet ending at offset
        // 60.
        if (data.length + packetOffset >= 244) {
            fillPackets(data, 0);
        } else {
            appendToLastPacket(data, 0);
        }

    }

    @Override
    public void setSendCallback(IStatusCallback iStatusCallback) {

    }

    @Override
    public void close() {

    }

    @Override
    public void closeSync() {

    }

    @Override
    public void sendData(List list) {
        // Each element must be a byte[]; anything else throws ClassCastException.
        for (Object obj: list) {
            sendData((byte[]) obj);
        }
    }

    public int sendSync(byte[] data) {
        sendData(data);
        return data.length;
    }

    @Override
    public void startReadLoop(IDataCallback iDataCallback) {

    }

    @Override
    public void stopReadLoop() {

    }

    @Override
    public void readData(IDataCallback iDataCallback) {

    }

    @Override
    public byte[] readSync(int i) {
        return new byte[0];
    }

    @Override
    public void readData(int i, IDataCallback iDataCallback) {

    }

    @Override
    public void clearTransaction() {
        // packetOffset is left as is, but the next sendData sees an empty list and newPacket
        // resets it to 2.
        packets.clear();
    }

    @Override
    public void connect(String s, IConnectListener iConnectListener) {

    }

    @Override
    public boolean connectSync(String s, IConnectListener iConnectListener) {
        return false;
    }

    @Override
    public boolean isConnect() {
        return false;
    }

    @Override
    public int getConnectType() {
        return 5;
    }

    @Override
    public String getConnectInfo() {
        return null;
    }

    @Override
    public void setConnectInfo(String s) {

    }

    @Override
    public boolean transactionPrint() {
        return false;
    }

    @Override
    public void setTransaction(boolean b) {

    }

    private static void appendToLastPacket(byte[] data, int offset) {
        byte[] tbp = packets.get(packets.size() - 1);
        System.arraycopy(data, 0 + offset, tbp, packetOffset, data.length - offset);
        packetOffset += data.length - offset;
        // The length byte is added to, not overwritten, and wraps modulo 256, so 242 is stored as
        // -14.
        tbp[1] = (byte)((int)tbp[1] + data.length - offset);
        // This end marker is overwritten by the next append, which starts at the same index.
        tbp[packetOffset] = (byte)255;
    }

    private static void newPacket() {
        // 245 bytes: marker, length, data at indexes 2 to 243, and index 244 for the end marker of
        // a full packet.
        byte[] data = new byte[245];
        data[0] = (byte)170;
        packets.add(data);
        packetOffset = 2;
    }

    private static void fillPackets(byte[] data, int offset) {
        byte[] tbp = packets.get(packets.size() -1);
        int toCopy = 244 - packetOffset;
        System.arraycopy(data, 0 + offset, tbp, packetOffset, toCopy);
        tbp[244] = (byte)255;
        packetOffset += toCopy;
        tbp[1] = (byte)((int)tbp[1] + toCopy);
        if (data.length - offset - toCopy > 0) {
            tbp[0] = (byte)187;
            newPacket();
            // 242 is a fresh packet's whole capacity, so a remainder that large or larger
            // recurses, and a smaller one is appended.
            if (data.length - offset - toCopy >= 242) {
                fillPackets(data, offset + toCopy);
            } else {
                appendToLastPacket(data, offset + toCopy);
            }
        }
    }

    public static List getPackets() {
        return packets;
    }
}
