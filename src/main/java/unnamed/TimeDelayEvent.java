package unnamed;

/** A delay in seconds chosen for a field. */
public class TimeDelayEvent {

    public final int seconds;
    public final int field;

    public TimeDelayEvent(int seconds, int field) {
        this.seconds = seconds;
        this.field = field;
    }
}
