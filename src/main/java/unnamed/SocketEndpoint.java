/*
 * Holds a host and port and turns them into an InetSocketAddress on request.
 */
package unnamed;

import java.net.InetSocketAddress;

public class SocketEndpoint implements AddressProvider {
    public final String host;
    public final int port;

    public SocketEndpoint(String host, int port) {
        this.port = port;
        this.host = host;
    }

    /**
     * Builds a new address on every call; this constructor tries to resolve the host name each
     * time.
     */
    @Override
    public InetSocketAddress toSocketAddress() {
        return new InetSocketAddress(this.host, this.port);
    }
}
