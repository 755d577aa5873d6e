package unnamed;

/** Connection status posted by the connection service (1 searching, 2 established, 3 failed). */
public class ConnectionEvent {

    public final int status;
    public final ConnectionInfo connection;

    public ConnectionEvent(int status) {
        this(status, null);
    }

    /** The socket connection info; a TLS connection has none. */
    public ConnectionEvent(int status, ConnectionInfo connection) {
        this.status = status;
        this.connection = connection;
    }

    public int getStatus() {
        return status;
    }

    public ConnectionType getConnectionType() {
        return connection == null ? ConnectionType.TLS : ConnectionType.TCP;
    }

    public ConnectionType getType() {
        return getConnectionType();
    }
}
