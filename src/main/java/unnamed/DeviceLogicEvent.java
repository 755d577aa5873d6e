package unnamed;

import pl.nortara.model.logical.condition.BaseLogicElement;

/** A device element added to a logical function at an index. */
public class DeviceLogicEvent {

    public final int index;
    public final BaseLogicElement element;
    public final String name;

    public DeviceLogicEvent(int index, BaseLogicElement element, String name) {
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
