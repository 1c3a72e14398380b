// Stand-in for a network receipt/label printer (the device behind net.posprinter.port.EthernetPort and
// com.sybero.sdk.connection.WifiPipe): a TCP server on 127.0.0.1 that keeps every byte it receives.
package com.galronex.f8laike.stubs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public class PrinterStandIn {
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private final List<Socket> clients = new ArrayList<>();
    private ServerSocket server;

    /** Listens on 127.0.0.1 at the given port (0 picks a free one); each connection is read until it closes. */
    public synchronized void start(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::acceptLoop, "PrinterStandIn-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public synchronized int getPort() {
        return server.getLocalPort();
    }

    /** A copy of all bytes received so far, from every connection in order of arrival. */
    public byte[] getReceived() {
        synchronized (received) {
            return received.toByteArray();
        }
    }

    /** Waits until at least minBytes have arrived or the time is up; true when they have. */
    public boolean awaitReceived(int minBytes, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        synchronized (received) {
            while (received.size() < minBytes) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return false;
                }
                received.wait(left);
            }
            return true;
        }
    }

    public synchronized void stop() {
        try {
            if (server != null) {
                server.close();
            }
        } catch (IOException ignored) {
        }
        synchronized (clients) {
            for (Socket client : clients) {
                try {
                    client.close();
                } catch (IOException ignored) {
                }
            }
            clients.clear();
        }
    }

    private void acceptLoop() {
        ServerSocket socket = server;
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                synchronized (clients) {
                    clients.add(client);
                }
                Thread reader = new Thread(() -> readLoop(client), "PrinterStandIn-read");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void readLoop(Socket client) {
        byte[] buffer = new byte[4096];
        try (InputStream in = client.getInputStream()) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                synchronized (received) {
                    received.write(buffer, 0, n);
                    received.notifyAll();
                }
            }
        } catch (IOException ignored) {
            // connection closed by stop() or by the app
        }
    }
}
