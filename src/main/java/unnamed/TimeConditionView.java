package unnamed;

import java.util.List;

import pl.nortara.managers.logical.jsonpojo.BaseTimeConditionJson;

/**
 * Time-condition screen of a logical function, as TimeConditionPresenterImpl drives it.
 */
public interface TimeConditionView {

    boolean isUserVisible();

    /** Opens the screen for the condition type; a null condition starts an empty one. */
    void onConditionLoaded(Integer type, BaseTimeConditionJson baseTimeCondition);

    /** Request code 1 is the start time, 2 the stop time. */
    void onTimeSelected(String time, int requestCode);

    /** A date (month 1-based) picked for the range start (type 0) or end (type 1). */
    void onTimeRangeSet(int day, int month, int year, int type);

    void onDateChanged(int year, int month, int day);

    void onListSelected(List days, int dialogRequestID);

    /** Weekdays picked. */
    void onListChanged(List days);

    void onItemsLoaded(List days);

    void onMonthsSelected(List months);

    void onEnabledChanged(boolean isEnabled);

    /** The condition was saved. */
    void close();
}
