package unnamed;

/**
 * A controller reached by host name (DDNS); the name is resolved each time the client connects.
 */
public class DdnsEndpoint extends SocketEndpoint {

    public DdnsEndpoint(String host, int port) {
        super(host, port);
    }
}
