package unnamed;

/**
 * Connection state callbacks of {@link ConnectionState}, delivered on the main thread.
 */
public final class ConnectionCallbacks {

    /** Receives the connection state; an established TLS connection has no ConnectionInfo. */
    public interface Listener {
        void onConnectionEstablished(ConnectionInfo connection);

        void onConnectionFailed();

        void onConnectionSearch();
    }
}
