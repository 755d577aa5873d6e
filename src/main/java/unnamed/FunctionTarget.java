/*
 * Pairs an index with exactly one owner, either a logical function or a receiver, because each
 * constructor sets the other owner to null. getOwnerId returns the logical function's id first,
 * then the receiver's, and null when the constructor was given null.
 */
package unnamed;

import pl.nortara.model.EfObject;
import pl.nortara.model.device.receiver.RpwRbwReceiver;
import pl.nortara.model.logical.LogicalFunction;

public class FunctionTarget {

    /**
     * Not final, unlike the owner fields.
     */
    public int index;

    public final LogicalFunction logicalFunction;

    public final RpwRbwReceiver receiver;

    public FunctionTarget (int index, LogicalFunction logicalFunction) {
        this.index = index;
        this.logicalFunction = logicalFunction;
        this.receiver = null;
    }

    public LogicalFunction getLogicalFunction() {
        return logicalFunction;
    }

    public int getIndex() {
        return index;
    }

    public Integer getOwnerId() {
        if (logicalFunction != null) {
            return logicalFunction.getId();
        }

        if (receiver != null) {
            return receiver.getId();
        }

        return null;
    }

    public RpwRbwReceiver getReceiver() {
        return receiver;
    }

    public FunctionTarget (int index, RpwRbwReceiver receiver) {
        this.index = index;
        this.logicalFunction = null;
        this.receiver = receiver;
    }

}
