package unnamed;

/** How the app is connected to the controller: plain TCP or TLS. */
public enum ConnectionType {
    TCP, TLS
}
