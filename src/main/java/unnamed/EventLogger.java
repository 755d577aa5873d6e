/*
 * Contract for logging a named event for a device, with a parameter bundle and a delay.
 */
package unnamed;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(String eventName, String deviceName, Bundle params, long delay);
}
