package pl.nortara.model.logical.condition;

import java.io.Serializable;

import pl.nortara.model.EfObject;
import pl.nortara.model.logical.json.Content;

/**
 * One entry of a logic function's condition list: a device (transmitter or sensor) with the
 * operator joining it to the next, or an operator block splitting the list.
 */
public class BaseLogicElement implements Serializable {

    private LogicOperator logicOperator;
    private final Content.ContentType contentType;
    private final EfObject efObject;
    private int model;
    private boolean onlyCondition;

    public BaseLogicElement(LogicOperator logicOperator, Content.ContentType contentType, EfObject efObject) {
        this.logicOperator = logicOperator;
        this.contentType = contentType;
        this.efObject = efObject;
    }

    public LogicOperator getLogicOperator() {
        return logicOperator;
    }

    public void setLogicOperator(LogicOperator logicOperator) {
        this.logicOperator = logicOperator;
    }

    public Content.ContentType getContentType() {
        return contentType;
    }

    public EfObject getEfObject() {
        return efObject;
    }

    /**
     * DeviceModel code of the device.
     */
    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public void setOnlyCondition(boolean onlyCondition) {
        this.onlyCondition = onlyCondition;
    }
}
