package unnamed;

import pl.nortara.model.EfObject;
import pl.nortara.model.logical.LogicalFunction;

/** An icon chosen for an object in the icon dialog. */
public class ChangeIconEvent {

    public final int icon;
    public final EfObject object;

    public ChangeIconEvent(int icon, EfObject object) {
        this.icon = icon;
        this.object = object;
    }

    public int getIcon() {
        return icon;
    }

    public LogicalFunction getFunction() {
        return (LogicalFunction) object;
    }
}
