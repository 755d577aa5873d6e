package unnamed;

import java.net.InetSocketAddress;

/**
 * A {@link ConnectionInfo} that builds its address when the client connects.
 */
public interface AddressProvider extends ConnectionInfo {
    InetSocketAddress toSocketAddress();

    @Override
    default InetSocketAddress getAddress() {
        return toSocketAddress();
    }
}
