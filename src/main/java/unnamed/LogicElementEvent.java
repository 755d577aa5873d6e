package unnamed;

import pl.nortara.model.logical.condition.BaseLogicElement;

/** An element of a logical function updated at an index. */
public class LogicElementEvent {

    public final int index;
    public final BaseLogicElement element;
    public final String name;

    public LogicElementEvent(int index, BaseLogicElement element, String name) {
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

    public String getName() {
        return name;
    }
}
