package unnamed;

import pl.nortara.model.logical.LogicalFunction;

/** Asks to toggle a logical function shown at a list position. */
public class ActivateFunctionEvent {

    public final LogicalFunction function;
    public final int position;

    public ActivateFunctionEvent(LogicalFunction function, int position) {
        this.function = function;
        this.position = position;
    }

    public LogicalFunction getFunction() {
        return function;
    }

    public int getPosition() {
        return position;
    }
}
