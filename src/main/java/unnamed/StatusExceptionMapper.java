/*
 * Converts a Play services Status into an Exception by delegating to ApiExceptions.fromStatus.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public class StatusExceptionMapper implements StatusExceptionConverter {
    @Override
    public final Exception toException(Status status) {
        return ApiExceptions.fromStatus(status);
    }
}
