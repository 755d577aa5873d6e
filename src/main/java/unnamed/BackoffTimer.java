/*
 * Schedules retries with exponential backoff against the provider's clock. The constructor starts
 * at attempt 1 and stores the due time, advance bumps the attempt and reschedules from the current
 * time, and isDue compares the clock with the stored time.
 */
package unnamed;

public final class BackoffTimer {
    public final ClockProvider source;
    public int attempt;
    public long nextTime;

    public BackoffTimer(ClockProvider source) {
        this.source = source;
        attempt = 1;
        nextTime = computeNextTime();
    }

    public final void advance() {
        attempt++;
        nextTime = computeNextTime();
    }

    public final boolean isDue() {
        return source.getClock().currentTimeMillis() >= nextTime;
    }

    public final long getNextTime() {
        return nextTime;
    }

    public final long computeNextTime() {
        ClockProvider source = this.source;
        ArgumentChecks.checkNotNull(source);
        Long initialDelay = (Long) Defaults.INITIAL_BACKOFF.get(null);
        Long maxDelay = (Long) Defaults.MAX_BACKOFF.get(null);
        long delay = initialDelay;

        // Doubles the delay for each further attempt, capped at the maximum
        for (int i = 1; i < attempt; i++) {
            delay += delay;
            if (delay >= maxDelay.longValue()) {
                break;
            }
        }

        // With an initial delay of 1000 and a maximum of 8000, attempt 3 doubles twice to 4000,
        // while attempt 6 stops doubling at 8000; that early break keeps the delay from
        // overflowing.
        long capped = Math.min(delay, maxDelay);
        return source.getClock().currentTimeMillis() + capped;
    }
}
