package unnamed;

import pl.nortara.model.logical.LogicalFunction;

/**
 * Posted from a logic function's menu for the time-condition item of a LOGIC_EVENT function.
 */
public class LogicalFunctionAction {
    private final LogicalFunction function;

    public LogicalFunctionAction(LogicalFunction function) {
        this.function = function;
    }

    public LogicalFunction getFunction() {
        return function;
    }
}
