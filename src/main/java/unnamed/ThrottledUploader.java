/*
 * Sends a single measurement telemetry record at most once per 30-minute window through a
 * TelemetryClient created for the measurement API. getInstance lazily creates one shared instance
 * from the host's context, and sendThrottledEvent is synchronized so only one check-and-send runs
 * at a time.
 */
package unnamed;

import android.content.Context;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public final class ThrottledUploader {

  public final TelemetryClient client;
  public final MeasurementHost timeSource;
  /**
   * -1 means no time has been recorded yet, which lets the first call through.
   */
  public final AtomicLong lastUploadTime = new AtomicLong(-1);
  public static ThrottledUploader instance;

  public ThrottledUploader(Context context, MeasurementHost timeSource) {
    client = TelemetryClients.getClient(context, TelemetryOptions.builder().setApi("measurement:api").build());
    this.timeSource = timeSource;
  }

  public static ThrottledUploader getInstance(MeasurementHost timeSource) {
    if (instance == null) {
      instance = new ThrottledUploader(timeSource.getContext(), timeSource);
    }
    return instance;
  }

  public final synchronized void sendThrottledEvent(int errorSubCode, int measurementBatchesUploadFailure, long startTimeMillis, long endTimeMillis, int statusCode) {

    final long currentTime = timeSource.getClock().now();
    // 1800000 ms is 30 minutes; for example, with a time recorded at 1000, calls up to 1801000
    // return early and a call at 1801001 sends.
    if (lastUploadTime.get() != -1 && currentTime - lastUploadTime.get() <= 1800000) {
      return;
    }

    TelemetryClient client = this.client;
    List<MethodCallRecord> eventList =
        Arrays.asList(
            new MethodCallRecord(
                36301,
                measurementBatchesUploadFailure,
                0,
                startTimeMillis,
                endTimeMillis,
                null,
                null,
                0,
                statusCode));
    // The timestamp is recorded only in the failure listener, so the window counts from the last
    // send that reported failure.
    client.log(new TelemetryBatch(0, eventList)).addFailureListener(e -> lastUploadTime.set(currentTime));

  }

}
