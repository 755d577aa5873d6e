/*
 * Pairs a numeric type code with the condition object of one entry; ContentType turns the code
 * into REMOTE, SENSOR or BLOCK_OPERATOR.
 */
package pl.nortara.model.logical.json;

import java.io.Serializable;

/**
 * One entry of a condition: {type, conditionObject}, type being a ContentType code.
 */
public class Content implements Serializable {

    public enum ContentType {
        REMOTE(1), SENSOR(2), BLOCK_OPERATOR(3);

        private final int type;

        ContentType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        /**
         * Searches the three constants in turn; a code with no match, such as 0 or 4, returns
         * null, so callers must handle a missing type.
         */
        public static ContentType getType(int type) {
            for (ContentType t : values()) {
                if (t.type == type) {
                    return t;
                }
            }
            return null;
        }
    }

    private int type;
    private ConditionObject conditionObject;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ConditionObject getConditionObject() {
        return conditionObject;
    }

    public void setConditionObject(ConditionObject conditionObject) {
        this.conditionObject = conditionObject;
    }
}
