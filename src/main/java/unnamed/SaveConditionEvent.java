package unnamed;

import pl.nortara.managers.logical.jsonpojo.BaseTimeConditionJson;

/** A time condition of a logical function to save. */
public class SaveConditionEvent {

    public final BaseTimeConditionJson condition;
    public final int functionId;

    public SaveConditionEvent(BaseTimeConditionJson condition, int functionId) {
        this.condition = condition;
        this.functionId = functionId;
    }
}
