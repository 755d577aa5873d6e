package unnamed;

import pl.nortara.model.EfObject;

/**
 * A choice picked in the choice dialog of a condition (LogicalConditionEditRelationDialogAdapter):
 * the condition's index, its object, the picked label, the picked position and the dialog type.
 */
public class LogicalRelationEvent {

    public final int left;
    public final EfObject right;
    public final String operator;
    public final int value;
    public final int mode;

    public LogicalRelationEvent(int left, EfObject right, String operator, int value, int mode) {
        this.left = left;
        this.right = right;
        this.operator = operator;
        this.value = value;
        this.mode = mode;
    }

    public int getLeft() {
        return left;
    }

    public EfObject getRight() {
        return right;
    }

    public String getOperator() {
        return operator;
    }

    public int getValue() {
        return value;
    }

    public int getMode() {
        return mode;
    }
}
