/*
 * Binder interface whose single call, exchange, sends a Bundle and receives a Bundle back.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface RemoteBundleService extends IInterface {
    Bundle exchange(Bundle bundle);
}
