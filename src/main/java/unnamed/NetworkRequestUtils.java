/*
 * Reads which capabilities and transports a NetworkRequest asks for. From API 31 the w43 helper
 * returns them directly. On older releases each method tests a fixed candidate list one id at a
 * time through t43 and turns the matches into an int array with CollectionUtils.v0.
 */
package unnamed;

import android.net.NetworkRequest;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collection;

public abstract class NetworkRequestUtils {
    public static final int[] DEFAULT_CAPABILITIES = new int[]{13, 15, 14};

    public static final int[] getDefaultCapabilities() {
        // Returns the shared array without copying it, so callers must not modify it.
        return DEFAULT_CAPABILITIES;
    }

    public static final int[] getCapabilities(NetworkRequest request) {
        j42.e(request, "<this>");
        if (Build.VERSION.SDK_INT >= 31) {
            return w43.a.a(request);
        }
        int[] capabilities = new int[]{17, 5, 2, 10, 29, 19, 3, 32, 7, 4, 12, 36, 23, 0, 33, 20, 11, 13, 18, 21, 15, 35, 34, 8, 1, 25, 14, 16, 6, 9};
        Collection result = new ArrayList();

        // The result keeps the order of the candidate list, not numeric order.
        for (int i = 0; i < capabilities.length; ++i) {
            int capability = capabilities[i];
            if (t43.a.c(request, capability)) {
                result.add(capability);
            }
        }

        return CollectionUtils.v0(result);
    }

    public static final int[] getTransports(NetworkRequest request) {
        j42.e(request, "<this>");
        if (Build.VERSION.SDK_INT >= 31) {
            return w43.a.b(request);
        }
        int[] transports = new int[]{2, 0, 3, 6, 10, 9, 8, 4, 1, 5};
        Collection result = new ArrayList();

        for(int i = 0; i < transports.length; ++i) {
            int transport = transports[i];
            if (t43.a.d(request, transport)) {
                result.add(transport);
            }
        }

        return CollectionUtils.v0(result);
    }


}
