package unnamed;

/** A time picked for a field. */
public class TimePickedEvent {

    public final int hour;
    public final int minute;
    public final int field;

    public TimePickedEvent(int hour, int minute, int field) {
        this.hour = hour;
        this.minute = minute;
        this.field = field;
    }
}
