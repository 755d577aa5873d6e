package unnamed;

/**
 * An established connection: its method and, in socket mode, the address (null over TLS).
 */
public class SessionInfo {
    public final ConnectionMethod method;
    public final ConnectionInfo connection;

    public SessionInfo(ConnectionMethod method, ConnectionInfo connection) {
        this.method = method;
        this.connection = connection;
    }
}
