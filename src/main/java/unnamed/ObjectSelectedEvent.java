package unnamed;

import pl.nortara.model.logical.condition.BaseLogicElement;

/** An element of a logical function selected at an index. */
public class ObjectSelectedEvent {

    public final BaseLogicElement object;
    public final int index;

    public ObjectSelectedEvent(BaseLogicElement object, int index) {
        this.object = object;
        this.index = index;
    }

    public BaseLogicElement getObject() {
        return object;
    }

    public int getIndex() {
        return index;
    }
}
