/*
 * Finds network printers over UDP and sends them network settings, using an IPv4 datagram socket
 * and an IPv6 multicast socket. Each socket is created on first use and gets its own background
 * thread that loops on receive. Each reply is parsed into a UdpDevice on the main-thread executor
 * and reported to the current callback once per MAC string. The search and the two config calls
 * send their packets from the background executor, and each one ends by rescheduling
 * closeNetSocket for 30 seconds later. So the sockets stay open only while calls keep coming, and
 * the next call after a close builds them again.
 */
package net.posprinter.esc;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.SocketException;
import java.util.ArrayList;

import net.posprinter.POSConnect;
import net.posprinter.command.ByteUtil;
import net.posprinter.command.PosLogger;
import net.posprinter.model.UdpDevice;
import net.posprinter.posprinterface.UdpCallback;

public class PosUdpNet {
    /**
     * ipv4 socket
     */
    private DatagramSocket socket;
    /**
     * ipv6 Multicast
     */
    private MulticastSocket multicastSocket;
    /**
     * The IPv4 receive loop; its own interrupt flag, set by closeNetSocket, is the stop signal
     * checked on every pass.
     */
    private Thread receiveThread;
    private Thread receiveV6Thread;
    /**
     * Set by each searchNetDevice and nulled by closeNetSocket, so devices parsed after a close
     * are dropped instead of reported.
     */
    private UdpCallback udpCallback;
    /**
     * MAC addresses of the devices already reported
     */
    private final ArrayList<String> devices = new ArrayList<>();

    /**
     * closes the UDP sockets 30 seconds after the last search or config
     */
    private Handler udpHandler;
    /**
     * Kept so the next call can cancel the pending close before posting a new one.
     */
    private Runnable udpRunnable;

    //Delay Close socket
    private void delayCloseSocket() {
        // Created lazily because closeNetSocket nulls it, so the first call after a close needs a
        // fresh one.
        if (udpHandler == null) {
            udpHandler = new Handler(Looper.getMainLooper());
        }
        // Cancelling the old task makes the delay count from the latest call: a search at 0 s and
        // a config at 20 s close the sockets at 50 s, not at 30 s.
        if (this.udpRunnable != null) {
            udpHandler.removeCallbacks(this.udpRunnable);
        }
        this.udpRunnable = this::closeNetSocket;
        udpHandler.postDelayed(this.udpRunnable, 30000);
    }

    /**
     * DatagramSocket(null) gives an unbound socket, so address reuse can be set before any bind;
     * the receive thread starts only when the socket is new, so repeated calls reuse both.
     */
    private void getV4Socket() throws SocketException {
        if (socket == null) {
            socket = new DatagramSocket(null);
            socket.setReuseAddress(true);
            receiveData();
        }
    }

    /**
     * 获取并绑定 ipv6 广播监听
     */
    private void getV6Socket() throws IOException {
        // Resolved before the null check, so a resolution failure throws even when the multicast
        // socket already exists.
        InetAddress inetAddress = InetAddress.getByName("");

        if (multicastSocket == null) {
            multicastSocket = new MulticastSocket();
            // 多网卡时 多播数据报 包将从该网卡作为出口发送
            multicastSocket.setNetworkInterface(ByteUtil.getWlanInterface());
            // joinGroup(InetAddress) joins on the interface set just above, so setNetworkInterface
            // must come first.
            multicastSocket.joinGroup(inetAddress);
            receiveV6Data();
        }
    }

    /**
     * ipv6
     */
    private void receiveV6Data() {
        // Runs until the thread is interrupted or multicastSocket is nulled; closing the socket
        // ends a blocking receive with an exception, and the next check then exits the loop.
        receiveV6Thread = new Thread(() -> {
            while (!receiveV6Thread.isInterrupted() && multicastSocket != null) {
                // A fresh buffer per datagram is needed because the packet's array is read later
                // on the main thread; a shared one could be overwritten by the next receive first.
                // Datagrams over 1024 bytes are cut off.
                byte[] buffer = new byte[1024];
                DatagramPacket receive_packet = new DatagramPacket(buffer, buffer.length);
                try {
                    multicastSocket.receive(receive_packet);
                    // Drops a datagram that arrived while closeNetSocket was interrupting the
                    // thread.
                    if (receiveV6Thread.isInterrupted()) {
                        break;
                    }
                    String received_string = new String(receive_packet.getData(), receive_packet.getOffset(), receive_packet.getLength());
                    PosLogger.logDebug("" + received_string);

                    if (received_string.contains("")) {
                        // Parsing and the duplicate check are posted to the main-thread executor,
                        // so packets from both receive threads are handled one at a time.
                        POSConnect.mainThreadExecutor.execute(() -> {
                            UdpDevice udpDevice = new UdpDevice(receive_packet.getData(), true);
                            // Devices are keyed by MAC string, so a printer that answers on both
                            // IPv4 and IPv6 is reported once, as whichever reply comes first.
                            // Nothing is recorded while no callback is set.
                            if (!devices.contains(udpDevice.getMacStr() + "") && udpCallback != null) {
                                devices.add(udpDevice.getMacStr() + "");
                                udpCallback.receive(udpDevice);
                            }
                        });
                    }

                } catch (IOException ignored) {
                }
            }
        });
        receiveV6Thread.start();

    }

