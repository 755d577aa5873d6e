/*
 * Pairs a logical function with the new name entered for it; both fields are final, set in the
 * constructor and exposed to handlers through getters.
 */
package unnamed;

import pl.nortara.model.logical.LogicalFunction;

/** A new name for a logical function. */
public class RenameFunctionEvent {

    public final LogicalFunction function;
    public final String name;

    public RenameFunctionEvent(LogicalFunction function, String name) {
        this.function = function;
        this.name = name;
    }

    public LogicalFunction getFunction() {
        return function;
    }

    public String getName() {
        return name;
    }
}
