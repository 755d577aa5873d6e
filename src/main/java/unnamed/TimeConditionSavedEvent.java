package unnamed;

import pl.nortara.managers.logical.jsonpojo.BaseTimeConditionJson;

/** An astronomical time condition of a logical function to save. */
public class TimeConditionSavedEvent {

    public final BaseTimeConditionJson condition;
    public final int functionId;

    public TimeConditionSavedEvent(BaseTimeConditionJson condition, int functionId) {
        this.condition = condition;
        this.functionId = functionId;
    }
}
