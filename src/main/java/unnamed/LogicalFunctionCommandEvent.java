package unnamed;

import pl.nortara.model.logical.LogicalFunction;

/** A command sent to a logical function. */
public class LogicalFunctionCommandEvent {

    public final LogicalFunction function;
    public final int command;

    public LogicalFunctionCommandEvent(LogicalFunction function, int command) {
        this.function = function;
        this.command = command;
    }
}
