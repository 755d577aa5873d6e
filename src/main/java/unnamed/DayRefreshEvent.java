package unnamed;

/** Asks the schedule of a day to reload. */
public class DayRefreshEvent {

    public final int day;

    public DayRefreshEvent(int day) {
        this.day = day;
    }

    public int getDay() {
        return day;
    }
}
