/*
 * Builds the TLS pieces for HTTPS. The trust manager first checks the leaf certificate's validity
 * dates and then defers to the platform's default X509 trust manager. The socket factory is an
 * SSLContext using that trust manager, and the hostname verifier is the platform default.
 */
package app.net.http;

import app.strings.StringDecoder;
import app.strings.StringDecoder2;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

@SuppressWarnings("all")
public class SslUtil {

    public static TrustManager[] createTrustManagers() {
        return new TrustManager[]{
                new X509TrustManager() {
                    public X509Certificate[] getAcceptedIssuers() {
                        return new X509Certificate[0];
                    }

                    // Client certificates are not checked; the empty body accepts any chain.
                    public void checkClientTrusted(X509Certificate[] certs, String authType) {
                    }

                    public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                        try {
                            // Only the first certificate in the chain is date-checked. An empty or
                            // null array also throws here and is turned into the same
                            // CertificateException.
                            certs[0].checkValidity();
                        } catch (Exception e) {
                            throw new CertificateException(StringDecoder2.decode(new byte[]{}, 79));
                        }
                        // 交给系统默认的信任管理器校验证书链
                        defaultTrustManager().checkServerTrusted(certs, authType);
                    }
                }
        };
    }

    // 获取系统默认的 X509 信任管理器
    private static X509TrustManager defaultTrustManager() throws CertificateException {
        // A factory initialised with a null KeyStore uses the platform's default trust store. A
        // new factory is built on every server check.
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        // Reached only when the factory returns no X509TrustManager.
        throw new CertificateException("No default X509TrustManager");
    }

    public static SSLSocketFactory createSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance(StringDecoder.decode(new byte[]{}, 169));
            // Null key managers mean this context offers no client certificate.
            sslContext.init(null, createTrustManagers(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            // Checked failures, such as an unknown protocol name, are rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    public static HostnameVerifier createHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }


}
