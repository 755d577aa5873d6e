/*
 * Binder interface with one call that delivers a result to a service callback.
 */
package unnamed;

import android.os.IInterface;

public interface ResultCallbackInterface extends IInterface {

    void notifyResult(ServiceCallback callback, Callback2 result);

}
