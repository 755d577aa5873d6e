package unnamed;

import java.util.List;

/** Weekdays picked in the day/night dialog. */
public class WeekdaysChangedEvent {

    public final List<Integer> days;

    public WeekdaysChangedEvent(List<Integer> days) {
        this.days = days;
    }
}
