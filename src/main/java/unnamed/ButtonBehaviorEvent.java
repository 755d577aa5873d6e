/*
 * Carries a chosen behaviour value for one channel, optionally with the scene and transmitter it
 * belongs to.
 */
package unnamed;

import pl.nortara.model.device.transmitter.Transmitter;
import pl.nortara.model.scene.Scene;

/** A button behaviour chosen for a channel, with the scene and transmitter when set. */
public class ButtonBehaviorEvent {

    public final int channel;
    public final int value;
    public final Scene scene;
    public final Transmitter transmitter;

    /**
     * This form leaves scene and transmitter null, so readers must check both before use.
     */
    public ButtonBehaviorEvent(int channel, int value) {
        this.channel = channel;
        this.value = value;
        this.scene = null;
        this.transmitter = null;
    }

    public ButtonBehaviorEvent(int channel, int value, Scene scene, Transmitter transmitter) {
        this.channel = channel;
        this.value = value;
        this.scene = scene;
        this.transmitter = transmitter;
    }
}
