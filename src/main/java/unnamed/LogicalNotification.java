package unnamed;

import pl.nortara.managers.logical.jsonpojo.BaseTimeConditionJson;

/** A time-range or weekday time condition of a logical function to save. */
public class LogicalNotification {

    public final BaseTimeConditionJson condition;
    public final int functionId;

    public LogicalNotification(BaseTimeConditionJson condition, int functionId) {
        this.condition = condition;
        this.functionId = functionId;
    }
}
