package unnamed;

/**
 * Calculates when and if a retry is allowed, using an exponential backoff.
 */
public class RetryBackoff {
    public long failureCount = 0;
    /**
     * -1 is always before clock.now(), so retry is allowed until a failure is recorded.
     */
    public long retryAt = -1;
    public final Clock clock;

    public RetryBackoff() {
        this.clock = new Clock.SystemTimeClock();
    }

    /**
     * Returns 1 only for 400 and 404, and 0 otherwise.
     */
    public static int isPermanentStatus(int responseCode) {
        return responseCode == 400 || responseCode == 404 ? 1 : 0;
    }

    public boolean isRetryAllowed() {
        return retryAt <= clock.now();
    }

    /**
     * Clears the failure count and any retry block set by {@link #recordFailure}.
     */
    public void reset() {
        failureCount = 0;
        retryAt = -1;
    }

    /**
     * Records a failed request with the given response code and sets the time of the next allowed retry.
     */
    public void recordFailure(int responseCode) {
        failureCount++;

        // A 400 or 404 still raises failureCount, so later backoffs start higher.
        if (RetryBackoff.isPermanentStatus(responseCode) == 1) {
            // Block the next retry for a day when one of those response codes occurs
            long dayMs = 1000 * 60 * 60 * 24;
            retryAt = clock.now() + dayMs;
        } else {
            // The exponent is failureCount times a value in [1, 1.5). On the 3rd failure the delay
            // is 8 to about 22.6 seconds.
            double exponent = failureCount * (1 + (Math.random() * 0.5));
            long retryDelay = (long) (Math.pow(2, exponent) * 1000);
            // From the 14th failure on, 2^14 s exceeds this cap, so the delay is always 4 hours.
            long upto4hours = 1000 * 60 * 60 * 4;
            retryAt = clock.now() + Math.min(retryDelay, upto4hours);
        }
    }

}
