package unnamed;

import pl.nortara.model.logical.condition.BaseLogicElement;

/** An element of a logical function swiped away. */
public class ElementSwipedEvent extends BaseEvent {

    public final BaseLogicElement element;

    public ElementSwipedEvent(BaseLogicElement element) {
        super(element);
        this.element = element;
    }

    public BaseLogicElement getElement() {
        return element;
    }
}
