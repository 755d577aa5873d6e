/*
 * Gets an advertising-ID service interface from a binder. A null binder gives null. A binder that
 * already holds a local implementation under the service descriptor is returned directly. Any
 * other binder is wrapped in an AdvertisingIdServiceProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdvertisingIdServiceStub extends BinderStub implements AdvertisingIdService {
    public static AdvertisingIdService asInterface(final IBinder obj) {
        if (obj == null) {
            return null;
        }
        // The descriptor string must match the one the service registers, or the local lookup
        // always misses and every call goes through the proxy.
        final IInterface queryLocalInterface = obj.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        if (queryLocalInterface instanceof AdvertisingIdService) {
            return (AdvertisingIdService)queryLocalInterface;
        }
        return new AdvertisingIdServiceProxy(obj);
    }
}
