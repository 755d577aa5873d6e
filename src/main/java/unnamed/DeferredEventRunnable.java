/*
 * Captures one event's arguments so that, whenever and on whichever thread run is called, they are
 * passed unchanged to target.handleEvent. Every field is final, so the call always sees the values
 * given at construction.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

public final class DeferredEventRunnable implements Runnable {
    public final TaskSource target;
    public final String eventName;
    public final String origin;
    public final long timestamp;
    public final Bundle extras;
    public final boolean isAuthorized;
    public final boolean isInternal;
    public final boolean isRealtime;
    public final String source;

    public DeferredEventRunnable(TaskSource target, String eventName, String origin, long timestamp, Bundle extras, boolean isAuthorized, boolean isInternal, boolean isRealtime, String source) {
        this.eventName = eventName;
        this.origin = origin;
        this.timestamp = timestamp;
        this.extras = extras;
        this.isAuthorized = isAuthorized;
        this.isInternal = isInternal;
        this.isRealtime = isRealtime;
        this.source = source;
        // A null target fails here with NullPointerException, at construction time rather than
        // later inside run.
        Objects.requireNonNull(target);
        this.target = target;
    }

    @Override
    public final void run() {
        this.target.handleEvent(this.eventName, this.origin, this.timestamp, this.extras, this.isAuthorized, this.isInternal, this.isRealtime, this.source);
    }
}
