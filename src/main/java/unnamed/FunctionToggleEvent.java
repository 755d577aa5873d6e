package unnamed;

import pl.nortara.model.logical.LogicalFunction;

/** Asks to toggle a logical function at a list position. */
public class FunctionToggleEvent {

    public final LogicalFunction function;
    public final int position;

    public FunctionToggleEvent(LogicalFunction function, int position) {
        this.function = function;
        this.position = position;
    }
}
