/*
 * Extends a device condition entry with a sensor comparison: a relational operator, the channel
 * read, and sensor type and mode codes. The operator is the one field added here that can change
 * after construction; channel, type and mode are fixed. RelationalOperator maps list positions
 * back to operators and holds the symbol text for each.
 */
package pl.nortara.model.logical.condition;

import pl.nortara.model.EfObject;
import pl.nortara.model.logical.json.Content;

/**
 * A sensor in a condition list: the reading of one channel compared with a value (in tenths).
 */
public class SensorLogicElement extends DeviceLogicElement {

    /**
     * Comparison of a sensor condition; positions in the dialog lists follow the declaration order.
     */
    public enum RelationalOperator {
        GREATER(">"), GREATER_OR_EQUAL(">="), EQUAL("="), LESS("<"), LESS_OR_EQUAL("<="), NONE("none");

        /**
         * Symbol text of the comparison; NONE holds the word "none" rather than a symbol.
         */
        private final String operator;

        RelationalOperator(String operator) {
            this.operator = operator;
        }

        public String getOperator() {
            return operator;
        }

        /**
         * Looks up by declaration order, so position 0 gives GREATER and 4 gives LESS_OR_EQUAL;
         * any negative position, or one at or beyond the count of six, gives NONE instead of
         * throwing.
         */
        public static RelationalOperator getRelationalOperator(int position) {
            return position >= 0 && position < values().length ? values()[position] : NONE;
        }
    }

    private RelationalOperator relationalOperator;
    private final int channel;
    private final int sensorType;
    private final int sensorMode;

    public SensorLogicElement(LogicOperator logicOperator, Content.ContentType contentType, EfObject efObject, int id, int buttonsCounts, int banksCounts, String alias, String icon, Float value, RelationalOperator relationalOperator, int channel, int sensorType, int sensorMode) {
        super(logicOperator, contentType, efObject, id, buttonsCounts, banksCounts, alias, icon, value);
        this.relationalOperator = relationalOperator;
        this.channel = channel;
        this.sensorType = sensorType;
        this.sensorMode = sensorMode;
    }

    public RelationalOperator getRelationalOperator() {
        return relationalOperator;
    }

    public void setRelationalOperator(RelationalOperator relationalOperator) {
        this.relationalOperator = relationalOperator;
    }

    public int getChannel() {
        return channel;
    }

    public int getSensor_type() {
        return sensorType;
    }

    public int getSensor_mode() {
        return sensorMode;
    }
}
