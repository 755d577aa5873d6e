/*
 * Parcelable wrapper around a Messenger, so a message channel can be passed in a Parcel and
 * compared. Equality and hashing both use the underlying binder. Two wrappers built on the same
 * binder therefore count as the same key in maps and sets.
 */
package unnamed;

import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public final class RemoteMessenger implements Parcelable {
    public static final Parcelable.Creator<RemoteMessenger> CREATOR = new RemoteMessengerCreator();
    public Messenger messenger;

    public RemoteMessenger(IBinder target) {
        this.messenger = new Messenger(target);
    }

    public final IBinder getBinder() {
        return this.messenger.getBinder();
    }

    public final void send(Message message) throws RemoteException {
        // Throws RemoteException when the process on the other end of the binder has died.
        this.messenger.send(message);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        try {
            return this.getBinder().equals(((RemoteMessenger) o).getBinder());
        } catch (ClassCastException e) {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Uses the same binder as equals, so equal wrappers always hash alike.
        return this.getBinder().hashCode();
    }


    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Only the binder is written, so the Messenger is rebuilt from that binder on the reading
        // side.
        dest.writeStrongBinder(this.messenger.getBinder());
    }
}
