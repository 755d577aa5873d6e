package unnamed;

import pl.nortara.model.logical.condition.BaseLogicElement;

/** An action requested on a condition row of a logical function. */
public class ConditionActionEvent {

    public final int position;
    public final BaseLogicElement element;
    public final int action;

    public ConditionActionEvent(int position, BaseLogicElement element, int action) {
        this.position = position;
        this.element = element;
        this.action = action;
    }
}
