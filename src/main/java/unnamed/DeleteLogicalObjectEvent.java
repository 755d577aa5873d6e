package unnamed;

import pl.nortara.model.EfObject;
import pl.nortara.model.logical.LogicalFunction;

/** Asks to remove an object from a logical function. */
public class DeleteLogicalObjectEvent {

    public final LogicalFunction function;
    public final EfObject object;

    public DeleteLogicalObjectEvent(LogicalFunction function, EfObject object) {
        this.function = function;
        this.object = object;
    }
}
