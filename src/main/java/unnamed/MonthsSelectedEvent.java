package unnamed;

import java.util.List;

/** Months picked in the month dialog (1 is January). */
public class MonthsSelectedEvent {

    public final List<Integer> months;

    public MonthsSelectedEvent(List<Integer> months) {
        this.months = months;
    }
}
