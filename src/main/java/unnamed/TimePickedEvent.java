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

    public int getHour() {
        return hour;
    }

    /** 1 for a time on the half hour (the pickers send the minute as 30 or as the index 1). */
    public int getHalfHour() {
        return minute > 0 ? 1 : 0;
    }

    public int getPickerId() {
        return field;
    }
}
