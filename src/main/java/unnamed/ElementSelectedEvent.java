package unnamed;

import pl.nortara.model.logical.condition.BaseLogicElement;

/** An element of a logical function selected at an index. */
public class ElementSelectedEvent {

    public final BaseLogicElement element;
    public final int index;

    public ElementSelectedEvent(BaseLogicElement element, int index) {
        this.element = element;
        this.index = index;
    }

    public BaseLogicElement getElement() {
        return element;
    }

    public int getIndex() {
        return index;
    }
}
