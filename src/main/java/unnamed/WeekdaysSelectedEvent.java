/*
 * Carries the picked weekdays; the field and the getter both return the list given to the
 * constructor.
 */
package unnamed;

import java.util.List;

/** Weekdays picked in the weekday dialog. */
public class WeekdaysSelectedEvent {

    public final List<Integer> weekdays;

    public WeekdaysSelectedEvent(List<Integer> weekdays) {
        this.weekdays = weekdays;
    }

    public List<Integer> getWeekdays() {
        return weekdays;
    }
}
