package pl.nortara.model.logical.condition;

import pl.nortara.model.EfObject;
import pl.nortara.model.logical.json.Content;

/**
 * A transmitter in a condition list: the value is the button number (banks counted in), and
 * touchActivates tells whether a press activates or deactivates the condition.
 */
public class TransmitterLogicElement extends DeviceLogicElement {

    private boolean touchActivates;
    private final int type;

    public TransmitterLogicElement(LogicOperator logicOperator, Content.ContentType contentType, EfObject efObject, int id, int buttonsCounts, int banksCounts, String alias, String icon, Float value, boolean touchActivates, int type) {
        super(logicOperator, contentType, efObject, id, buttonsCounts, banksCounts, alias, icon, value);
        this.touchActivates = touchActivates;
        this.type = type;
    }

    public boolean getTouchActivates() {
        return touchActivates;
    }

    public void setTouchActivates(boolean touchActivates) {
        this.touchActivates = touchActivates;
    }

    public int getType() {
        return type;
    }
}
