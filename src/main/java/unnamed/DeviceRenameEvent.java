/*
 * Immutable event pairing an object with its new name, exposed both as public fields and through
 * getters.
 */
package unnamed;

import pl.nortara.model.EfObject;

/** Asks to rename a device. */
public class DeviceRenameEvent {

    public final EfObject object;
    public final String name;

    public DeviceRenameEvent(EfObject object, String name) {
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
