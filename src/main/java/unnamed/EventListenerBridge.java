/*
 * Adapts a measurement event callback to an EventHandlerProxy and forwards each logged event's
 * origin, name, bundle and timestamp unchanged. A RemoteException from the proxy is caught and
 * logged as a warning through the service's runtime.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.Objects;

public final class EventListenerBridge implements MeasurementEventListener {
    public final EventHandlerProxy listener;
    public final AppMeasurementDynamiteService service;

    public EventListenerBridge(AppMeasurementDynamiteService service, EventHandlerProxy listener) {
        // The service must be non-null because failures are reported through it; the listener is
        // not checked.
        Objects.requireNonNull(service);
        this.service = service;
        this.listener = listener;
    }

    @Override
    public final void logEvent(String origin, String name, Bundle bundle, long timestamp) {
        try {
            this.listener.onEvent(origin, name, bundle, timestamp);
        } catch (RemoteException exception) {
            // When this runtime field is null, the exception is dropped without any log.
            MeasurementRuntime logger =this.service.f;
            if (logger != null) {
                logger.getLogger().warning().log("Event listener threw exception", exception);
            }
        }
    }
}
