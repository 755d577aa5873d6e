package unnamed;

/**
 * How a connection was established: the controller's address over a plain socket, or the cloud
 * over TLS.
 */
public enum ConnectionMethod {
    REMOTE_IP,
    TLS
}
