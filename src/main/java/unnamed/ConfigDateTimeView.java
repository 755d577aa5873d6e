package unnamed;

import pl.nortara.model.settings.TimeSettings;

/**
 * Controller date, time, time zone and location screen, as ConfigDateTimePresenterImpl drives it.
 */
public interface ConfigDateTimeView {

    boolean isAdded();

    boolean isResumed();

    void showLoading(boolean isLoading);

    void showTimeSettings(TimeSettings timeSettings);

    /** Month is 1-based. */
    void onDateSet(int year, int monthOfYear, int dayOfMonth);

    void onTimeSet(int hourOfDay, int minute);

    /** A time zone id such as "GMT+01:00". */
    void onTimeZoneSelected(String id);

    void onSaved();

    void onClose();
}
