/*
 * Wraps a TLS socket factory built on the given trust manager and passes every socket it creates
 * through upgrade before returning it. Cipher-suite queries go straight to the wrapped factory, so
 * only the enabled protocol list differs. All six createSocket overloads share that path,
 * including the unconnected one, whose protocols are set before it connects.
 */
package cn.cyvotor.library.net.ssl_api19;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * 校验证书用传入的 TrustManager。旧系统(Android 4.4 及以下)默认不开启 TLS 1.1/1.2，
 * 这里在每个新建的、尚未开启 TLS 1.2 的套接字上把系统支持的 TLS 1.1/1.2 打开，并关掉 SSLv3；
 * 已开启 TLS 1.2 的套接字保持系统默认。
 */
public class SSLSocketFactoryCompat extends SSLSocketFactory {

    private static final List<String> MODERN_PROTOCOLS = Arrays.asList("TLSv1.1", "TLSv1.2");

    private final SSLSocketFactory delegate;

    public SSLSocketFactoryCompat(X509TrustManager trustManager) {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // No key managers are given, so no client certificate is offered, and the null third
            // argument selects the default SecureRandom.
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            delegate = sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            // Setup errors become an unchecked exception, so the constructor declares no checked
            // one.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return upgrade(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket() throws IOException {
        return upgrade(delegate.createSocket());
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return upgrade(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return upgrade(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return upgrade(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return upgrade(delegate.createSocket(address, port, localAddress, localPort));
    }

    private static Socket upgrade(Socket socket) {
        // Sockets that are not SSLSocket come back untouched.
        if (socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) socket;
            // A LinkedHashSet keeps the existing order and ignores a protocol added a second time.
            Set<String> protocols = new LinkedHashSet<>(Arrays.asList(sslSocket.getEnabledProtocols()));
            if (protocols.contains("TLSv1.2")) {
                // 新系统默认已开启，保持系统默认
                return socket;
            }
            List<String> supported = Arrays.asList(sslSocket.getSupportedProtocols());
            for (String protocol : MODERN_PROTOCOLS) {
                // Only protocols the socket supports are added, since setEnabledProtocols rejects
                // unknown names with IllegalArgumentException.
                if (supported.contains(protocol)) {
                    protocols.add(protocol);
                }
            }
            // For enabled [SSLv3, TLSv1] with both modern protocols supported, the result is
            // [TLSv1, TLSv1.1, TLSv1.2].
            protocols.remove("SSLv3");
            sslSocket.setEnabledProtocols(protocols.toArray(new String[0]));
        }
        return socket;
    }
}
