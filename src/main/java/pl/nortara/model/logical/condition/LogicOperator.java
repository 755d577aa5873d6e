package pl.nortara.model.logical.condition;

/**
 * Operator joining logic conditions; END closes the last block. Positions in the operator lists
 * of the edit dialogs follow the declaration order.
 */
public enum LogicOperator {
    AND, OR, END, NONE;

    public static LogicOperator getOperator(int position) {
        return position >= 0 && position < values().length ? values()[position] : NONE;
    }

    public String getName() {
        return name();
    }
}
