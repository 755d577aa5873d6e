package unnamed;

/** A date picked in a date dialog (month 1-based), with the range it is for. */
public class DateChangedEvent {

    public final int day;
    public final int month;
    public final int year;
    public final int range;

    public DateChangedEvent(int day, int month, int year) {
        this.day = day;
        this.month = month;
        this.year = year;
        this.range = -1;
    }

    public DateChangedEvent(int day, int month, int year, int range) {
        this.day = day;
        this.month = month;
        this.year = year;
        this.range = range;
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }
}
