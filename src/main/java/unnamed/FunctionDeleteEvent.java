package unnamed;

import pl.nortara.model.logical.LogicalFunction;

/** Asks to delete a logical function. */
public class FunctionDeleteEvent extends BaseEvent {

    public FunctionDeleteEvent(LogicalFunction function) {
        super(function);
    }
}
