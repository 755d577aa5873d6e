/*
 * A mutable holder of timestamps, two durations, a total and two counters.
 */
package unnamed;

public final class TimingStats {
    public long startTime;
    public long endTime;
    public long durationA;
    public long durationB;
    public long total;
    public long countA;
    public long countB;
}
