package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

import pl.nortara.TCPClient;

/**
 * Tells the TCP client's listeners how the connection goes: searching after each reset, then
 * established or failed. Listeners are called on the client's thread.
 */
public class ConnectionNotifier {
    private final CopyOnWriteArrayList<ConnectionListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(ConnectionListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(ConnectionListener listener) {
        listeners.remove(listener);
    }

    /** A new connection attempt starts. */
    public void reset() {
        for (ConnectionListener l : listeners) l.onConnectionSearch();
    }

    public void notifyMethod(ConnectionMethod method) {
        TCPClient client = TCPClient.getInstance();
        SessionInfo session = new SessionInfo(method, method == ConnectionMethod.TLS ? null : client.connectionInfo);
        for (ConnectionListener l : listeners) l.onConnectionEstablished(session);
    }

    public void notifyError(String reason) {
        Logger2.w("Connection", "Connection failed: " + reason);
        for (ConnectionListener l : listeners) l.onConnectionFailed();
    }

    /** Receives the connection state. */
    public interface ConnectionListener {
        void onConnectionEstablished(SessionInfo sessionInfo);

        void onConnectionFailed();

        void onConnectionSearch();
    }
}
