/*
 * Handles the two delayed messages that manage shared service connections in a ConnectionManager,
 * where msg.obj is always the ConnectionKey. Message 0 drops an idle connection from the manager's
 * map and unbinds it first if it is still bound. Message 1 handles a connect timeout: it logs the
 * timeout and sends the connection a synthetic disconnect. Both cases hold the lock on the
 * connections map, so the lookup and the change happen as one step for any other code that
 * synchronizes on that map.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public final class ClientSupervisorCallback implements Handler.Callback {
    public ClientSupervisorCallback(ConnectionManager gmsClientSupervisor, ComponentNameProvider componentNameProvider) {
        this.connectionManager = gmsClientSupervisor;
    }

    public final ConnectionManager connectionManager;

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:// remove an idle connection, unbinding it first if still bound
                synchronized (ConnectionManager.getConnections(this.connectionManager)) {
                    ConnectionKey key = (ConnectionKey)msg.obj;
                    ConnectionRecord connection = (ConnectionRecord)ConnectionManager.getConnections(this.connectionManager).get(key);
                    // The idle check is made again when the message runs, so a connection that was
                    // reused after the message was posted is kept.
                    if (connection != null && connection.isIdle()) {
                        if (connection.isBound())
                            connection.unbind("GmsClientSupervisor");

                        ConnectionManager.getConnections(this.connectionManager).remove(key);
                    }
                    return true;
                }
            case 1:// the service connection callback did not arrive in time
                synchronized (ConnectionManager.getConnections(connectionManager)) {
                    ConnectionKey key = (ConnectionKey) msg.obj;
                    ConnectionRecord connection = (ConnectionRecord)ConnectionManager.getConnections(connectionManager).get(key);
                    // Only a connection that is still in state 3 is treated as timed out; in any
                    // other state it is left alone.
                    if (connection != null && connection.getState() == 3) {
                        Log.e("GmsClientSupervisor", "Timeout waiting for ServiceConnection callback " + key, new Exception());

                        // The component name falls back in order: the record's own name, then the
                        // key's, then one built from the key's package with the class "unknown".
                        // checkNotNull fails if the package is also missing.
                        ComponentName component = connection.getComponentName();
                        if (component == null)
                            component = key.getComponentName();

                        if (component == null) {
                            String packageName = key.getPackageName();
                            Preconditions.checkNotNull(packageName);

                            component = new ComponentName(packageName, "unknown");
                        }

                        connection.onServiceDisconnected(component);
                    }
                    return true;
                }
            default:
                // Returning false lets the Handler pass unknown message codes on to its own
                // handleMessage.
                return false;
        }
    }
}
