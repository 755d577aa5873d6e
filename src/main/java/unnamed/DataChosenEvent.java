package unnamed;

/** A date chosen for a timer event, with the index it is for (-1 for none). */
public class DataChosenEvent {

    public final int year;
    public final int month;
    public final int day;
    public final int index;

    public DataChosenEvent(int year, int month, int day, int index) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.index = index;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getIndex() {
        return index;
    }
}
