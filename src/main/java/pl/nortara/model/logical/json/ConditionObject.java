/*
 * Serializable holder for the device data of one condition entry, with field names in the stored
 * form. One class serves both entry kinds: transmitter entries use type, touchInActivate, value
 * and the counts, while sensor entries use value, relationOperator, channel, sensor_type and
 * sensor_mode. logicOperator links the entry to the one after it.
 */
package pl.nortara.model.logical.json;

import java.io.Serializable;

/**
 * The device of a condition entry as stored on the controller: a transmitter button (value, type,
 * touchInActivate, counts) or a sensor comparison (value in tenths, relationOperator, channel,
 * sensor_type, sensor_mode), with the operator ("and", "or", "end", "none") to the next entry.
 */
public class ConditionObject implements Serializable {

    private int id;
    private String alias;
    /**
     * The operator to the next entry is kept as text, not as a LogicOperator.
     */
    private String logicOperator;
    private int model;
    private String icon;
    private int type;
    private boolean touchInActivate;
    /**
     * Boxed so an entry can be stored without a value; callers that unbox it must check for null
     * first.
     */
    private Integer value;
    private String relationOperator;
    private int channel;
    /**
     * sensor_type, sensor_mode, buttonsCount and banksCount have getters but no setters, so within
     * this class they stay at the int default of 0 unless the fields are written directly.
     */
    private int sensor_type;
    private int sensor_mode;
    private int buttonsCount;
    private int banksCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getLogicOperator() {
        return logicOperator;
    }

    public void setLogicOperator(String logicOperator) {
        this.logicOperator = logicOperator;
    }

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean getTouchInActivate() {
        return touchInActivate;
    }

    public void setTouchInActivate(boolean touchInActivate) {
        this.touchInActivate = touchInActivate;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    public String getRelationOperator() {
        return relationOperator;
    }

    public void setRelationOperator(String relationOperator) {
        this.relationOperator = relationOperator;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getSensor_type() {
        return sensor_type;
    }

    public int getSensor_mode() {
        return sensor_mode;
    }

    public int getButtonsCount() {
        return buttonsCount;
    }

    public int getBanksCount() {
        return banksCount;
    }
}
