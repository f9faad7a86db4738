/*
 * Builds the SSLSocketFactory and X509TrustManager pair that OkHttp takes. Trust comes from the
 * given server certificates or the platform default store, and client keys come from an optional
 * BKS keystore. Both are joined in a TLS SSLContext, and any failure is rethrown unchecked.
 */
package com.rennemex.dtbib.bases.okhttp.ssl;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Arrays;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * OkHttp 的 SSL 参数。证书参数为空时使用系统默认的信任库
 */
public class SslParamsFactory {

    /**
     * create sets both fields together; they are passed together to OkHttp's sslSocketFactory
     * builder call.
     */
    public static class SslParams {
        public SSLSocketFactory sslSocketFactory;
        public X509TrustManager trustManager;
    }

    /**
     * @param certificates 信任的服务端证书，null 表示系统默认信任
     * @param bksFile      客户端证书（BKS），null 表示不做双向认证
     * @param password     客户端证书密码
     */
    public static SslParams create(InputStream[] certificates, InputStream bksFile, String password) {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes init fall back to the platform's default trusted certificates.
            tmf.init(buildTrustStore(certificates));
            X509TrustManager trustManager = null;
            // Only the first X509TrustManager found is used.
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                    break;
                }
            }
            if (trustManager == null) {
                throw new IllegalStateException("Unexpected default trust managers: " + Arrays.toString(tmf.getTrustManagers()));
            }
            KeyManager[] keyManagers = null;
            if (bksFile != null) {
                KeyStore clientStore = KeyStore.getInstance("BKS");
                // A null password becomes an empty char array, and the same array unlocks both the
                // store and the keys in it.
                char[] pwd = password == null ? new char[0] : password.toCharArray();
                clientStore.load(bksFile, pwd);
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(clientStore, pwd);
                keyManagers = kmf.getKeyManagers();
            }
            // Null keyManagers means no client certificate is offered.
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(keyManagers, new TrustManager[]{trustManager}, new SecureRandom());
            SslParams params = new SslParams();
            params.sslSocketFactory = sslContext.getSocketFactory();
            params.trustManager = trustManager;
            return params;
        } catch (Exception e) {
            // Wraps every checked exception, such as a wrong password or bad certificate data,
            // with the cause kept.
            throw new IllegalStateException(e);
        }
    }

    /**
     * null 时返回 null，TrustManagerFactory 据此使用系统默认信任库
     */
    private static KeyStore buildTrustStore(InputStream[] certificates) throws Exception {
        // An empty array is treated the same as null.
        if (certificates == null || certificates.length == 0) {
            return null;
        }
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // load(null) creates an empty in-memory store before entries are added.
        keyStore.load(null);
        int index = 0;
        for (InputStream in : certificates) {
            Certificate cert = cf.generateCertificate(in);
            // Aliases are "0", "1", "2" by position, so three certificates become three entries;
            // each stream is closed here once it has been read.
            keyStore.setCertificateEntry(Integer.toString(index++), cert);
            in.close();
        }
        return keyStore;
    }
}
