package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * Stand-in for the cloud server's pinned TLS setup: sockets trust exactly the certificate shipped
 * as R.raw.cloud_server (the stand-in relay's, the only one in the tree).
 */
public class SslHelper {
    private static SSLSocketFactory factory;

    /** The socket factory for the cloud server; the host is the one the server is reached by. */
    public static synchronized SSLSocketFactory socketFactory(Context context, String host)
            throws NoSuchAlgorithmException, KeyManagementException {
        if (factory == null) {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            try (InputStream in = context.getResources().openRawResource(R.raw.cloud_server)) {
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                keyStore.load(null, null);
                keyStore.setCertificateEntry("cloud", CertificateFactory.getInstance("X.509").generateCertificate(in));
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init(keyStore);
                sslContext.init(null, tmf.getTrustManagers(), null);
            } catch (IOException | GeneralSecurityException e) {
                throw new KeyManagementException(e);
            }
            factory = sslContext.getSocketFactory();
        }
        return factory;
    }

    /** Drops the factory, so the next connection builds a new one. */
    public static synchronized void reset() {
        factory = null;
    }
}
