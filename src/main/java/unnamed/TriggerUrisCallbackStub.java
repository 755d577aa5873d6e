/*
 * Binder stub that handles only transaction code 2: it reads a typed zh6 list, passes the parcel
 * to xo5.f, and hands the list to i0. Any other code returns false.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;

public abstract class TriggerUrisCallbackStub
    extends vo5
    implements zz5 {

    public TriggerUrisCallbackStub() {
        super("com.google.android.gms.measurement.internal.ITriggerUrisCallback");
    }

    @Override
    public final boolean a(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        if(code != 2) {
            return(false);
        }
        ArrayList list = parcel.createTypedArrayList(zh6.CREATOR);
        xo5.f(parcel);
        i0(list);
        return(true);
    }
}
