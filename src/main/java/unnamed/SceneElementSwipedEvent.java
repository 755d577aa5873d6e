/*
 * Wraps a removed object for BaseEvent in one of three forms: the object alone, an element with
 * its list position and no config, or a transmitter with its config mode and position.
 */
package unnamed;

import pl.nortara.model.EfObject;
import pl.nortara.model.config.ConfigMode;
import pl.nortara.model.device.transmitter.RemoteTransmitter;

/** An object swiped away or removed from a list. */
public class SceneElementSwipedEvent extends BaseEvent {

    public SceneElementSwipedEvent(EfObject object) {
        super(object);
    }

    public SceneElementSwipedEvent(Object element, int position) {
        super(element, null, position);
    }

    public SceneElementSwipedEvent(RemoteTransmitter transmitter, ConfigMode config, int position) {
        super(transmitter, config, position);
    }
}
