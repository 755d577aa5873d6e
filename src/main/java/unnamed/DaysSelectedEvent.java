package unnamed;

import java.util.List;

/** Days picked in a day dialog, with the dialog type. */
public class DaysSelectedEvent {

    public final List<Integer> days;
    public final int type;

    public DaysSelectedEvent(List<Integer> days) {
        this.days = days;
        this.type = 0;
    }

    public DaysSelectedEvent(List<Integer> days, int type) {
        this.days = days;
        this.type = type;
    }

    public List<Integer> getDays() {
        return days;
    }
}
