package pl.nortara.managers.logical.jsonpojo;

/**
 * Kinds of a logical function's time condition, by their "type" code (the same order as the
 * timer kinds).
 */
public enum TimeConditionType {
    TIME(1),
    DAYS_OF_WEEK(2),
    DATES_RANGE(3),
    DAYS_RANGE(4),
    SELECTED_DAYS(5),
    ASTRONOMICAL(6);

    private final int conditionType;

    TimeConditionType(int conditionType) {
        this.conditionType = conditionType;
    }

    public int getConditionType() {
        return conditionType;
    }

    /** The kind with this code; an unknown code gives TIME. */
    public static TimeConditionType fromInt(Integer type) {
        for (TimeConditionType t : values()) {
            if (type != null && t.conditionType == type) {
                return t;
            }
        }
        return TIME;
    }
}