    /**
     * Cancels the pending delayed close so it cannot later close sockets opened by a new call.
     * Threads are interrupted before their sockets close so that the failing receive finds the
     * flag set.
     */
    public void closeNetSocket() {
        if (udpHandler != null && udpRunnable != null) {
            udpHandler.removeCallbacks(udpRunnable);
        }
        if (receiveThread != null && !receiveThread.isInterrupted()) {
            receiveThread.interrupt();
        }
        if (receiveV6Thread != null && !receiveV6Thread.isInterrupted()) {
            receiveV6Thread.interrupt();
        }
        // Tasks already queued on the main thread see the null callback and report nothing.
        udpCallback = null;
        udpHandler = null;
        udpRunnable = null;

        if (socket != null) {
            socket.close();
            socket = null;
        }
        if (multicastSocket != null) {
            multicastSocket.close();
            multicastSocket = null;
        }
    }

    /**
     * ipv4
     */
    public void receiveData() {
        // The IPv4 counterpart of receiveV6Data; getV4Socket calls it once for each new socket,
        // and replies are parsed with the IPv4 layout.
        receiveThread = new Thread(() -> {
            while (!receiveThread.isInterrupted() && socket != null) {
                // Fresh buffer per datagram for the same reason as in receiveV6Data.
                byte[] buffer = new byte[1024];
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                try {
                    socket.receive(packet);
                    if (receiveThread.isInterrupted())
                        break;
                    String received_string = new String(packet.getData(), packet.getOffset(), packet.getLength());

                    if (received_string.contains("")) {
                        POSConnect.mainThreadExecutor.execute(() -> {
                            UdpDevice udpDevice = new UdpDevice(packet.getData(), false);
                            if (!devices.contains(udpDevice.getMacStr() + "") && udpCallback != null) {
                                devices.add(udpDevice.getMacStr() + "");
                                udpCallback.receive(udpDevice);
                            }
                        });
                    }

                } catch (IOException ignored) {
                }
            }
        });
        receiveThread.start();
    }

    /**
     * network searching 网络搜索指定设备
     */
    public void searchNetDevice(UdpCallback udpCallback) throws SocketException {


        // init must have run first; without it this throws before any socket is touched.
        if (POSConnect.appCtx == null) {
            throw new NullPointerException("Please call init method first");
        }
        // An IPv6 failure is tolerated: the half-built multicast socket is closed and nulled, so
        // the search goes out over IPv4 only.
        try {
            getV6Socket();
        } catch (Exception e) {
            if (null != multicastSocket) {
                multicastSocket.close();
                multicastSocket = null;
            }

        }
        // An IPv4 socket failure reaches the caller as SocketException, but the finally block
        // still schedules the close.
        try {
            getV4Socket();

            // Cleared before the new callback is set, so each search reports every printer again,
            // including ones found by an earlier search.
            devices.clear();
            this.udpCallback = udpCallback;
            // Sends run off the caller's thread because Android rejects network I/O on the main
            // thread.
            POSConnect.backgroundThreadExecutor.execute(() -> {
                try {

                    byte[] send = "".getBytes();
                    InetAddress address_ipv4 = InetAddress.getByName("");
                    DatagramPacket ipv4Packet = new DatagramPacket(send, send.length, address_ipv4, 9000);

                    // The IPv6 request goes out only when the multicast socket survived setup
                    // above.
                    if (null != multicastSocket) {
                        byte[] send_ipv6 = "".getBytes();
                        InetAddress address_ipv6 = InetAddress.getByName("");
                        DatagramPacket ipv6Packet = new DatagramPacket(send_ipv6, send_ipv6.length, address_ipv6, 9000);
                        multicastSocket.send(ipv6Packet);
                    }

                    socket.send(ipv4Packet);
                } catch (IOException e) {
                    PosLogger.logInfoTagged("PosUdpNet", "searchNetDevice 1：" + e.getMessage());
                }
            });
        } finally {
            delayCloseSocket();
        }
    }

