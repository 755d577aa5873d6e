/*
 * Holds one device entry of a logic condition: the base element's operator, content type and
 * object plus the device's id, button and bank counts, alias, icon and a value. Every field except
 * value is fixed at construction, and subclasses add transmitter or sensor data on top.
 */
package pl.nortara.model.logical.condition;

import pl.nortara.model.EfObject;
import pl.nortara.model.logical.json.Content;

/**
 * A device entry of a condition list with the data the condition stores about it.
 */
public class DeviceLogicElement extends BaseLogicElement {

    private final int id;
    private final int buttonsCounts;
    private final int banksCounts;
    private final String alias;
    private final String icon;
    /**
     * Boxed so an entry can carry no value; setValue takes a primitive float, so once set through
     * it the value is never null again.
     */
    private Float value;

    public DeviceLogicElement(LogicOperator logicOperator, Content.ContentType contentType, EfObject efObject, int id, int buttonsCounts, int banksCounts, String alias, String icon, Float value) {
        super(logicOperator, contentType, efObject);
        this.id = id;
        this.buttonsCounts = buttonsCounts;
        this.banksCounts = banksCounts;
        this.alias = alias;
        this.icon = icon;
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public int getButtonsCounts() {
        return buttonsCounts;
    }

    public int getBanksCounts() {
        return banksCounts;
    }

    public String getAlias() {
        return alias;
    }

    public String getIcon() {
        return icon;
    }

    public Float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
