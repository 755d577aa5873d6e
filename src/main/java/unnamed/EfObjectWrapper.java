package unnamed;

import pl.nortara.model.EfObject;

/**
 * Base of the events that carry one object (a device, scene, user...) to its subscribers.
 */
public class EfObjectWrapper<T extends EfObject> {
    private final T object;

    public EfObjectWrapper(T object) {
        this.object = object;
    }

    public T getObject() {
        return object;
    }

    public T getDevice() {
        return object;
    }
}
