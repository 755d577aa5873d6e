/*
 * Runnable that, while holding the owning handler's lock, clears its connecting flag and, unless
 * the handler's client already reports a connection, logs and hands the service to the client's
 * connected callback.
 */
package unnamed;

import java.util.Objects;

public final class ConnectTask implements Runnable {
    public final RemoteService connection;
    public final ConnectionHandler owner;

    public ConnectTask(final ConnectionHandler owner, final RemoteService connection) {

        Objects.requireNonNull(owner);
        this.owner = owner;
        this.connection = connection;
    }

    @Override
    public final void run() {
        final ConnectionHandler handler = this.owner;
        synchronized (handler) {
            handler.setConnecting(false);
            ServiceClient client;
            client = handler.client;
            // The check runs inside the lock, so a client already marked connected is not notified
            // a second time.
            if (!client.isConnected()) {
                client.host.getLogger().debug().log("Connected to service");
                client.onServiceConnected(this.connection);
            }
        }
    }
}
