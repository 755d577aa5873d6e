/*
 * Defines a one-method Binder interface for sending an int result code and an optional Bundle
 * across processes. Stub is the receiving side: it registers under DESCRIPTOR and unpacks incoming
 * onResult transactions. asInterface returns the local object when one is registered for the
 * descriptor; otherwise it wraps the binder in Proxy, which packs the call into a Parcel and sends
 * it one-way. ParcelUtils writes the Bundle behind a 1/0 presence int, so a null Bundle arrives as
 * null.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Binder interface, in the AIDL style, for delivering a result code and bundle.
 */
public interface IResultReceiver extends IInterface {

    void onResult(int resultCode, Bundle resultData)
            throws RemoteException;

    /**
     * Dollar signs are replaced with dots. Both sides must use the same string, or
     * enforceInterface rejects the call.
     */
    String DESCRIPTOR = "android$support$v4$os$IResultReceiver"
            .replace('$', '.');

    abstract class Stub extends Binder implements IResultReceiver {

        /**
         * The only custom transaction code: Proxy sends it and onTransact dispatches on it.
         */
        private static final int TRANSACTION_onResult = IBinder.FIRST_CALL_TRANSACTION;

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IResultReceiver asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iface = binder.queryLocalInterface(DESCRIPTOR);
            // A local object for the descriptor is returned directly with no parceling; a null
            // binder yields null.
            if ((iface != null) && (iface instanceof IResultReceiver)) {
                return (IResultReceiver) iface;
            } else {
                return new IResultReceiver.Stub.Proxy(binder);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // Only user transaction codes carry an interface token, so system codes such as
            // INTERFACE_TRANSACTION are dispatched without the check.
            if ((code >= IBinder.FIRST_CALL_TRANSACTION)
                    && (code <= IBinder.LAST_CALL_TRANSACTION)) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }

                case TRANSACTION_onResult: {
                    // Reads in the same order Proxy.onResult writes: the int code first, then the
                    // flagged Bundle.
                    int resultCode = data.readInt();
                    Bundle resultData;
                    resultData = ParcelUtils.readParcelable(data, Bundle.CREATOR);

                    onResult(resultCode, resultData);

                    return true;
                }

                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static class Proxy implements
                IResultReceiver {

            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onResult(int resultCode, Bundle resultData)
                    throws RemoteException {
                Parcel data = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(resultCode);
                    ParcelUtils.writeParcelable(data, resultData, 0);

                    // With a null reply and FLAG_ONEWAY the call returns without waiting for the
                    // receiver, and nothing comes back.
                    this.remote.transact(Stub.TRANSACTION_onResult, data, null,
                            FLAG_ONEWAY); // oneway
                } finally {
                    // The parcel is recycled even when transact throws.
                    data.recycle();
                }
            }
        }
    }

    abstract class ParcelUtils {

        @SuppressWarnings("unchecked")
        public static <T> T readParcelable(Parcel input, Parcelable.Creator<T> creator) {
            return readParcelableImpl(input, creator);
        }

        public static void writeParcelable(Parcel dest, Parcelable parcelable, int flags) {
            writeParcelableImpl(dest, parcelable, flags);
        }

        // A leading int flags whether a value follows.
        public static <T> T readParcelableImpl(Parcel input, Parcelable.Creator<T> creator) {
            T result = null;
            // A 0 flag means null was written, so the creator is not called.
            if (input.readInt() != 0) {
                result = creator.createFromParcel(input);
            }

            return result;
        }

        public static void writeParcelableImpl(Parcel dest, Parcelable parcelable, int flags) {
            // The presence int must come before the payload to match readParcelableImpl.
            if (parcelable != null) {
                dest.writeInt(1);
                parcelable.writeToParcel(dest, flags);
            } else {
                dest.writeInt(0);
            }
        }
    }
}
