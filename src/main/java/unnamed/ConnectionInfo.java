package unnamed;

import java.net.InetSocketAddress;

/**
 * Where the TCP client connects in socket mode.
 */
public interface ConnectionInfo {
    InetSocketAddress getAddress();
}
