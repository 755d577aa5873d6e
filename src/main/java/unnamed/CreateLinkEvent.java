package unnamed;

import pl.nortara.model.EfObject;

/** Asks to create a direct link for an object. */
public class CreateLinkEvent {

    public final EfObject object;
    public final String name;

    public CreateLinkEvent(EfObject object, String name) {
        this.object = object;
        this.name = name;
    }

    public EfObject getObject() {
        return object;
    }

    public String getName() {
        return name;
    }
}
