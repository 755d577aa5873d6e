/*
 * Declares a Binder interface with a single call, queryRestrictions, and an abstract Stub that
 * unpacks incoming transactions into that call. DESCRIPTOR is written with dollar signs and turned
 * into a dotted name when the interface is initialised.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface UnusedAppRestrictionsBackportService extends IInterface {
    String DESCRIPTOR = "androidx$core$app$unusedapprestrictions$IUnusedAppRestrictionsBackportService".replace('$', '.');

    void queryRestrictions(b02 callback);

    abstract class Stub extends Binder implements UnusedAppRestrictionsBackportService {
        public Stub() {
            // Attaching the interface lets a same-process queryLocalInterface lookup return this
            // object directly.
            attachInterface(this, UnusedAppRestrictionsBackportService.DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = UnusedAppRestrictionsBackportService.DESCRIPTOR;
            // user-defined transaction codes carry the interface token
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(descriptor);
            }
            // interface query: answer with the descriptor
            if (code == 1598968902) {
                reply.writeString(descriptor);
                return true;
            }
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            // Code 1 wraps the caller's binder with b02.a.a and passes it on; nothing is written
            // to reply. Other codes go to the Binder default.
            queryRestrictions(b02.a.a(data.readStrongBinder()));
            return true;
        }
    }
}
