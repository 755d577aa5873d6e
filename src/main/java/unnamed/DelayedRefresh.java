/*
 * Binds a refresh handler to a fixed timestamp as a Runnable, so that the refresh with that
 * timestamp can be posted or scheduled for later.
 */
package unnamed;

import java.util.Objects;

public final class DelayedRefresh implements Runnable {

    public final RefreshHandler handler;
    public final long timestamp;

    public DelayedRefresh(final RefreshHandler handler, final long timestamp) {
        this.timestamp = timestamp;
        this.handler = Objects.requireNonNull(handler);
    }

    @Override
    public final void run() {
        handler.refresh(timestamp);
    }
}
