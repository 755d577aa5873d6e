/*
 * Binder client proxy that writes each call into a Parcel: getVersion sends transaction 2 and
 * reads one int from the reply, while handleEvent writes two strings, a Bundle and a long and
 * sends transaction 1 one-way without a reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class EventHandlerProxy extends RemoteProxyBase implements EventHandlerContract {

    public EventHandlerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
    }

    @Override
    public final int getVersion() {
        Parcel data = this.createParcel();
        Parcel indecesAndCount = this.transactForResult(2, data);
        int result = indecesAndCount.readInt();
        indecesAndCount.recycle();
        return result;
    }

    @Override
    public final void handleEvent(String msg, String onParcelableWrite, Bundle eventSource, long index) {
        Parcel data = this.createParcel();
        data.writeString(msg);
        data.writeString(onParcelableWrite);
        ParcelHelper.writeBundle(data, eventSource);
        data.writeLong(index);
        this.transactOneWay(1, data);
    }

}
