/*
 * Defines the standard Binder stub for the Play services dynamic IObjectWrapper interface, so an
 * IBinder can be turned into an IObjectWrapper.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
    abstract class Stub extends InterfaceStub implements IObjectWrapper {

        public Stub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static IObjectWrapper asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            // A binder in the same process that already implements the interface is returned
            // directly, and any other binder is wrapped in an IObjectWrapperProxy; a null binder
            // yields null.
            return queryLocalInterface instanceof IObjectWrapper ? (IObjectWrapper) queryLocalInterface : new IObjectWrapperProxy(iBinder);
        }
    }
}
