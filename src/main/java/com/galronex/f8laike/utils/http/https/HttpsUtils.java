/*
 * Builds the socket factory and trust manager that an OkHttpClient needs for TLS. trustManager()
 * loads any given X.509 certificates into an in-memory key store, or passes null so the platform
 * default store is used. keyManagers() loads an optional BKS client key store. Both feed one
 * SSLContext, whose factory is returned together with the trust manager it was built with.
 */
package com.galronex.f8laike.utils.http.https;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLS settings for an OkHttpClient. Server certificates are always verified: against the given
 * certificates when there are any, otherwise against the system's trusted authorities.
 */
public class HttpsUtils {

    /**
     * Holds the pair that OkHttpClient.Builder.sslSocketFactory takes; the trust manager is the
     * same one the factory was initialised with.
     */
    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    /**
     * @param certificates trusted server certificates (X.509), or null for the system trust store
     * @param bksFile      client key store in BKS format for mutual TLS, or null
     * @param password     password of the client key store
     */
    public static SSLParams getSslSocketFactory(InputStream[] certificates, InputStream bksFile, String password) {
        try {
            X509TrustManager trustManager = trustManager(certificates);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keyManagers(bksFile, password), new TrustManager[]{trustManager}, null);
            SSLParams params = new SSLParams();
            params.sSLSocketFactory = context.getSocketFactory();
            params.trustManager = trustManager;
            return params;
        } catch (GeneralSecurityException | IOException e) {
            // Checked setup errors, including an unreadable certificate or a wrong key store
            // password, are rethrown unchecked with the cause kept.
            throw new IllegalStateException("TLS setup failed", e);
        }
    }

    private static X509TrustManager trustManager(InputStream[] certificates) throws GeneralSecurityException, IOException {
        KeyStore keyStore = null;
        // An empty array is treated like null, so the system trust store is used.
        if (certificates != null && certificates.length > 0) {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
            int index = 0;
            for (InputStream in : certificates) {
                // Null streams are skipped; each parsed certificate gets the next alias, so three
                // certificates become cert0, cert1 and cert2.
                if (in == null) {
                    continue;
                }
                try {
                    Certificate certificate = factory.generateCertificate(in);
                    keyStore.setCertificateEntry("cert" + index++, certificate);
                } finally {
                    // Each stream is closed here even when parsing fails, so callers cannot reuse
                    // them afterwards.
                    in.close();
                }
            }
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // With a null key store, the factory falls back to the platform's default trusted
        // authorities.
        tmf.init(keyStore);
        for (TrustManager tm : tmf.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }
        throw new GeneralSecurityException("no X509TrustManager");
    }

    private static KeyManager[] keyManagers(InputStream bksFile, String password) throws GeneralSecurityException, IOException {
        // Both a stream and a password are needed; otherwise the context gets no key managers and
        // no client certificate is offered.
        if (bksFile == null || password == null) {
            return null;
        }
        try {
            KeyStore clientKeyStore = KeyStore.getInstance("BKS");
            clientKeyStore.load(bksFile, password.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(clientKeyStore, password.toCharArray());
            return kmf.getKeyManagers();
        } finally {
            // The key store stream is closed whether loading succeeds or fails.
            bksFile.close();
        }
    }
}
