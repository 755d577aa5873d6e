package unnamed;

import pl.nortara.model.logical.LogicalFunction;

/** Asks to switch a logical function at a list position. */
public class LogicalFunctionSwitchEvent {

    public final LogicalFunction function;
    public final int position;

    public LogicalFunctionSwitchEvent(LogicalFunction function, int position) {
        this.function = function;
        this.position = position;
    }
}
