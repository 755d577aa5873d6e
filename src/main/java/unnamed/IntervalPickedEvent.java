package unnamed;

/** A time in minutes picked in ten-minute steps for a field. */
public class IntervalPickedEvent {

    public final int minutes;
    public final int field;

    public IntervalPickedEvent(int minutes, int field) {
        this.minutes = minutes;
        this.field = field;
    }
}
