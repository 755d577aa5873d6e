package unnamed;

import android.content.Context;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * Stand-in for the cloud server's pinned TLS setup: sockets use the platform's default trust.
 */
public class SslHelper {
    private static SSLSocketFactory factory;

    /** The socket factory for the cloud server; the host is the one the server is reached by. */
    public static synchronized SSLSocketFactory socketFactory(Context context, String host)
            throws NoSuchAlgorithmException, KeyManagementException {
        if (factory == null) {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, null, null);
            factory = sslContext.getSocketFactory();
        }
        return factory;
    }

    /** Drops the factory, so the next connection builds a new one. */
    public static synchronized void reset() {
        factory = null;
    }
}
