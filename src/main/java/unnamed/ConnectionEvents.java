package unnamed;

/**
 * Connection state callbacks of the TCP client.
 */
public final class ConnectionEvents {

    /** Same as {@link ConnectionNotifier.ConnectionListener}. */
    public interface Listener extends ConnectionNotifier.ConnectionListener {
    }
}
