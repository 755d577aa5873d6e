package unnamed;

/** Reports that the schedule of a day changed. */
public class DayChangedEvent {

    public final int day;

    public DayChangedEvent(int day) {
        this.day = day;
    }

    public int getDay() {
        return day;
    }
}
