/*
 * Returns the network that the given ConnectivityManager reports as active, which can be null when
 * no network is connected.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

public abstract class ConnectivityManagerKt {
    public static final Network getActiveNetwork(ConnectivityManager manager) {
        Network activeNetwork = manager.getActiveNetwork();
        return activeNetwork;
    }
}
