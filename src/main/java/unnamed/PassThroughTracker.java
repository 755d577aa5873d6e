/*
 * Singleton TrackerTransformer that passes the tracker through j42.e and returns the same instance
 * unchanged.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class PassThroughTracker implements TrackerTransformer {
    public static final PassThroughTracker INSTANCE = new PassThroughTracker();

    @Override
    @NotNull
    public Tracker transform(@NotNull Tracker tracker) {
        j42.e(tracker, "tracker");
        return tracker;
    }
}
