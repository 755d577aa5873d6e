/*
 * Static wrappers that forward directly to ConnectivityManager and NetworkCapabilities.
 * getCapabilities returns null for a network the system does not know. hasCapabilityFlag passes
 * its value to hasCapability, which expects one NET_CAPABILITY_ constant, not combined bits.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public abstract class NetworkExtensionsKt {

    public static final NetworkCapabilities getCapabilities(ConnectivityManager connectivityManager, Network network) {
        return connectivityManager.getNetworkCapabilities(network);
    }

    public static final boolean hasCapabilityFlag(NetworkCapabilities networkCapabilities, int mask) {
        return networkCapabilities.hasCapability(mask);
    }

    public static final void unregisterCallback(ConnectivityManager connectivityManager,
                                                ConnectivityManager.NetworkCallback networkCallback) {
        connectivityManager.unregisterNetworkCallback(networkCallback);
    }

}
