/*
 * Immutable record pairing a start and end time with an active flag and a session, all fixed in
 * the constructor.
 */
package unnamed;

public final class TimedEntry {
    public final long startTime;
    public final long endTime;
    public final boolean active;
    public final SessionInfo session;

    public TimedEntry(long startTime, long endTime, boolean active, SessionInfo session) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.active = active;
        this.session = session;
    }
}