    /**
     * Replaces the IPv4 socket without starting a receive thread; getV4Socket will not create or
     * start one while this socket is set.
     */
    public void setSocket(DatagramSocket socket) {
        this.socket = socket;
    }

    /**
     * IPV4 for  setting of network 设置网络
     */
    public void udpNetConfig(byte[] ipAddress, byte[] mask, byte[] gateway, byte[] mac, boolean dhcp) {

        // The request is the bytes written below in this order: a prefix, IP, a separator, mask,
        // gateway, MAC, two fixed bytes and a DHCP byte. The argument arrays are written as given
        // with no length check, so their sizes decide every later offset.
        ByteArrayOutputStream byteOutStream = new ByteArrayOutputStream();

        try {
            // Also starts the IPv4 receive loop if the socket is new; any failure here is only
            // logged.
            getV4Socket();
            byteOutStream.write("".getBytes());
            byteOutStream.write(ipAddress);
            byteOutStream.write(new byte[]{});
            byteOutStream.write(mask);
            byteOutStream.write(gateway);
            byteOutStream.write(mac);
            byteOutStream.write(new byte[]{(byte) 0x8C, (byte) 0x23});
            // write(int) keeps the low byte, so this is 1 for DHCP on and 0 for off.
            byteOutStream.write(dhcp ? 1 : 0);

            // The payload is copied out before being handed to the background task.
            byte[] send = byteOutStream.toByteArray();
            POSConnect.backgroundThreadExecutor.execute(() -> {
                try {
                    InetAddress address = InetAddress.getByName("");
                    // 构建 UDP 数据包
                    DatagramPacket packet = new DatagramPacket(send, send.length, address, 9000);
                    // 发送 UDP 数据包
                    socket.send(packet);
                } catch (IOException e) {

                    PosLogger.logInfoTagged("PosUdpNet", e.getMessage());
                }
            });

        } catch (IOException e) {
            // Errors here and in the send are only logged; the caller gets no sign of failure.
            PosLogger.logInfoTagged("PosUdpNet", "udpNetConfig" + e.getMessage());
        } finally {
            // Scheduled even when setup failed, so a half-made socket is still closed later.
            delayCloseSocket();
        }

    }

    /**
     * network setup: ipv6
     */
    public void udpNetV6Config(byte[] mac, boolean dhcp, String ipv6Str) throws IOException {

        try {
            // ipv6Str must resolve to an IPv6 address; one that resolves to IPv4 makes the cast
            // throw.
            Inet6Address inet6Address = (Inet6Address) Inet6Address.getByName(ipv6Str);
            byte[] ipResult = inet6Address.getAddress();
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // Unlike in searchNetDevice, a multicast setup failure here reaches the caller as
            // IOException.
            getV6Socket();
            // Layout in order: prefix, MAC, two fixed bytes, DHCP bytes (two zeros when off), a
            // separator, 16 zero bytes, the user IPv6 address, then 32 zero bytes.
            outputStream.write("".getBytes());
            outputStream.write(mac);
            outputStream.write(new byte[]{(byte) 0x8C, (byte) 0x23});
            if (dhcp) {
                outputStream.write(new byte[]{});
            } else {
                outputStream.write(new byte[]{0x00, 0x00});
            }
            outputStream.write(new byte[]{});
            outputStream.write(new byte[16]);
            //user ipv6
            outputStream.write(ipResult);
            outputStream.write(new byte[32]);

            // The stream gets no more writes after this point, so converting it inside the task
            // gives the full payload.
            POSConnect.backgroundThreadExecutor.execute(() -> {
                try {
                    byte[] send = outputStream.toByteArray();
                    InetAddress address = InetAddress.getByName("");
                    // 构建 UDP 数据包
                    DatagramPacket packet = new DatagramPacket(send, send.length, address, 9000);
                    // 发送 UDP 数据包
                    multicastSocket.send(packet);
                } catch (IOException e) {
                    PosLogger.logInfoTagged("PosUdpNet", "searchNetDevice 1：" + e.getMessage());
                }
            });
        } finally {
            // Runs on success and failure alike, restarting the 30 second close timer.
            delayCloseSocket();
        }

    }
}
