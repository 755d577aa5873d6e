/*
 * Bundles a scene, the transmitter picked for it, the chosen button index and the transmitter's
 * button count into one event, with every field set once at construction.
 */
package unnamed;

import pl.nortara.model.device.transmitter.Transmitter;
import pl.nortara.model.scene.Scene;

/** A transmitter button chosen for a scene. */
public class TransmitterButtonChosenEvent {

    public final int buttonsCount;
    public final int buttonIndex;
    public final Scene scene;
    public final Transmitter transmitter;

    public TransmitterButtonChosenEvent(int buttonsCount, int buttonIndex, Scene scene, Transmitter transmitter) {
        this.buttonsCount = buttonsCount;
        this.buttonIndex = buttonIndex;
        this.scene = scene;
        this.transmitter = transmitter;
    }
}
