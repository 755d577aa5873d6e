package unnamed;

import pl.nortara.model.logical.condition.BaseLogicElement;

/**
 * A tap on a part of a condition row of a logical function (LogicalConditionsAdapter): the row, its
 * element and the part's code (10 relation, 11 operator, 14 button, 15 bank, 16 touch, 17 block
 * operator, 18 menu, 19 value), which is the type of the choice dialog to open.
 */
public class DeviceLogicEvent {

    public final int index;
    public final BaseLogicElement element;
    public final int name;

    public DeviceLogicEvent(int index, BaseLogicElement element, int name) {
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

    public int getName() {
        return name;
    }
}
