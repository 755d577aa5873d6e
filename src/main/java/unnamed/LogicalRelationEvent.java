package unnamed;

import pl.nortara.model.EfObject;

/** A relation set between two elements of a logical function. */
public class LogicalRelationEvent {

    public final EfObject left;
    public final EfObject right;
    public final String operator;
    public final float value;
    public final int mode;

    public LogicalRelationEvent(EfObject left, EfObject right, String operator, float value, int mode) {
        this.left = left;
        this.right = right;
        this.operator = operator;
        this.value = value;
        this.mode = mode;
    }

    public EfObject getLeft() {
        return left;
    }

    public EfObject getRight() {
        return right;
    }

    public String getOperator() {
        return operator;
    }

    public float getValue() {
        return value;
    }

    public int getMode() {
        return mode;
    }
}
