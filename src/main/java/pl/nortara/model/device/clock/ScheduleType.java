package pl.nortara.model.device.clock;

/**
 * Temperature level of a schedule slot (T0..T3); the api number is its index in the schedule's
 * temperature and colour lists.
 */
public enum ScheduleType {
    OUTSIDE_HOME(0), ECONOMICAL(1), COMFORT(2), USER(3);

    private final int mApiNumber;

    ScheduleType(int apiNumber) {
        mApiNumber = apiNumber;
    }

    public int getmApiNumber() {
        return mApiNumber;
    }

    public static ScheduleType fromApiNumber(int apiNumber) {
        for (ScheduleType t : values()) {
            if (t.mApiNumber == apiNumber) {
                return t;
            }
        }
        return USER;
    }
}
