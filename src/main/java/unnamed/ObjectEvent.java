package unnamed;

import pl.nortara.model.EfObject;

/** An object whose details to show. */
public class ObjectEvent {

    public final EfObject object;

    public ObjectEvent(EfObject object) {
        this.object = object;
    }

    public EfObject getObject() {
        return object;
    }
}
