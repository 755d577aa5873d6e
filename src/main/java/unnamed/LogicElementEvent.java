package unnamed;

import pl.nortara.model.logical.condition.BaseLogicElement;

/** A value typed for the condition at an index of a logical function (a sensor's threshold). */
public class LogicElementEvent {

    public final int index;
    public final BaseLogicElement element;
    public final float name;

    public LogicElementEvent(int index, BaseLogicElement element, float name) {
        this.index = index;
        this.element = element;
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public BaseLogicElement getElement() {
        return element;
    }

    public float getName() {
        return name;
    }
}
