/*
 * Binder interface with three callbacks, each taking an int first, delivering binders, bundles or
 * a session payload.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

public interface ServiceCallback extends IInterface {
    void onCallback(int i, IBinder iBinder, Bundle bundle);

    void onSessionReady(int i, IBinder iBinder, CallbackPayload callbackPayload);

    void onStatus(int i, Bundle bundle);
}
